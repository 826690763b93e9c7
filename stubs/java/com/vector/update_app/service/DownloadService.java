/*
 * Stand-in for update-app's DownloadService, which is not served here; only its DownloadCallback
 * is used (UpdateAppManager.download does the download itself, with no service).
 */
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {

    private DownloadService() {
    }

    public interface DownloadCallback {

        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** 返回 true 表示下载完后安装 */
        boolean onFinish(File file);

        void onError(String msg);

        /** 返回 false 表示由 UpdateAppManager 自己发起安装 */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
