/*
 * Base for screens. onCreate registers the activity with ActivityTool before the window setup, and
 * onDestroy unregisters it after clearing mDisposable. Because content is laid out beneath the
 * bar, getStatusBarHeight helps subclasses pad their top views.
 */
package com.cyremex.babasmart.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cyremex.babasmart.util.ActivityTool;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Every screen draws under a transparent status bar; subclasses pick the bar color and the icon
 * shade. Requests added to mDisposable are cancelled when the screen is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * clear() disposes whatever was added but keeps the container usable, unlike dispose().
     */
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTool.addActivity(this);
        setTranslucentStatus();
    }

    //沉浸式状态栏：内容延伸到状态栏下方
    protected void setTranslucentStatus() {
        Window window = getWindow();
        // setStatusBarColor has no effect unless the translucent flag is off and the window draws
        // the bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN puts content under the status bar, and LAYOUT_STABLE keeps the insets
        // the same when bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setStatusBarColor(int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    //dark 为 true 时状态栏文字和图标为深色
    protected void setStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes, so the layout flags from setTranslucentStatus
        // survive. dark=true ORs the bit in; dark=false masks it out.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension, so callers add no padding instead of
        // failing.
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
        ActivityTool.removeActivity(this);
    }
}
