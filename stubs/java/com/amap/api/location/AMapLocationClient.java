// Stand-in for AMap location (com.amap.api:location 6.5.1 is served, but its client locates through AMap's
// network service, which can't be reached here): a started client is handed the position that a test sets with
// setPosition, at once if one is set and on every later setPosition, on the main looper as
// the real client calls back. A once-location client stops after its first fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final List<AMapLocationClient> STARTED = new ArrayList<>();
    private static AMapLocation position;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /**
     * Ignores the context and never throws here, and the two privacy calls below record nothing;
     * the real SDK's constructor throws unless updatePrivacyShow and updatePrivacyAgree have been
     * called first.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /**
     * The device's position from now on (null: none); every started client gets it.
     */
    public static void setPosition(AMapLocation location) {
        position = location;
        for (AMapLocationClient client : new ArrayList<>(STARTED)) {
            client.deliver();
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        deliver();
    }

    public void stopLocation() {
        STARTED.remove(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return STARTED.contains(this);
    }

    private void deliver() {
        final AMapLocation fix = position;
        if (fix == null) {
            return;
        }
        if (option.isOnceLocation()) {
            STARTED.remove(this);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }
}
