// Replacement for AndroidPicker (not served by any registry): the bottom dialog shared by the pickers, a cancel/confirm bar over a row of wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int topPadding;
    private boolean topLineVisible = true;
    private boolean useWeight = true;
    private boolean cycleDisable = true;
    private boolean dividerVisible = true;
    private int offset = 3;
    private int textSize = 16;
    private int textPadding;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScreenHeightPixels() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /**
     * true 时各滚轮平分宽度，false 时按内容宽度居中排列
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    /**
     * 选中项上下各显示的条目数
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setDividerVisible(dividerVisible);
        wheelView.setOffset(offset);
        wheelView.setTextSize(textSize);
        wheelView.setTextPadding(textPadding);
        return wheelView;
    }

    /**
     * 创建要显示的滚轮（用 createWheelView），并设置好条目和选中项
     */
    protected abstract List<WheelView> makeWheelViews();

    /**
     * 点击确定后把各滚轮的选中项交给监听器
     */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(topPadding, topPadding, topPadding, topPadding);
        TextView cancel = makeButton("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = makeButton("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (WheelView wheelView : makeWheelViews()) {
            row.addView(wheelView, useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        boolean fixedHeight = height != ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fixedHeight ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, fixedHeight ? 1f : 0f));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.show();
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF0288CE);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
