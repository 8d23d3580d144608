/*
 * Holds one order record: identifiers, buyer, delivery address, payment type, status, timestamps,
 * total and the list of purchased items, plus three more fields (cartBean, goodsCount, itemType)
 * that are set and read on their own, apart from the order data. It implements Serializable, so an
 * instance can be written out with Java serialization, but that only succeeds when the address,
 * invoice and item objects it holds are serializable too. Text values are stored exactly as given,
 * so any number or time handling is left to callers.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataBean implements Serializable {

    private String id;
    private String usid;
    private String usname;
    private String order_id;
    private MallAddressBean address;
    /**
     * Typed as Object, so any value can be stored here; Java serialization of this bean throws
     * NotSerializableException if the stored value is not serializable.
     */
    private Object invoice;
    private String paytype;
    private String order_status;
    private String order_time;
    private String order_endtime;
    /**
     * The total stays text and is null until set, so callers must parse it before doing
     * arithmetic.
     */
    private String total_price;
    private String iscomment;
    private List<CartInfo> product;
    private CartInfo cartBean;
    /**
     * goodsCount and itemType are primitive ints and read as 0 until their setters run.
     */
    private int goodsCount;
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }

    public void setUsname(String usname) {
        this.usname = usname;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setAddress(MallAddressBean address) {
        this.address = address;
    }

    public void setInvoice(Object invoice) {
        this.invoice = invoice;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_endtime(String order_endtime) {
        this.order_endtime = order_endtime;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public List<CartInfo> getProduct() {
        return product;
    }

    public void setProduct(List<CartInfo> product) {
        this.product = product;
    }

    public CartInfo getCartBean() {
        return cartBean;
    }

    public void setCartBean(CartInfo cartBean) {
        this.cartBean = cartBean;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
