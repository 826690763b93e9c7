/*
 * Stand-in for update-app's HttpManager, which is not served here: the network layer the app
 * supplies (its UpdateAppHttpUtil) and UpdateAppManager.download uses to fetch the APK.
 */
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /**
     * 把 url 下载到 path 目录下的 fileName，进度和结果报给 callback；可在任意线程回调。
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {

        /** progress 为 0..1，total 为总字节数 */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
