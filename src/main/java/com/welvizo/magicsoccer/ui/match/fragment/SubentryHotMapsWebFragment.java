/*
 * Shows a web page for the match given by the "matchId" argument, in a WebView with zoom and
 * scrollbars off and caching disabled. The page's script can call createBitmap on the object
 * registered as "android", which passes its string to the hosting activity's shareBitmap on the UI
 * thread.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;

public class SubentryHotMapsWebFragment extends BaseFragment {

    private int matchId;


    @BindView(R.id.wb_subentry_hot_maps_web_fragment_web)
    public WebView wbSubentryHotMapsWebFragmentWeb;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_subentry_hot_maps_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        wbSubentryHotMapsWebFragmentWeb.setHorizontalScrollBarEnabled(false);//水平不显示
        wbSubentryHotMapsWebFragmentWeb.setVerticalScrollBarEnabled(false); //垂直不显示

        // A missing key yields 0, which is still put into the page query.
        matchId = getArguments().getInt("matchId");
        // Registered before loading, so the object is available to the page as window.android.
        wbSubentryHotMapsWebFragmentWeb.addJavascriptInterface(new AndroidtoJs(mActivity), "android");
        // 去掉接口地址末尾的 "api/"，得到站点根地址
        wbSubentryHotMapsWebFragmentWeb.loadUrl("https://api.soccerapp.example/api/".substring(0, "https://api.soccerapp.example/api/".length() - 4) + "www/app/run-hot-map.html?matchId=" + matchId);

        WebSettings webSettings = wbSubentryHotMapsWebFragmentWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network every time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //缩放操作
        webSettings.setSupportZoom(false); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(true);

    }


    public class AndroidtoJs {

        private Activity mActvity;

        public AndroidtoJs(Activity activity) {
            mActvity = activity;
        }

        @JavascriptInterface
        public void createBitmap(final String msg) {
            final String fmsg = msg;
            // Bridge calls arrive on a WebView background thread, so the work is posted to the UI
            // thread.
            mActvity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.i("javascript", "JS调用了Android的hello方法");
                    Log.i("javascript", "createBitmap: " + fmsg);

                    ((SoccerFieldDetailActivity) mActvity).shareBitmap(fmsg);
                }
            });
        }
    }


}
