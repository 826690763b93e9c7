/*
 * Keeps at most one OkHttp websocket in an app-wide singleton. initData opens a connection and
 * forwards each text message to the given listener, and closeWebsocket ends it. Binary messages
 * are not overridden, so they are not forwarded.
 */
package com.welvizo.magicsoccer.utils.websocket;

import com.welvizo.magicsoccer.api.ApiUrl;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 与服务器的 websocket 长连接(ApiUrl.WSURL,设置了系统属性 ws.url 时用它),收到的每条文字消息交给监听者
 */
public class MyWebSocket {
    private static MyWebSocket instance;
    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;

    /** 收到服务器消息的回调(在连接的读线程上调用) */
    public interface MessageListener {
        void resMessage(String message);
    }

    public static synchronized MyWebSocket getInstance() {
        if (instance == null) {
            instance = new MyWebSocket();
        }
        return instance;
    }

    /** 建立连接,之后的消息都交给 listener;已有连接时先关掉 */
    public void initData(final MessageListener listener) {
        // Closing first means the field never drops its reference to a socket that is still open.
        closeWebsocket();
        String url = System.getProperty("ws.url", ApiUrl.WSURL);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                listener.resMessage(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            }
        });
    }

    /** 关闭连接 */
    public void closeWebsocket() {
        if (webSocket != null) {
            // Code 1000 is the websocket normal-closure status. The field is cleared so that a
            // second call does nothing.
            webSocket.close(1000, null);
            webSocket = null;
        }
    }
}
