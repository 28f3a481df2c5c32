// Stand-in for XXPermissions (com.github.getActivity, JitPack only, not served on Maven Central): permission names.
package com.hjq.permissions;

public final class Permission {
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    private Permission() {
    }
}
