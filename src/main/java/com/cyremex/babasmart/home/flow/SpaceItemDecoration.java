/*
 * Grid spacing given in dp, converted to pixels with the system display density and rounded to the
 * nearest pixel.
 */
package com.cyremex.babasmart.home.flow;

import android.content.res.Resources;

import com.cyremex.common.view.GridSpacingItemDecoration;

/**
 * 网格列表间隔，间隔单位为 dp
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int spanCount, int spaceDp, boolean includeEdge) {
        // Adding 0.5 before the cast rounds: 8 dp at density 2.75 is 22.0 + 0.5, giving 22; 3 dp
        // is 8.25 + 0.5, giving 8.
        super(spanCount, (int) (spaceDp * Resources.getSystem().getDisplayMetrics().density + 0.5f), includeEdge);
    }
}
