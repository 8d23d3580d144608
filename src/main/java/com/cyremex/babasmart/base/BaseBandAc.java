/*
 * Subclasses BaseActivity and passes onCreate straight through, adding nothing.
 */
package com.cyremex.babasmart.base;

import android.os.Bundle;

public class BaseBandAc extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
