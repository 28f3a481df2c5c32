/*
 * Shows one button per entry in FamilyfilesBean.data, each labelled with that member's name.
 * setData replaces the bean and redraws. A click passes type code 2 and the member's tel to the
 * registered GetData callback. The count is 0 when the bean, its data, or the list is missing or
 * empty.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.FamilyfilesBean;

public class CallOthersSosAdapter extends RecyclerView.Adapter<CallOthersSosAdapter.CallOthersSosViewHolder> {
    private Context context;
    /**
     * Held by reference; rows read bean.data both at bind and at click time.
     */
    FamilyfilesBean bean;
    private GetData getData;

    public CallOthersSosAdapter(Context context) {
        this.context = context;
    }

    public void setData(FamilyfilesBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CallOthersSosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_callotherssos,
                parent, false);
        return new CallOthersSosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallOthersSosViewHolder holder, int position) {
        // The label is built from a fixed prefix, the member's name and a fixed suffix.
        holder.but.setText("为" + bean.data.get(position).getName() + "呼救");
        holder.but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type code is always 2. The phone number is read when the button is clicked,
                // from the position captured at bind.
                getData.getData(2, bean.data.get(position).getTel());
            }
        });
    }

    public void setGetData(GetData getData) {
        this.getData = getData;
    }

    @Override
    public int getItemCount() {
        return bean != null && bean.data != null && bean.data.size() > 0 ? bean.data.size() : 0;
    }

    class CallOthersSosViewHolder extends RecyclerView.ViewHolder {
        Button but;

        public CallOthersSosViewHolder(@NonNull View itemView) {
            super(itemView);
            but = itemView.findViewById(R.id.item_callotherssos_but_taren);
        }
    }

    /**
     * Receives a type code and a phone number. This adapter only ever sends type 2.
     */
    public interface GetData {
        void getData(int type, String number);
    }
}
