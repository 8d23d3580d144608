/*
 * Callback contract that hands a changed AdvertPeriodBean to its listener.
 */
package com.cyremex.babasmart.listener;

import com.cyremex.babasmart.bean.AdvertPeriodBean;

public interface PeriodChangeListener {

    void content(AdvertPeriodBean advertPeriodBean);

}
