/*
 * Shows the version history. initEvent requests the log list and, on code "Y", walks it from last
 * to first. Each entry becomes a time line, a version line and one bullet per message line, and
 * the result is set on the single bound TextView. A null response or null data leaves the text
 * unchanged; any other code shows the server message.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetversionlogslistBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class UpdateLogActivity extends BaseActivity {

    @BindView(R.id.updatelog_text)
    TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatelog;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "版本更新日志");
    }

    @Override
    public void initEvent() {
        // The request starts as soon as events are set up; there is no button to refresh.
        DataManager.getInstance().getversionlogslist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetversionlogslistBean getversionlogslistBean = (GetversionlogslistBean) o;
                // A null response is dropped silently, unlike other screens that toast an error.
                if (getversionlogslistBean == null) {
                    return;
                } else if (getversionlogslistBean.getCode().equals("Y")) {
                    // Example: an entry with time T, version V and message "a\nb" becomes "T\n -
                    // V\n  ● a\n  ● b\n\n\n", with entries separated by blank lines.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (getversionlogslistBean.data == null) {
                        return;
                    }
                    // newest entries are last in the list, so walk it backwards
                    for (int i = getversionlogslistBean.data.size()-1; i >=0 ; i--) {
                        stringBuffer.append(getversionlogslistBean.data.get(i).getCrttime() + "\n");
                        stringBuffer.append(" - " + getversionlogslistBean.data.get(i).getVercode() + "\n");
                        // String.split drops trailing empty strings, so a message ending in "\n"
                        // adds no empty bullet.
                        String[] lines = getversionlogslistBean.data.get(i).getVermsg().split("\n");
                        for (int j = 0; j < lines.length; j++) {
                            stringBuffer.append("  ● " + lines[j] + "\n");
                        }
                        stringBuffer.append("\n\n");
                    }
                    textView.setText(stringBuffer.toString());

                } else {
                    toast(getversionlogslistBean.getMsg());
                }
            }
        }, this, "加载中..."));
    }


}
