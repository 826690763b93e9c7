/*
 * Stand-in for update-app's UpdateAppManager, which is not served here: download() fetches the APK
 * through the bean's HttpManager into the bean's target path, reports to the callback on the main
 * thread, and when onFinish returns true and onInstallAppAndAppOnForeground returns false, opens
 * the package installer on the file.
 */
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public final class UpdateAppManager {

    private UpdateAppManager() {
    }

    public static void download(final Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        String url = bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        callback.onStart();
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSet;

            @Override
            public void onProgress(final float progress, final long total) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!maxSet) {
                            maxSet = true;
                            callback.setMax(total);
                        }
                        callback.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onResponse(final File file) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(install);
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
