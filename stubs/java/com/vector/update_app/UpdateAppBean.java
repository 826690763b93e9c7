/*
 * Stand-in for update-app's UpdateAppBean, which is not served here: what to download, where to,
 * and with which HttpManager.
 */
package com.vector.update_app;

public class UpdateAppBean {
    private String apkFileUrl;
    private String targetPath;
    private HttpManager httpManager;

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    String getTargetPath() {
        return targetPath;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    HttpManager getHttpManager() {
        return httpManager;
    }
}
