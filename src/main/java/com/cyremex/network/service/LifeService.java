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

/**
 * 生活超市服务端接口，路径在服务端地址的 life/ 下
 */
public interface LifeService {
    /**
     * 首页轮播图
     */
    @GET("home/getBanner")
    Observable<Response<ResponseBody>> getBanner(@Header("token") String token);

    /**
     * 商品分类
     */
    @GET("goods/getLifeType")
    Observable<Response<ResponseBody>> getLifeType(@Header("token") String token);

    /**
     * 购物车列表
     */
    @GET("cart/getLifeCart")
    Observable<Response<ResponseBody>> getLifeCart(@Header("token") String token);

    /**
     * 商品列表（首页）
     */
    @POST("goods/getGoodsList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getGoodsList(@Header("token") String token, @Body RequestBody params);

    /**
     * 分类下的商品列表
     */
    @POST("goods/getGoodsListById")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getGoodsListById(@Header("token") String token, @Body RequestBody params);

    /**
     * 商品详情
     */
    @POST("goods/getLifeGoodsDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getLifeGoodsDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 加入购物车
     */
    @POST("cart/joinCart")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> joinCart(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改购物车商品数量
     */
    @POST("cart/updateLifeCartCount")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateLifeCartCount(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除购物车商品
     */
    @POST("cart/deleteLifeGoods")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deleteLifeGoods(@Header("token") String token, @Body RequestBody params);

    /**
     * 计算运费
     */
    @POST("order/getFreight")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getFreight(@Header("token") String token, @Body RequestBody params);

    /**
     * 下单
     */
    @POST("order/lifeStartOrder")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> lifeStartOrder(@Header("token") String token, @Body RequestBody params);

    /**
     * 订单支付
     */
    @POST("order/lifeStartPay")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> lifeStartPay(@Header("token") String token, @Body RequestBody params);

    /**
     * 订单列表
     */
    @POST("order/getLifeOrder")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getLifeOrder(@Header("token") String token, @Body RequestBody params);

    /**
     * 订单详情
     */
    @POST("order/getLifeOrderDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getLifeOrderDetail(@Header("token") String token, @Body RequestBody params);
}
