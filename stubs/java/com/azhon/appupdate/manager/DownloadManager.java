// Stand-in for AppUpdate v3 (com.azhon:appupdate, JCenter only, not served on Maven Central): when the offered
// version code is newer than the installed one, shows a dialog with the description; "升级" downloads the apk with
// HttpURLConnection into the app's external cache dir and reports through the OnDownloadListener.
// Not done here: the notification progress and opening the installer afterwards (that needs a FileProvider).
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private String apkDescription;
    private String apkSize;
    private String apkVersionName;
    private int apkVersionCode = Integer.MIN_VALUE;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager() {
    }

    /**
     * 弹框要用 Activity，所以每次都换成传进来的 context。
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * 新版本号比已安装的大才弹出更新框。
     */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            return;
        }
        final boolean forced = configuration.isForcedUpgrade();
        StringBuilder message = new StringBuilder();
        if (apkSize != null && !apkSize.isEmpty()) {
            message.append("新版本大小：").append(apkSize).append("\n\n");
        }
        if (apkDescription != null) {
            message.append(apkDescription);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(apkVersionName == null ? "发现新版本" : "发现新版本 v" + apkVersionName)
                .setMessage(message)
                .setCancelable(!forced)
                .setPositiveButton("升级", (dialog, which) -> {
                    click(OnButtonClickListener.UPDATE);
                    startDownload();
                });
        if (!forced) {
            builder.setNegativeButton("取消", (dialog, which) -> click(OnButtonClickListener.CANCEL));
        }
        builder.show();
    }

    private void click(int id) {
        if (configuration.getOnButtonClickListener() != null) {
            configuration.getOnButtonClickListener().onButtonClick(id);
        }
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void startDownload() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        if (listener != null) {
            listener.start();
        }
        // A bare thread bound to no component; the real manager downloads inside its own service.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode() + " " + url);
                }
                final int max = connection.getContentLength();
                int progress = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress += read;
                        // 按百分比报进度，免得每 8K 都往主线程发一次
                        int percent = max > 0 ? (int) (progress * 100L / max) : progress / (1024 * 1024);
                        if (percent != lastPercent && listener != null) {
                            lastPercent = percent;
                            final int current = progress;
                            mainHandler.post(() -> listener.downloading(max, current));
                        }
                    }
                }
                if (listener != null) {
                    mainHandler.post(() -> listener.done(apk));
                }
            } catch (final Exception e) {
                if (configuration.isEnableLog()) {
                    Log.e(TAG, "下载失败", e);
                }
                if (listener != null) {
                    mainHandler.post(() -> listener.error(e));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "AppUpdate-download").start();
    }
}
