/*
 * Shows a match heat map as a web page. initView builds a page address from the service base
 * address plus the match id, then loads it into the bound WebView with scripts on, caching off and
 * zoom off.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;

public class SummarizeWebFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.wb_subentry_hot_maps_web_fragment_web)
    public WebView wbSubentryHotMapsWebFragmentWeb;
    private int matchId;

    public SummarizeWebFragment() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_subentry_hot_maps_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        wbSubentryHotMapsWebFragmentWeb.setHorizontalScrollBarEnabled(false);
        wbSubentryHotMapsWebFragmentWeb.setVerticalScrollBarEnabled(false);
        // Needs an int argument under "matchId"; without one, the page is requested with 0.
        matchId = getArguments().getInt("matchId");
        String apiUrl = "https://api.sportsapp.example/api/";
        // drop the trailing "api/" to get the site root
        String webLogin = apiUrl.substring(0, apiUrl.length() - 4) + "www/app/run-hot-map.html?all=1&matchId=" + matchId;
        wbSubentryHotMapsWebFragmentWeb.loadUrl(webLogin);
        WebSettings webSettings = wbSubentryHotMapsWebFragmentWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on every load instead of reusing a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
    }

}
