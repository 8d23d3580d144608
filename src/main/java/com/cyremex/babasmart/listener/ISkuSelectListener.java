/*
 * Callback contract for a SKU click, with view, group and click positions.
 */
package com.cyremex.babasmart.listener;

import android.view.View;

import com.cyremex.babasmart.bean.SkuBean;

public interface ISkuSelectListener {

	void click(View v, int groupPosition, int clickPosition, SkuBean sku);
}
