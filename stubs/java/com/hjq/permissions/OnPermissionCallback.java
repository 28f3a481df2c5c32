// Stand-in for XXPermissions (com.github.getActivity, JitPack only, not served on Maven Central): the request result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * 有权限被授予；all 为 true 表示请求的权限全部授予。
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 有权限被拒绝；never 为 true 表示其中有被永久拒绝（不再询问）的。
     */
    void onDenied(List<String> permissions, boolean never);
}
