/*
 * Serializable value holding a logistics order number and carrier name; the orderNumber accessors
 * read and write the express_id field, and the expressName accessors read and write express_name.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class ExpressBean implements Serializable {
    private String express_id;   //物流订单号
    private String express_name; //物流名称 例如：圆通

    public String getOrderNumber() {
        return express_id;
    }

    public void setOrderNumber(String orderNumber) {
        this.express_id = orderNumber;
    }

    public String getExpressName() {
        return express_name;
    }

    public void setExpressName(String expressName) {
        this.express_name = expressName;
    }
}
