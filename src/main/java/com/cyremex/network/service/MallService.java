/*
 * Declares the Retrofit interface for the shop endpoints under the "wp-json" routes, including
 * address, invoice, cart, payment, order and home requests. Many methods share one path and one
 * form encoding. For those methods, only the fields sent and the caller-supplied "type" value
 * separate one request from another. The logged-in POST requests carry the token as a form field
 * rather than a header, while the GET requests carry no token at all.
 */
package com.cyremex.network.service;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface at runtime. Most methods return
 * Observable<Response<ResponseBody>>, so subscribers get the raw body together with the HTTP
 * status and must parse the body themselves. The four methods that return Call<ResponseBody> do
 * not run until execute or enqueue is called.
 */
public interface MallService {

    /**
     * 已登录用户地址添加修改获取
     */
    @POST("wp-json/user/v1/address")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> addAddress(@Field("token") String token,
                                                  @Field("type") String type,
                                                  @Field("address") String address);

    /**
     * This request shares its path with addAddress, editAddress and getAddressData. The "type"
     * value, together with aIndex and uid, is what separates a delete from the other operations.
     */
    @POST("wp-json/user/v1/address")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> deleteAddress(@Field("token") String token,
                                                     @Field("type") String type,
                                                     @Field("aIndex") int aIndex,
                                                     @Field("uid") String uid);

    /**
     * The address is sent as a single string field, so the caller must serialize any structured
     * address before passing it in.
     */
    @POST("wp-json/user/v1/address")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> editAddress(@Field("token") String token,
                                                   @Field("type") String type,
                                                   @Field("aIndex") int aIndex,
                                                   @Field("uid") String uid,
                                                   @Field("address") String address);

    /**
     * This read request sends only the token and "type", with no index or uid.
     */
    @POST("wp-json/user/v1/address")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getAddressData(@Field("token") String token,
                                                      @Field("type") String type);


    /**
     * 已登录用户发票添加修改获取
     */
    @POST("wp-json/user/v1/invoice")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> addInvoice(@Field("token") String token,
                                                  @Field("type") String type,
                                                  @Field("invoice") String invoice);

    /**
     * Removes an invoice entry by aIndex and uid, using the same path and field pattern as
     * deleteAddress.
     */
    @POST("wp-json/user/v1/invoice")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> deleteInvoice(@Field("token") String token,
                                                     @Field("type") String type,
                                                     @Field("aIndex") int aIndex,
                                                     @Field("uid") String uid);

    /**
     * Edits an invoice entry; like editAddress, the invoice is passed as one string that the
     * caller has already serialized.
     */
    @POST("wp-json/user/v1/invoice")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> editInvoice(@Field("token") String token,
                                                   @Field("type") String type,
                                                   @Field("aIndex") int aIndex,
                                                   @Field("uid") String uid,
                                                   @Field("invoice") String invoice);

    /**
     * Reads the invoice list using only the token and "type".
     */
    @POST("wp-json/user/v1/invoice")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getInvoiceData(@Field("token") String token,
                                                      @Field("type") String type);

    /**
     * 已登录用户购物订单管理
     */
    @POST("wp-json/shop/v1/shop_cart")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> joinCart(@Field("token") String token,
                                                @Field("type") String type,
                                                @Field("pid") int pid,
                                                @Field("kid") int kid,
                                                @Field("quantity") int quantity);

    /**
     * The values for current and pageSize are forwarded to the server unchanged, so any page
     * numbering is decided by the server.
     */
    @POST("wp-json/shop/v1/shop_cart")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getCartData(@Field("token") String token,
                                                   @Field("type") String type,
                                                   @Field("current") int current,
                                                   @Field("pageSize") int pageSize);

    /**
     * This method returns a plain Call, and a Call can be executed only once. To retry the same
     * request, clone it first.
     */
    @POST("wp-json/shop/v1/shop_cart")
    @FormUrlEncoded
    Call<ResponseBody> editBuyNumber(@Field("token") String token,
                                     @Field("type") String type,
                                     @Field("cid") String cid,
                                     @Field("quantity") int quantity);

    /**
     * The cart item is identified by the string cid, the same field that getCartPayInfo sends.
     */
    @POST("wp-json/shop/v1/shop_cart")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> deleteCartGoods(@Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("cid") String cid);

    /**
     * All three payWallet methods post to one path and differ by how they identify what is paid
     * for. This one uses a cart cid, getPayInfo uses pid, kid and quantity, and getOrderPayInfo
     * uses order_id.
     */
    @POST("wp-json/wxpay/v1/payWallet")
    @FormUrlEncoded
    Call<ResponseBody> getCartPayInfo(@Field("token") String token,
                                      @Field("addressUid") String aUid,
                                      @Field("device_type") String device_type,
                                      @Field("paytype") int paytype,
                                      @Field("cid") String cid,
                                      @Field("invoiceUid") String iUid);

    /**
     * Here pid is a String, whereas joinCart and getGoodsDetail take pid as an int, so the caller
     * must convert it.
     */
    @POST("wp-json/wxpay/v1/payWallet")
    @FormUrlEncoded
    Call<ResponseBody> getPayInfo(@Field("token") String token,
                                  @Field("addressUid") String aUid,
                                  @Field("device_type") String device_type,
                                  @Field("paytype") int paytype,
                                  @Field("pid") String pid,
                                  @Field("kid") int kid,
                                  @Field("quantity") int quantity,
                                  @Field("invoiceUid") String iUid);

    /**
     * Pays for an existing order, so it sends no address or invoice uid.
     */
    @POST("wp-json/wxpay/v1/payWallet")
    @FormUrlEncoded
    Call<ResponseBody> getOrderPayInfo(@Field("token") String token,
                                       @Field("device_type") String device_type,
                                       @Field("paytype") int paytype,
                                       @Field("order_id") String orderId);

    /**
     * Uses the same current and pageSize paging as getCartData, filtered by order_type and
     * order_status.
     */
    @POST("wp-json/order/v1/shop_orders")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getOrder(@Field("token") String token,
                                                @Field("type") String type,
                                                @Field("order_type") String order_type,
                                                @Field("order_status") int order_status,
                                                @Field("current") int current,
                                                @Field("pageSize") int pageSize);

    /**
     * Fetches a single order by its string oid.
     */
    @POST("wp-json/order/v1/shop_orderOne")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> getOrderDetail(@Field("token") String token,
                                                      @Field("oid") String oid);

    /**
     * Confirms receipt of the order with the given oid.
     */
    @POST("wp-json/order/v1/shop_cReceipt")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> confirmOrder(@Field("token") String token,
                                                    @Field("oid") String oid);

    /**
     * 未登录用户购物流程
     */
    @GET("wp-json/home/v1/get_home")
    Observable<Response<ResponseBody>> getMainData();

    /**
     * Sends pid as a query parameter and includes no token.
     */
    @GET("wp-json/shop/v1/shop_detail")
    Observable<Response<ResponseBody>> getGoodsDetail(@Query("pid") int pid);


    /**
     * Posts the token on its own to the app login route.
     */
    @POST("wp-json/app/v1/appLogin")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> updateMallToken(@Field("token") String token);

}
