/*
 * Read-only view of an order that adds carrier and tracking data through the nested ExpressInfo.
 * No setter or constructor assigns any field, so values come only from code that writes the
 * private fields directly, and any field left unwritten reads as null.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class OrderInfoNew {

    private String id;
    private String user_id;
    private String user_name;
    private String order_number;
    private MallAddressBean address;
    /**
     * Declared as Object, so callers must check the runtime type before casting.
     */
    private Object invoice;
    private String paytype;
    private String order_status;
    private String order_time;
    private String order_endtime;
    private String total_price;
    private String iscomment;
    private List<CartInfo> product;
    private ExpressInfo express;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public MallAddressBean getAddress() {
        return address;
    }

    public Object getInvoice() {
        return invoice;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_endtime() {
        return order_endtime;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getIscomment() {
        return iscomment;
    }

    public List<CartInfo> getProduct() {
        return product;
    }

    public ExpressInfo getExpress() {
        return express;
    }

    /**
     * Static nested, so it can be created without an enclosing order; name and number read as null
     * when absent.
     */
    public static class ExpressInfo {

        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }
}
