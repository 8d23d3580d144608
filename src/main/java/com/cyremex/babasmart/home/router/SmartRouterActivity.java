/*
 * Shows a screen whose title comes from the "name" intent extra and whose thumbnail is loaded from
 * a fixed image address through GlideUseManager.
 */
package com.cyremex.babasmart.home.router;

import android.widget.ImageView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.GlideUseManager;

public class SmartRouterActivity extends BaseTitleActivity {
    private ImageView mIvThumb;
    /**
     * Loads into mIvThumb, so it relies on onCreateActivity having already found that view.
     */
    @Override
    protected void initView() {
        GlideUseManager.load(this,mIvThumb,"https://media.example/androidpic/ic_router2.jpg");
    }

    @Override
    protected void onCreateActivity() {
        mIvThumb = (ImageView)findViewById(R.id.smartRO_iv_thumb);
        mTvTitleBase.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_smart_router;
    }
}
