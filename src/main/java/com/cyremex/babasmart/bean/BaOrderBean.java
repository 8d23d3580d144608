/*
 * Mutable order with its item lists, plus itemType, customType and goods, which callers set
 * alongside the order fields. Money and times are strings as stored. Several fields have only one
 * accessor: pay_type, user_phone, user_address and order_item_volist have getters only, while
 * create_date has only a setter.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class BaOrderBean {

    private String order_no;
    private String order_status;
    private String pay_status;
    private String pay_type;
    private String total_price;
    private String create_time;
    private String create_date;
    private String user_phone;
    private String user_address;
    /**
     * The getter returns this list object itself, so changes made through it change the order. It
     * is null unless set.
     */
    private List<OrderItemDolistBean> order_item_dolist;
    /**
     * A second item list of the same element type, kept apart from order_item_dolist; nothing here
     * copies one into the other.
     */
    private List<OrderItemDolistBean> order_item_volist;
    /**
     * itemType and customType are plain ints, 0 unless set; callers decide what they mean.
     */
    private int itemType;
    private int customType;
    /**
     * A single item held apart from both lists; setting it adds nothing to either list.
     */
    private OrderItemDolistBean goods;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public List<OrderItemDolistBean> getOrder_item_dolist() {
        return order_item_dolist;
    }

    public void setOrder_item_dolist(List<OrderItemDolistBean> order_item_dolist) {
        this.order_item_dolist = order_item_dolist;
    }

    public List<OrderItemDolistBean> getOrder_item_volist() {
        return order_item_volist;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public OrderItemDolistBean getGoods() {
        return goods;
    }

    public void setGoods(OrderItemDolistBean goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so items can exist without an enclosing order. All five fields are read-only,
     * with price and create_time as strings and product_num as an int.
     */
    public static class OrderItemDolistBean {

        private String product_icon;
        private String product_name;
        private String product_price;
        private int product_num;
        private String create_time;

        public String getProduct_icon() {
            return product_icon;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public int getProduct_num() {
            return product_num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
