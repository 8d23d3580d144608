// Replacement for AndroidPicker (not served by any registry): one wheel of numbers from start to end by step.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class NumberPicker extends WheelPicker {
    private final List<Integer> numbers = new ArrayList<>();
    private int selectedItem;
    private OnNumberPickListener onNumberPickListener;
    private WheelView wheelView;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int start, int end, int step) {
        numbers.clear();
        for (int i = start; i <= end; i += step) {
            numbers.add(i);
        }
    }

    public void setSelectedItem(int item) {
        selectedItem = item;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        onNumberPickListener = listener;
    }

    @Override
    protected List<WheelView> makeWheelViews() {
        List<String> labels = new ArrayList<>();
        for (Integer number : numbers) {
            labels.add(String.valueOf(number));
        }
        wheelView = createWheelView();
        wheelView.setItems(labels, Math.max(0, numbers.indexOf(selectedItem)));
        return Collections.singletonList(wheelView);
    }

    @Override
    protected void onSubmit() {
        int index = wheelView.getSelectedIndex();
        if (onNumberPickListener != null && index >= 0) {
            onNumberPickListener.onNumberPicked(index, numbers.get(index));
        }
    }

    public static abstract class OnNumberPickListener {
        public abstract void onNumberPicked(int index, Number item);
    }
}
