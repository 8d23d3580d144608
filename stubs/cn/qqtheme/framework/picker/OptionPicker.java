// Replacement for AndroidPicker (not served by any registry): one wheel of text options.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;
    private WheelView wheelView;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected List<WheelView> makeWheelViews() {
        wheelView = createWheelView();
        wheelView.setItems(items, selectedIndex);
        return Collections.singletonList(wheelView);
    }

    @Override
    protected void onSubmit() {
        int index = wheelView.getSelectedIndex();
        if (onOptionPickListener != null && index >= 0) {
            onOptionPickListener.onOptionPicked(index, items.get(index));
        }
    }

    public static abstract class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }
}
