// Stand-in for zxing-lite 2.1.1 (com.github.jenly1314; served, but it needs CameraX 1.0.x, which is not): reads the
// scan result from the result intent.
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        if (data != null) {
            return data.getStringExtra(SCAN_RESULT);
        }
        return null;
    }
}
