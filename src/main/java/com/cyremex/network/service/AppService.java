package com.cyremex.network.service;

import com.cyremex.network.bean.BaseAppBean;
import com.cyremex.network.bean.RegisterData;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 描述：http请求服务器接口
 */
public interface AppService {
    /**
     * 密码登录
     *
     * @param phoUser 参数
     */
    @POST("user/phologin")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> loginByPwd(@Body RequestBody phoUser);

    /**
     * 验证码登录
     *
     * @param phoUser 参数
     */
    @POST("user/phologinByApp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> loginByCode(@Body RequestBody phoUser);

    /**
     * 获取APP个人信息
     *
     * @param phoUser 参数
     */
    @POST("customer/selCustomerByApp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPersonInfo(@Header("token") String token, @Body RequestBody phoUser);

    /**
     * 更新APP个人信息
     *
     * @param phoUser 参数
     */
    @POST("customer/updateCustomer")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editPersonInfo(@Header("token") String token, @Body RequestBody phoUser);

    /**
     * 兼容双方项目更新APP个人信息
     *
     * @param phoUser 参数
     */
    @POST("customer/updateCustomer")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateSFWatchName(@Header("token") String token, @Body RequestBody phoUser);

    /**
     * 创建租户
     *
     * @param phoUser 参数
     */
    @POST("phoUser/addPhoUserByApp")
    @Headers("Content-Type: application/json")
    Observable<BaseAppBean<RegisterData>> registerApp(@Body RequestBody phoUser);

    /**
     * 绑定手环
     *
     * @param bindInfo 参数
     */
    @POST("customer/bindDeviceByApp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> startBindDevice(@Header("token") String token, @Body RequestBody bindInfo);

    /**
     * 解绑设备
     *
     * @param bindInfo 参数
     */
    @POST("baba-device/customer/unbindDeviceByApp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> unbindDevice(@Header("token") String token, @Body RequestBody bindInfo);

    /**
     * 获取用户角色
     *
     * @param things 参数
     */
    @POST("role/getRole")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAuth(@Header("token") String token, @Body RequestBody things);

    /**
     * 根据imei获取产品信息
     *
     * @param imei 参数
     */
    @GET("proinfo/getProductInfoById")
    Observable<Response<ResponseBody>> getAuthInfo(@Query("imei") String imei);

    /**
     * 绑定设备列表
     */
    @POST("baba-device/app/getUnderProductDevice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getBindDeviceList(@Header("token") String token, @Body RequestBody params);

    /**
     * 发送验证码
     *
     * @param params 参数
     */
    @POST("smsSend/sendTimelinessSMS")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> sendCode(@Body RequestBody params);

    /**
     * app修改密码
     *
     * @param params 参数
     */
    @POST("phoUser/forgetPwd")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> forgetPwd(@Body RequestBody params);

    /**
     * app查询心率、血压、血氧、温度历史数据
     */
    @POST("health/getRateData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getRateDetailByDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询心率、血压、血氧、温度某天是否有数据
     */
    @POST("locusCoordinate/getRateDateList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getRateDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询三轴历史数据
     */
    @POST("health/getStepData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getStepDetailByDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询三轴历史数据是否有数据
     */
    @POST("locusCoordinate/getStepDateList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getStepDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询手环体温历史数据
     */
    @Headers("Content-Type: application/json")
    @POST("health/getTemperatureHisData")
    Observable<Response<ResponseBody>> getTEMPDetailByDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询手环体温数据是否有数据
     */
    @Headers("Content-Type: application/json")
    @POST("locusCoordinate/getTempDateList")
    Observable<Response<ResponseBody>> getTEMPDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询轨迹数据
     */
    @Headers("Content-Type: application/json")
    @POST("locusCoordinate/getLocusByDate")
    Observable<Response<ResponseBody>> getGPSDetailByDate(@Header("token") String token, @Body RequestBody param);

    /**
     * app查询轨迹数据是否有数据
     */
    @Headers("Content-Type: application/json")
    @POST("locusCoordinate/getDateList")
    Observable<Response<ResponseBody>> getGPSDate(@Header("token") String token, @Body RequestBody param);

    /**
     * 查询单个设备信息
     */
    @POST("deviceinfo/getDeviceInfo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getDeviceMainDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * APP查询设备心率详情
     */
    @POST("deviceinfo/getHeartRate")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getHeartRateData(@Header("token") String token, @Body RequestBody params);

    /**
     * APP修改设备心率详情
     */
    @POST("deviceinfo/setHeartRate")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateHeartData(@Header("token") String token, @Body RequestBody params);

    /**
     * APP查询设备体温（查询手环体表以及环境温度（用于设置预警值））
     */
    @POST("deviceinfo/getTemp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getTEMPData(@Header("token") String token, @Body RequestBody params);

    /**
     * APP修改设备体温（查询手环体表以及环境温度（用于设置预警值））
     */
    @POST("deviceinfo/setTemp")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateTEMPData(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询环境温度
     */
    @POST("deviceinfo/getTemperature")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getEnvironTemp(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改环境温度
     */
    @POST("deviceinfo/setTemperature")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setEnvironTemp(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询海拔
     */
    @POST("deviceinfo/getElevation")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getElevation(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改海拔
     */
    @POST("deviceinfo/setElevation")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setElevation(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询有害气体间隔
     */
    @POST("deviceinfo/getHarmfulGasInterval")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getGas(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改有害气体间隔
     */
    @POST("deviceinfo/setHarmfulGasInterval")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setGas(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询电压
     */
    @POST("deviceinfo/getVoltage")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getVoltage(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改电压
     */
    @POST("deviceinfo/setVoltage")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setVoltage(@Header("token") String token, @Body RequestBody params);


    /**
     * 获取设备信息
     */
    @POST("app/getVersion")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getDeviceInfo(@Header("token") String token, @Body RequestBody phoUserId);

    /**
     * 获取联系人数据信息（G11S）
     */
    @POST("app/getContact")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getContactsData(@Header("token") String token, @Body RequestBody number);

    /**
     * 编辑或添加联系人信息（G11S）
     */
    @POST("app/modifyContact")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editContactsData(@Header("token") String token, @Body RequestBody modifyContact);

    /**
     * 获取预警信息
     */
    @POST("alarm/alarmHistoryByPage")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getWarnData(@Header("token") String token, @Body RequestBody param);

    /**
     * 开始请假
     */
    @POST("audit/auditFrom")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> startApprove(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取twoId请假历史列表
     */
    @POST("audit/getLeaveFromList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getCheckList(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取twoId请假历史详情
     */
    @POST("audit/getAuditNotice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getCheckInfoDetail(@Header("token") String token, @Body RequestBody param);

    /**
     * 查看固件版本
     */
    @FormUrlEncoded
    @POST("androidUpload/deviceCheckVersion")
    Observable<Response<ResponseBody>> checkVersion(@Field("watchType") int watchType);

    /**
     * 流量卡确认订单
     */
    @FormUrlEncoded
    @POST("baba-device/iotCard/confirmOrder")
    Observable<Response<ResponseBody>> flowConfirmOrder(@Header("token") String token, @Field("cardNumber") String cardNumber,
                                                        @Field("goodsId") String goodsId);


    /**
     * 流量卡付费信息获取
     */
    @GET("baba-pay/pay/create")
    Observable<Response<ResponseBody>> getAliPay(@Header("token") String token, @Query("cardNumber") String cardNumber,
                                                 @Query("amount") String amount, @Query("payType") String payType,
                                                 @Query("dealMode") int dealMode, @Query("goodsId") String productId,
                                                 @Query("goodsDescribe") String productName, @Query("packageEndTime") String expiryDate,
                                                 @Query("packageEndTimeNew") String remainDate);

    /**
     * 流量卡付费信息获取
     */
    @GET("baba-pay/pay/createNew")
    Observable<Response<ResponseBody>> jaStartPay(@Header("token") String token, @Query("cardNumber") String cardNumber,
                                                  @Query("amount") String amount, @Query("payType") String payType,
                                                  @Query("dealMode") int dealMode, @Query("cardProductId") int productId,
                                                  @Query("cardProductType") String productName, @Query("operators") String operators,
                                                  @Query("tenantId") int tenantId);

    /**
     * 流量卡付费历史查询接口
     */
    @GET("baba-pay/pay/queryByCardNumber")
    Observable<Response<ResponseBody>> getPayHistory(@Header("token") String token, @Query("cardNumber") String cardNumber);

    /**
     * 流量卡设备包月数据
     */
    @Headers("Content-Type: application/json")
    @POST("iotCard/getIotProductByBasicList")
    Observable<Response<ResponseBody>> getPackageData(@Header("token") String token, @Body RequestBody param);

    /**
     * 流量卡叠加包月数据
     */
    @Headers("Content-Type: application/json")
    @POST("iotCard/getProductBySuperpositionList")
    Observable<Response<ResponseBody>> getOverlayData(@Header("token") String token, @Body RequestBody param);

    /**
     * 根据imei号获取流量卡信息
     */
    @Headers("Content-Type: application/json")
    @POST("iotCard/getSimByParamTest")
    Observable<Response<ResponseBody>> getCardDetailInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * 查询流量卡使用详情
     */
    @FormUrlEncoded
    @POST("baba-device/iotCard/getSimByParam")
    Observable<Response<ResponseBody>> getCardUseDetail(@Header("token") String token, @Field(value = "cardNumber") String cardNumber);

    /**
     * 查询流量卡套餐信息
     */
    @FormUrlEncoded
    @POST("baba-device/iotCard/queryPackage")
    Observable<Response<ResponseBody>> getCardPackageInfo(@Header("token") String token, @Field(value = "cardNumber") String cardNumber);

    /**
     * 请求广告数据
     */
    @FormUrlEncoded
    @POST("switch/getDiagram")
    Observable<Response<ResponseBody>> getAdData(@Field(value = "id") int id);

    /**
     * 绑定关联账号用户查询
     */
    @Headers("Content-Type: application/json")
    @POST("phoUser/getSameTenant")
    Observable<Response<ResponseBody>> getTenantList(@Header("token") String token, @Body RequestBody param);

    /**
     * App切换租户
     */
    @Headers("Content-Type: application/json")
    @POST("phoUser/changePhoUser")
    Observable<Response<ResponseBody>> changeTenant(@Header("token") String token, @Body RequestBody param);

    /**
     * 更新租户信息
     */
    @Headers("Content-Type: application/json")
    @POST("phoUser/updatePhoUser")
    Observable<Response<ResponseBody>> changeUserInfo(@Header("token") String token, @Body RequestBody param);


    /**
     * 上传发布作品
     */
    @Headers("Content-Type: application/json")
    @POST("app/uploadVideo")
    Observable<Response<ResponseBody>> uploadVideoInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取发布作品列表
     */
    @Headers("Content-Type: application/json")
    @POST("app/getUserVideoInfo")
    Observable<Response<ResponseBody>> getPublishVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * 点赞取消点赞
     */
    @Headers("Content-Type: application/json")
    @POST("app/bindVideoState")
    Observable<Response<ResponseBody>> likeVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * 举报
     */
    @Headers("Content-Type: application/json")
    @POST("app/violationsVideo")
    Observable<Response<ResponseBody>> reportVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * 编辑拍摄资源
     */
    @Headers("Content-Type: application/json")
    @POST("publish/photoUpload")
    Observable<Response<ResponseBody>> startTakePhoto(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取预览资源
     */
    @Headers("Content-Type: application/json")
    @POST("app/getPhotoUpload")
    Observable<Response<ResponseBody>> getPhotoData(@Header("token") String token, @Body RequestBody param);

    /**
     * 用户评论
     */
    @Headers("Content-Type: application/json")
    @POST("app/addVideoComment")
    Observable<Response<ResponseBody>> sendCommentData(@Header("token") String token, @Body RequestBody param);

    /**
     * 不感兴趣
     */
    @Headers("Content-Type: application/json")
    @POST("app/videoUnInterest")
    Observable<Response<ResponseBody>> unInterest(@Header("token") String token, @Body RequestBody param);

    /**
     * 视频关注列表
     */
    @Headers("Content-Type: application/json")
    @POST("app/getVideoFollowList")
    Observable<Response<ResponseBody>> getFollowList(@Header("token") String token, @Body RequestBody param);

    /**
     * 点赞列表
     */
    @Headers("Content-Type: application/json")
    @POST("app/getUserLikeVideoList")
    Observable<Response<ResponseBody>> getLikeVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * 视频关注收藏
     */
    @Headers("Content-Type: application/json")
    @POST("app/bindVideoFollow")
    Observable<Response<ResponseBody>> followUser(@Header("token") String token, @Body RequestBody param);

    /**
     * app即梦作品预览视频数据
     */
    @POST("app/getVideoDatas")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getVideoPreViewData(@Header("token") String token, @Body RequestBody param);

    /**
     * app删除我的作品
     */
    @POST("app/delVideo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deleteMyVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * app删除预览视频资源数据
     */
    @Headers("Content-Type: application/json")
    @POST("app/delPhotoUploadByIds")
    Observable<Response<ResponseBody>> deletePhoto(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取紧急联系人信息
     */
    @Headers("Content-Type: application/json")
    @POST("app/getSosInfo")
    Observable<Response<ResponseBody>> getSOSInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * APP修改设备SOS紧急联系人
     */
    @Headers("Content-Type: application/json")
    @POST("app/modifySosInfo")
    Observable<Response<ResponseBody>> updateSOSInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取粉丝信息
     */
    @Headers("Content-Type: application/json")
    @POST("app/getVideoFansList")
    Observable<Response<ResponseBody>> getFansList(@Header("token") String token, @Body RequestBody param);

    /**
     * 根据作品ID获取评论信息
     */
    @Headers("Content-Type: application/json")
    @POST("app/getVideoCommentList")
    Observable<Response<ResponseBody>> getCommentList(@Header("token") String token, @Body RequestBody param);

    /**
     * app上传回看地址
     */
    @Headers("Content-Type: application/json")
    @POST("vcr/addVcrInfo")
    Observable<Response<ResponseBody>> uploadRecordUrl(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取回看视频列表数据
     */
    @Headers("Content-Type: application/json")
    @POST("vcr/getVcrList")
    Observable<Response<ResponseBody>> getReplayVideoData(@Header("token") String token, @Body RequestBody param);

    /**
     * 删除回看视频
     */
    @Headers("Content-Type: application/json")
    @POST("vcr/delVcrInfo")
    Observable<Response<ResponseBody>> deleteReplayVideo(@Header("token") String token, @Body RequestBody param);

    /**
     * 新增电子围栏信息
     */
    @Headers("Content-Type: application/json")
    @POST("fence/addFenceByApp")
    Observable<Response<ResponseBody>> addFence(@Header("token") String token, @Body RequestBody param);

    /**
     * 获取所有电子围栏信息
     */
    @Headers("Content-Type: application/json")
    @POST("fence/getBindFenceByApp")
    Observable<Response<ResponseBody>> getFenceData(@Header("token") String token, @Body RequestBody param);

    /**
     * 删除电子围栏信息
     */
    @Headers("Content-Type: application/json")
    @POST("fence/delFenceByApp")
    Observable<Response<ResponseBody>> deleteFence(@Header("token") String token, @Body RequestBody param);

    /**
     * 更新电子围栏信息
     */
    @Headers("Content-Type: application/json")
    @POST("fence/updateFenceByApp")
    Observable<Response<ResponseBody>> updateFence(@Header("token") String token, @Body RequestBody param);

    /**
     * 用户实名认证查询
     */
    @Headers("Content-Type: application/json")
    @POST("baba-iotcard/iotcardUser/queryAuthStatus")
    Observable<Response<ResponseBody>> getRealNameInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * 用户实名认证添加
     */
    @Headers("Content-Type: application/json")
    @POST("baba-iotcard/iotcardUser/AddIotcardUser")
    Observable<Response<ResponseBody>> updateRealNameInfo(@Header("token") String token, @Body RequestBody param);

    /**
     * 批量点名
     */
    @POST("publish/massMessaging")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> batchSendMsg(@Header("token") String token, @Body RequestBody params);

    /**
     * 添加考勤通知单
     */
    @POST("audit/create")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> createCheckInfo(@Header("token") String token, @Body RequestBody params);


    /**
     * 获取设备详情
     */
    @GET("deviceManagement/getYgDetail")
    Observable<Response<ResponseBody>> getYgDetail(@Header("token") String token, @Query("imei") String imei);

    /**
     * 获取设备告警信息
     */
    @POST("alarm/alarmHistoryByPage")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getYgWarnList(@Header("token") String token, @Body RequestBody param);

    /**
     * 解绑设备
     */
    @FormUrlEncoded
    @POST("deviceManagement/deleteDeviceByApp")
    Observable<Response<ResponseBody>> unbindYG(@Field(value = "customerId") int customerId);

    /**
     * 编辑设备信息
     */
    @GET("deviceManagement/updateYgDetail")
    Observable<Response<ResponseBody>> editYgDetail(@Header("token") String token, @Query("deviceId") String deviceId,
                                                    @Query("deviceSn") String deviceSn, @Query("device_sn") String sameSn,
                                                    @Query("connect") String connectNum, @Query("operator") String operator,
                                                    @Query("area") String area, @Query("address") String address,
                                                    @Query("contacts") String contact1, @Query("phone") String phone1,
                                                    @Query("contacts1") String contact2, @Query("phone1") String phone2,
                                                    @Query("phone2") String phone3, @Query("url") String picUrl);

    /**
     * 全部广告位竞拍
     */
    @POST("advert/getAllAdvert")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAllAdvert(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告位保证金缴纳状态
     */
    @POST("advert/getPayBailState")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPayBailState(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告位出价
     */
    @POST("advert/addPrice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addPrice(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告位再次出价
     */
    @POST("advert/addPriceAgain")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addPriceAgain(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告位出价记录
     */
    @POST("advert/getPriceHis")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getPriceHis(@Header("token") String token, @Body RequestBody params);

    /**
     * 我的竞拍记录
     */
    @POST("advert/getMyAuctionRecord")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getMyAuctionRecord(@Header("token") String token, @Body RequestBody params);

    /**
     * 我的广告审核列表
     */
    @POST("advert/getMyAdvertCheck")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getMyAdvertCheck(@Header("token") String token, @Body RequestBody params);

    /**
     * 提交广告信息
     */
    @POST("advert/commitAdvertInfo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> commitAdvertInfo(@Header("token") String token, @Body RequestBody params);

    /**
     * 计算广告投放金额
     */
    @POST("advert/calculateMoney")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> calculateMoney(@Header("token") String token, @Body RequestBody params);

    /**
     * 加入广告购物车
     */
    @POST("advert/addAdvertCart")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addAdvertCart(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告购物车列表
     */
    @POST("advert/getAdvertCart")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAdvertCart(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除广告购物车商品
     */
    @POST("advert/delAdvertGoods")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> delAdvertGoods(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告订单详情
     */
    @POST("advert/getAdvertOrderDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAdvertOrderDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 根据地址获取小区列表
     */
    @POST("house/getHouse")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getHouse(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告保证金支付
     */
    @POST("pay/bailStartPay")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> bailStartPay(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告保证金支付（实付）
     */
    @POST("pay/bailStartPayReal")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> bailStartPayReal(@Header("token") String token, @Body RequestBody params);

    /**
     * 首页设备与轮播图
     */
    @POST("device/getMainProduct")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getMainProduct(@Header("token") String token, @Body RequestBody params);

    /**
     * 绑定设备
     */
    @POST("device/bindDevice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> bindDevice(@Header("token") String token, @Body RequestBody params);

    /**
     * 已绑定的设备列表
     */
    @POST("device/getHadBindDevice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getHadBindDevice(@Header("token") String token, @Body RequestBody params);

    /**
     * 修改设备名称
     */
    @POST("device/changeDeviceName")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> changeDeviceName(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备详情
     */
    @POST("device/getDeviceDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getDeviceDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 向设备下发指令
     */
    @POST("device/cmdSend")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> cmdSend(@Header("token") String token, @Body RequestBody params);

    /**
     * 设置进出通道
     */
    @POST("device/setOutInChannel")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setOutInChannel(@Header("token") String token, @Body RequestBody params);

    /**
     * 解绑设备（按 imei 与绑定 id）
     */
    @POST("device/unbindDevice2")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> unbindDevice2(@Header("token") String token, @Body RequestBody params);

    /**
     * 根据 imei 获取烟感设备详情
     */
    @POST("deviceManagement/getYgDetailByImei")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getYgDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 编辑烟感设备信息
     */
    @POST("deviceManagement/editYgDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editYgDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 新建分组
     */
    @POST("group/addGroup")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addGroup(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除分组
     */
    @POST("group/deleteGroup")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deleteGroup(@Header("token") String token, @Body RequestBody params);

    /**
     * 分组内的设备
     */
    @POST("group/getGroupDevice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getGroupDevice(@Header("token") String token, @Body RequestBody params);

    /**
     * 未分组的设备
     */
    @POST("group/getNoGroupDevice")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getNoGroupDevice(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备加入分组
     */
    @POST("group/deviceToGroup")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deviceToGroup(@Header("token") String token, @Body RequestBody params);

    /**
     * 设备移出分组
     */
    @POST("group/deviceOutGroup")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deviceOutGroup(@Header("token") String token, @Body RequestBody params);

    /**
     * 门禁列表
     */
    @POST("door/getDoorList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getDoorList(@Header("token") String token, @Body RequestBody params);

    /**
     * 楼栋列表
     */
    @POST("door/getBuilding")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getBuilding(@Header("token") String token, @Body RequestBody params);

    /**
     * 单元列表
     */
    @POST("door/getUnit")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getUnit(@Header("token") String token, @Body RequestBody params);

    /**
     * 房间列表
     */
    @POST("door/getRoom")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getRoom(@Header("token") String token, @Body RequestBody params);

    /**
     * 房间成员
     */
    @POST("door/getRoomMember")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getRoomMember(@Header("token") String token, @Body RequestBody params);

    /**
     * 查询房间业主
     */
    @POST("door/checkOwner")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> checkOwner(@Header("token") String token, @Body RequestBody params);

    /**
     * 提交房间认证申请
     */
    @POST("door/commitCheckRoom")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> commitCheckRoom(@Header("token") String token, @Body RequestBody params);

    /**
     * 审核住户房间申请
     */
    @POST("door/checkUserRoom")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> checkUserRoom(@Header("token") String token, @Body RequestBody params);

    /**
     * 解绑房间
     */
    @POST("door/unbindRoom")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> unbindRoom(@Header("token") String token, @Body RequestBody params);

    /**
     * 更新人脸照片
     */
    @POST("door/updateFacePic")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateFacePic(@Header("token") String token, @Body RequestBody params);

    /**
     * 白名单小区详情
     */
    @POST("door/getWhiteListHouseDetail")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getWhiteListHouseDetail(@Header("token") String token, @Body RequestBody params);

    /**
     * 新增/更换管理员照片
     */
    @POST("door/addChangePic")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> addChangePic(@Header("token") String token, @Body RequestBody params);

    /**
     * 更新管理员照片
     */
    @POST("door/updateAdminPic")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> updateAdminPic(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除管理员照片
     */
    @POST("door/deleteAdminPic")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> deleteAdminPic(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表健康数据历史
     */
    @POST("watch/getHealthDataList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getHealthDataList(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表心率阈值
     */
    @POST("watch/getHeartData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getHeartData(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表体温阈值
     */
    @POST("watch/getBodyTEMP")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getBodyTEMP(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表环境温度阈值
     */
    @POST("watch/getEnvironTEMP")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getEnvironTEMP(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表有害气体设置
     */
    @POST("watch/getGasData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getGasData(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表 SOS 联系人
     */
    @POST("watch/getSos")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getSos(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表通讯录
     */
    @POST("watch/getContacts")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getContacts(@Header("token") String token, @Body RequestBody params);

    /**
     * 编辑手表通讯录
     */
    @POST("watch/editContacts")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> editContacts(@Header("token") String token, @Body RequestBody params);

    /**
     * 设置手表佩戴人信息
     */
    @POST("watch/setPersonInfo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> setPersonInfo(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表告警消息
     */
    @POST("watch/getWarnMessage")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getWarnMessage(@Header("token") String token, @Body RequestBody params);

    /**
     * 手表考勤（请假）列表
     */
    @POST("watch/getCheckList2")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getCheckList2(@Header("token") String token, @Body RequestBody params);

    /**
     * 通知公告列表
     */
    @POST("notice/getNoticeList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getNoticeList(@Header("token") String token, @Body RequestBody params);

    /**
     * 直播列表
     */
    @POST("live/getLiveList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getLiveList(@Header("token") String token, @Body RequestBody params);

    /**
     * 删除我的视频
     */
    @POST("video/delMyVideo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> delMyVideo(@Header("token") String token, @Body RequestBody params);

    /**
     * 待审核视频列表
     */
    @POST("check/getAllCheckVideo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getAllCheckVideo(@Header("token") String token, @Body RequestBody params);

    /**
     * 审核视频
     */
    @POST("check/checkVideo")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> checkVideo(@Header("token") String token, @Body RequestBody params);

    /**
     * 审核帖子
     */
    @POST("check/checkPostState")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> checkPostState(@Header("token") String token, @Body RequestBody params);

    /**
     * 短信语音套餐列表
     */
    @POST("sv/getSmsVoiceList")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getSmsVoiceList(@Header("token") String token, @Body RequestBody params);

    /**
     * 短信语音使用情况
     */
    @POST("sv/getSVUseData")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getSVUseData(@Header("token") String token, @Body RequestBody params);

    /**
     * 短信语音购买记录
     */
    @POST("sv/getSVHistory")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> getSVHistory(@Header("token") String token, @Body RequestBody params);

    /**
     * 广告位省份列表
     */
    @GET("advert/getAdvertProvince")
    Observable<Response<ResponseBody>> getAdvertProvince(@Header("token") String token, @Query("type") int type);

    /**
     * 广告位城市列表
     */
    @GET("advert/getAdvertCity")
    Observable<Response<ResponseBody>> getAdvertCity(@Header("token") String token, @Query("provinceCode") String provinceCode,
                                                     @Query("type") int type);

    /**
     * 广告位区县列表
     */
    @GET("advert/getAdvertArea")
    Observable<Response<ResponseBody>> getAdvertArea(@Header("token") String token, @Query("cityCode") String cityCode,
                                                     @Query("type") int type);

    /**
     * 广告位小区列表（area 为省市区名称）
     */
    @GET("advert/getAdvertHouse")
    Observable<Response<ResponseBody>> getAdvertHouse(@Header("token") String token, @Query("area") String area,
                                                      @Query("type") int type);

    /**
     * 我的广告订单
     */
    @GET("advert/getAdvertOrder")
    Observable<Response<ResponseBody>> getAdvertOrder(@Header("token") String token, @Query("userId") int userId);

    /**
     * 广告订单支付信息获取
     */
    @GET("pay/advertPay")
    Observable<Response<ResponseBody>> advertPay(@Header("token") String token, @Query("orderNo") String orderNo,
                                                 @Query("amount") String amount, @Query("payType") String payType,
                                                 @Query("dealMode") int dealMode, @Query("payAim") String payAim,
                                                 @Query("userId") int userId);

    /**
     * 流量卡付费信息获取（不带租户）
     */
    @GET("pay/jaStartPay")
    Observable<Response<ResponseBody>> jaStartPay(@Header("token") String token, @Query("cardNumber") String cardNumber,
                                                  @Query("amount") String amount, @Query("payType") String payType,
                                                  @Query("dealMode") int dealMode, @Query("cardProductId") int productId,
                                                  @Query("cardProductType") String productType, @Query("operators") String operators);

    /**
     * 短信语音套餐付费信息获取
     */
    @GET("pay/startSvPay")
    Observable<Response<ResponseBody>> startSvPay(@Header("token") String token, @Query("amount") String amount,
                                                  @Query("payType") String payType, @Query("phone") String phone,
                                                  @Query("productId") int productId, @Query("productType") String productType,
                                                  @Query("userId") int userId);

    /**
     * 设备分组列表
     */
    @GET("group/getGroup")
    Observable<Response<ResponseBody>> getGroup(@Header("token") String token);

    /**
     * 门禁白名单
     */
    @GET("door/getWhiteList")
    Observable<Response<ResponseBody>> getWhiteList(@Header("token") String token);

    /**
     * 白名单小区列表
     */
    @GET("door/getWhiteListHouse")
    Observable<Response<ResponseBody>> getWhiteListHouse(@Header("token") String token);

    /**
     * 注册账号
     */
    @POST("user/register")
    @Headers("Content-Type: application/json")
    Observable<Response<ResponseBody>> registerAccount(@Body RequestBody params);

    /**
     * 图形验证码（base64 图片在 msg 中）
     */
    @GET("user/getCodeImage")
    Observable<Response<ResponseBody>> getCodeImage(@Query("phone") String phone);

    /**
     * 上传文件
     */
    @Multipart
    @POST("file/upload")
    Observable<Response<ResponseBody>> uploadFile(@Header("token") String token, @Part MultipartBody.Part file);
}
