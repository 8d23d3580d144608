/*
 * Immutable chart point holding the Y value and the label drawn under it on the X axis.
 */
package com.cyremex.babasmart.view.chart;

/**
 * 折线图的一个点：数值和 X 轴标签
 */
public class Unit {

    final float value;
    final String extX;

    public Unit(float value, String extX) {
        this.value = value;
        this.extX = extX;
    }
}
