// Stand-in for zxing-lite 2.1.1 (com.github.jenly1314; served, but it needs CameraX 1.0.x, which is not): the base
// scan screen, which sets the subclass's layout and calls initUI(). There is no camera, so nothing is scanned; a
// result is an Intent with CameraScan.SCAN_RESULT returned with RESULT_OK.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is abstract in this stub, so every subclass must supply a layout. In
        // zxing-lite it defaults to the library's own capture layout.
        setContentView(getLayoutId());
        initUI();
    }

    /**
     * 扫码界面的布局
     */
    public abstract int getLayoutId();

    /**
     * 找控件、设置界面，在 setContentView 之后调用
     */
    public void initUI() {
    }
}
