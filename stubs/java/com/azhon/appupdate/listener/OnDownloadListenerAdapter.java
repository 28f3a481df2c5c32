// Stand-in for AppUpdate v3 (com.azhon:appupdate, JCenter only, not served on Maven Central): an OnDownloadListener
// with empty methods, to override only what is needed.
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter implements OnDownloadListener {
    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void error(Exception e) {
    }
}
