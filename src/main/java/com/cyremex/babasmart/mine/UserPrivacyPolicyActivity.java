/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * "type" that SettingActivity sends. The same value picks both the title and the URL. Any other
 * value, including 0 when the extra is missing, leaves the title unchanged and loads no page.
 */
package com.cyremex.babasmart.mine;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

public class UserPrivacyPolicyActivity extends BaseTitleActivity {
    TextView mTvContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_pp;
    }

    @Override
    protected void onCreateActivity() {
        int type = getIntent().getIntExtra("type", 0);
        // 1 隐私政策 2 用户协议
        if (type == 1) {
            mTvTitleBase.setText(getString(R.string.private_policy));
        } else if (type == 2) {
            mTvTitleBase.setText(getString(R.string.user_protocol));
        }
        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before loadUrl so that it takes effect for the loaded page.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (type == 1) {
            webView.loadUrl("http://app.example/privacy");
        } else if (type == 2) {
            webView.loadUrl("http://app.example/useragreement");
        }
    }

    @Override
    protected void initView() {

    }
}
