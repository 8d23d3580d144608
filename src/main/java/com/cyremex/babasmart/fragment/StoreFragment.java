/*
 * Shows the online store as a web page inside this fragment's WebView, loaded once the view is
 * created.
 */
package com.cyremex.babasmart.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;

/**
 * 线上商城：网页由应用服务端提供，地址为系统属性 babasmart.server
 */
public class StoreFragment extends BaseFragment {

    @BindView(R.id.product_webView)
    WebView mWebView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_line_store;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scripts are enabled before the first load so the store page runs with them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // When the property is unset, the loopback address on port 8090 is opened.
        mWebView.loadUrl(System.getProperty("babasmart.server", "http://127.0.0.1:8090/"));
    }
}
