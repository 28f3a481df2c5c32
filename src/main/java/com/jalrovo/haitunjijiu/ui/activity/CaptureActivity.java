/*
 * Extends the ZXing-based capture screen with its own layout, a header and a manual entry field.
 * The "type" extra picks the mode: 0 is a plain QR scan with the text and input hidden, and any
 * other value is a check-in scan that also accepts a typed code. When the typed code reaches six
 * characters, the screen returns it and the "pxid" extra to the caller with result code 291 and
 * then finishes. starActivity launches the screen with request code 1.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;

public class CaptureActivity extends com.king.zxing.CaptureActivity {

    View headerView;
    TextView textView;
    EditText editText;
    int type;
    String pxid;

    /**
     * Android calls this two-argument overload only for activities declared with a persistable
     * mode, and here it just passes the call through.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initUI() {
        // The status bar is given dark icons before the library's own UI setup runs. The header
        // and input views are looked up only after super.initUI.
        onCJZT();
        super.initUI();
        headerView=findViewById(R.id.capture_header);
        textView=findViewById(R.id.captre_text);
        editText=findViewById(R.id.captre_deit);
        TopMenuHeader header=new TopMenuHeader(headerView,this);
        // A missing "type" extra reads as 0, which gives the plain scan mode. "pxid" may be null.
        type=getIntent().getIntExtra("type",0);
        pxid=getIntent().getStringExtra("pxid");
        if(type==0){
            header.setTopMenuHeader(true,"","二维码扫描",false,false);
            textView.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        }else {
            header.setTopMenuHeader(true,"","扫码签到",false,false);
        }
        header.getTopIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The result fires only when the length is exactly 6. Typing the sixth character
                // triggers it, but pasting seven characters in one go does not.
                if (s.length()==6){
                    Intent data = new Intent();
                    data.putExtra("dtm", editText.getText().toString());
                    data.putExtra("pxid",pxid);
                    // The caller has to check request code 1 together with result code 291 in
                    // onActivityResult, then read "dtm" and "pxid" from the returned intent.
                    setResult(291,data);
                    finish();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void onCJZT() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true).init();
    }

    /**
     * Starts the capture screen for a result so the code or scan can come back to the calling
     * activity.
     */
    public static void starActivity(BaseActivity baseActivity,int type,String pxid){
        Intent intent=new Intent(baseActivity,CaptureActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("pxid",pxid);
        baseActivity.startActivityForResult(intent,1);
    }

}
