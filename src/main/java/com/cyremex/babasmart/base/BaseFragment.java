/*
 * Base for fragments. The view comes from setLayoutId and views are bound after inflation.
 * mDisposable lives as long as the fragment, not its view. holder and isFirst are only declared
 * here, for subclasses to set and read.
 */
package com.cyremex.babasmart.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.billy.android.loading.Gloading;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Inflates setLayoutId and binds the subclass's @BindView fields to it before the subclass's
 * onViewCreated body runs. Requests added to mDisposable are cancelled in onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    protected CompositeDisposable mDisposable = new CompositeDisposable();
    //页面加载管理器
    protected Gloading.Holder holder;
    protected boolean isFirst = true;

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    protected int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    //隐藏软键盘
    protected void hideSoftInputMine() {
        Activity activity = getActivity();
        // Returns early when detached or when nothing has focus, because the window token comes
        // from the focused view.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Work added here outlives onDestroyView and is cleared only when the fragment itself is
        // destroyed.
        mDisposable.clear();
    }
}
