// Stand-in for JPush (cn.jiguang.sdk:jpush, not served on Maven Central): the service the app declares for the SDK;
// with no push connection here it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
