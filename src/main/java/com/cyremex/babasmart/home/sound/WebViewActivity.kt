/*
 * Opens a speaker-related web page in this activity's WebView, either a direct URL or a page
 * through the speaker SDK, with back and forward buttons moving through the page history.
 */
package com.cyremex.babasmart.home.sound

import android.os.Bundle
import android.webkit.WebViewClient
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseActivity
import com.cyremex.babasmart.databinding.ActivityWebViewBinding
import com.iflytek.home.sdk.IFlyHome

/**
 * 音箱相关网页：custom_url 直接打开；否则由音箱SDK在本页打开 target(或SDK要求的 tag)页面，device_id 作为参数
 */
class WebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.clr_transparent)
        setStatusBar(this, true)
        // Back walks the page history first and closes the activity only when there is none.
        binding.goBack.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() else finish() }
        binding.goForward.setOnClickListener { if (binding.webView.canGoForward()) binding.webView.goForward() }
        val customUrl = intent.getStringExtra("custom_url")
        if (customUrl != null) {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = WebViewClient()
            binding.webView.loadUrl(customUrl)
        } else {
            // With neither extra the activity stays open on an empty WebView.
            val page = intent.getStringExtra("target") ?: intent.getStringExtra("tag") ?: return
            val deviceId = intent.getStringExtra("device_id")
            // Params are sent only when a device id was passed.
            val params = if (deviceId == null) null else hashMapOf("deviceId" to deviceId)
            // The value register returns for this WebView is passed straight to openWebPage.
            IFlyHome.openWebPage(IFlyHome.register(binding.webView), page, params)
        }
    }
}
