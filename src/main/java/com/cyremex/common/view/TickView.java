/*
 * A bare View subclass with only a context constructor and no drawing code.
 */
package com.cyremex.common.view;

import android.content.Context;
import android.view.View;

public class TickView extends View {

    public TickView(Context context) {
        super(context);
    }
}
