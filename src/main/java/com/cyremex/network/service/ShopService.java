package com.cyremex.network.service;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商城（电商、小区、论坛）服务端接口，路径在服务端地址的 shop/ 下；响应由 StoreObserver / TigerObserver 处理
 */
public interface ShopService {
    /**
     * 商品列表
     */
    @GET("goods/getGoodsList")
    Observable<Response<ResponseBody>> getGoodsList();

    /**
     * 商城轮播图
     */
    @GET("goods/getBannerList")
    Observable<Response<ResponseBody>> getBannerList();

    /**
     * 商品详情
     */
    @GET("goods/getGoodsDetail")
    Observable<Response<ResponseBody>> getGoodsDetail(@Query("id") int id);

    /**
     * 商品规格
     */
    @GET("goods/getGoodsDetailSku")
    Observable<Response<ResponseBody>> getGoodsDetailSku(@Query("id") int id);

    /**
     * 购物车列表
     */
    @GET("cart/getCartList")
    Observable<Response<ResponseBody>> getCartList(@Header("token") String token);

    /**
     * 收货地址列表
     */
    @GET("address/getAddressList")
    Observable<Response<ResponseBody>> getAddressList(@Header("token") String token);

    /**
     * 售后订单（分页）
     */
    @GET("order/getSaleOrder")
    Observable<Response<ResponseBody>> getSaleOrder(@Header("token") String token, @Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize);

    /**
     * 客服消息（分页）
     */
    @GET("msg/getCMsg")
    Observable<Response<ResponseBody>> getCMsg(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 根据物流单号查询快递公司
     */
    @GET("express/getExpressInfo")
    Observable<Response<ResponseBody>> getExpressInfo(@Query("timestamp") String timestamp, @Query("appId") String appId,
                                                      @Query("sign") String sign, @Query("number") String number);

    /**
     * 物流详情
     */
    @GET("express/getExpressDetail")
    Observable<Response<ResponseBody>> getExpressDetail(@Query("timestamp") String timestamp, @Query("appId") String appId,
                                                        @Query("sign") String sign, @Query("number") String number,
                                                        @Query("comCode") String comCode, @Query("phone") String phone);

    /**
     * 加入购物车
     */
    @POST("cart/addCart")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addCart(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改购物车勾选的商品
     */
    @POST("cart/changeCheckGoods")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> changeCheckGoods(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除购物车商品
     */
    @POST("cart/deleteCartGoods")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deleteCartGoods(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改购物车商品数量
     */
    @POST("cart/updateGoodsCount")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateGoodsCount(@Header("token") String token, @Body RequestBody params);

    /**
     * 新增收货地址
     */
    @POST("address/createAddress")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> createAddress(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改收货地址
     */
    @POST("address/editAddress")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editAddress(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询小区（省市区）数据
     */
    @POST("area/getAreaData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAreaData(@Header("token") String token, @Body RequestBody params);

    /**
     * 用户绑定小区
     */
    @POST("area/bindUserArea")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> bindUserArea(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改用户绑定的小区
     */
    @POST("area/editUserArea")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editUserArea(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询用户绑定的小区
     */
    @POST("area/getUserArea")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getUserArea(@Header("token") String token, @Body RequestBody params);

    /**
     * 检查用户是否已绑定小区
     */
    @POST("area/checkUserBind")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> checkUserBind(@Header("token") String token, @Body RequestBody params);

    /**
     * 订单列表/详情
     */
    @POST("order/getOrderData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getOrderData(@Header("token") String token, @Body RequestBody params);

    /**
     * 取消订单
     */
    @POST("order/cancelOrder")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> cancelOrder(@Header("token") String token, @Body RequestBody params);

    /**
     * 确认（提交）订单
     */
    @POST("order/confirmOrder")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> confirmOrder(@Header("token") String token, @Body RequestBody params);

    /**
     * 订单支付信息
     */
    @POST("order/getPayInfo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPayInfo(@Header("token") String token, @Body RequestBody params);

    /**
     * 根据订单号查询物流单号
     */
    @POST("express/getExpNumber")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getExpNumber(@Header("token") String token, @Body RequestBody params);

    /**
     * 帖子列表
     */
    @POST("posts/getPostsList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPostsList(@Header("token") String token, @Body RequestBody params);

    /**
     * 发布帖子
     */
    @POST("posts/publishPosts")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> publishPosts(@Header("token") String token, @Body RequestBody params);

    /**
     * 帖子内容（审核状态）
     */
    @POST("posts/getPostsContent")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPostsContent(@Header("token") String token, @Body RequestBody params);

    /**
     * 帖子回复列表
     */
    @POST("posts/getPostsDiscussDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPostsDiscussDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 回复帖子
     */
    @POST("posts/replyContent")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> replyContent(@Header("token") String token, @Body RequestBody params);
}
