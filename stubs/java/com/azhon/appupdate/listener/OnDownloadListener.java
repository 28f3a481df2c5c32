// Stand-in for AppUpdate v3 (com.azhon:appupdate, JCenter only, not served on Maven Central): download progress,
// all called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /**
     * max 是总字节数（服务器没给出时为 -1），progress 是已下载的字节数
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
