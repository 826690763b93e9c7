/*
 * Implements the update library's download hook with OkHttp. The request runs asynchronously, and
 * the response body is streamed into path/fileName in 8 KB chunks. The callback hears progress,
 * then either the finished file or an error message. All callbacks run on OkHttp's worker thread,
 * not the main thread.
 */
package com.welvizo.magicsoccer.utils;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App 更新用的网络层:用 OkHttp 把 apk 下载到指定目录,边下边报进度
 */
public class UpdateAppHttpUtil implements HttpManager {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is reported with its code in parentheses, so 404 gives a
                // message ending in (404). The response is closed here because its body is never
                // read.
                if (!response.isSuccessful()) {
                    callback.onError("下载失败(" + response.code() + ")");
                    response.close();
                    return;
                }
                File file = new File(path, fileName);
                ResponseBody body = response.body();
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // contentLength is -1 when the server sends no length, so progress is
                        // reported only when the total is known. For example, 4096 of 8192 bytes
                        // reports 0.5.
                        if (total > 0) {
                            callback.onProgress(done / (float) total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                    return;
                }
                // This point is reached only after both streams have closed, so the file is fully
                // written when the callback gets it.
                callback.onResponse(file);
            }
        });
    }
}
