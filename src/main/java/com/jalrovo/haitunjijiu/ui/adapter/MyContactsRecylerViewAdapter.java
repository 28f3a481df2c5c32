/*
 * Shows editable emergency-contact rows, each with a call button and a clear button, padding the
 * list with blank rows so that at least itemNum rows appear. setData replaces the held contacts,
 * and addItem does the same while adding one more blank slot. getItemCount both reports and
 * adjusts itemNum: when the data has itemNum or more entries, itemNum is raised to the data size,
 * and later blank slots are counted from there.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.ContactsBean;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 紧急联系人RecyclerView
 */
public class MyContactsRecylerViewAdapter extends RecyclerView.Adapter<MyContactsRecylerViewAdapter.MyContactsHolder> {
    private Context context;

    public MyContactsRecylerViewAdapter(Context context) {
        this.context = context;
    }

     /**
      * The adapter owns this list; setData and addItem copy entries into it, so later changes to
      * the caller's list are not shown.
      */
     List<ContactsBean.DataDTO> dataDTO = new ArrayList<>();

//    如果原始数据小于三条则进行填充
    private int itemNum = 3;

    /**
     * Passing null throws NullPointerException in addAll.
     */
    public void setData(List<ContactsBean.DataDTO> dataDTO) {
        if (this.dataDTO != null) {
            this.dataDTO.clear();
        }
        this.dataDTO.addAll(dataDTO);

        Log.d("TAG", this.dataDTO.size() + "");
        notifyDataSetChanged();
    }

//    条目数加一（多出的为空条目），并替换数据
    public void addItem(List<ContactsBean.DataDTO> dataDTO) {
        // Example: with 2 contacts and itemNum 3, addItem raises itemNum to 4, giving 2 filled
        // rows and 2 blank ones.
        itemNum++;
        if (this.dataDTO != null) {
            this.dataDTO.clear();
        }
        this.dataDTO.addAll(dataDTO);
        notifyDataSetChanged();
    }

    public int getItemNum() {
        return itemNum;
    }

    @NonNull
    @Override
    public MyContactsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        return new MyContactsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyContactsHolder holder, int position) {
        // Rows past the end of the data get empty text, so a recycled holder does not keep an
        // earlier contact.
        if (dataDTO != null && dataDTO.size() > 0 && position < dataDTO.size()) {
            holder.name.setText(dataDTO.get(position).getName());
            holder.tel.setText(dataDTO.get(position).getTel());
        } else {
            holder.name.setText("");
            holder.tel.setText("");
        }


        holder.imageTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the field at tap time, so an edited number is the one
                // called, not the stored one.
                if (holder.tel.getText().toString().isEmpty()) {
                    UiUtils.Toast(context,"电话不能为空！");
                } else {
                    Tool.callPhone(context, holder.tel.getText().toString());
                }
            }
        });

        holder.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the on-screen fields are cleared; dataDTO still holds the contact, so the
                // next refresh shows it again.
                holder.name.setText("");
                holder.tel.setText("");


            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: itemNum 3 with 2 contacts gives 3 rows; with 5 contacts itemNum becomes 5 and 5
        // rows are shown.
        if (dataDTO == null || dataDTO.size() < itemNum) {
            return itemNum;
        } else {
            itemNum = dataDTO.size();
            return dataDTO.size();
        }
    }

    public class MyContactsHolder extends RecyclerView.ViewHolder {
        public EditText name, tel;
        public ImageView imageTel, imageDel;


        public MyContactsHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_contacts_ed_name);
            tel = itemView.findViewById(R.id.item_contacts_ed_tel);
            imageTel = itemView.findViewById(R.id.item_contacts_image_tel);
            imageDel = itemView.findViewById(R.id.item_contacts_image_del);
        }
    }

}
