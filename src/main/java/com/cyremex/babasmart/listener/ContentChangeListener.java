/*
 * Callback contract that hands a changed HouseBean to its listener.
 */
package com.cyremex.babasmart.listener;

import com.cyremex.babasmart.bean.HouseBean;

public interface ContentChangeListener {

    void content(HouseBean houseBean);

}
