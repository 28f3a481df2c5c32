// Stand-in for AppUpdate v3 (com.azhon:appupdate, JCenter only, not served on Maven Central): update dialog button clicks.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    /**
     * 点了“升级”
     */
    int UPDATE = 0;
    /**
     * 点了“取消”
     */
    int CANCEL = 1;

    void onButtonClick(int id);
}
