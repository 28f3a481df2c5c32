// Stand-in for the Aliyun RTC SDK's render view (com.aliyun.rtc, Aliyun's own repository, not Maven Central; the
// real one renders video through native code): a plain SurfaceView that shows nothing.
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
