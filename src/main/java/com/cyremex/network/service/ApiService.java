/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit generates the implementation, and
 * each method returns an unexecuted Call<ResponseBody> that the caller must execute or enqueue,
 * then read and close the raw body itself. Most methods are form-encoded POSTs whose @Field keys
 * become the request body. A few are GETs that send @Query parameters, and downLoadFile streams
 * from an absolute URL. Many requests carry userToken and userId fields, and the app%3atenant
 * group also sends an int Authorization header, so callers must keep those values for later calls.
 */
package com.cyremex.network.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {



    /**
     * Sends five form fields and no userToken, since it registers the phone itself. Retrofit
     * URL-encodes each key and value and joins the pairs with ampersands. For example, userPhone
     * "123" with every other argument null produces the body userPhone=123, because null fields
     * are dropped rather than sent empty. The form keys come only from the annotation strings. The
     * Java parameter names, such as phone_model, can be renamed without changing the request, but
     * editing an annotation string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("user/registerPhone")
    Call<ResponseBody> userRegister(@Field("userPhone") String userPhone,
                                    @Field("phone_model") String phone_model,
                                    @Field("pictureUrl") String pictureUrl,
                                    @Field("registerCode") String registerCode,
                                    @Field("pushToken") String pushToken);

    @FormUrlEncoded
    @POST("user/sendRegister")
    Call<ResponseBody> userSendCode(@Field("countryCode") String code,
                                    @Field("phone") String phone);

    /**
     * userId is a primitive int, so it is always present in the body: passing 0 posts userId=0
     * rather than omitting the field. Unlike most requests in this interface, it sends no
     * userToken, so a caller can make it without first holding a token.
     */
    @FormUrlEncoded
    @POST("app/getApp")
    Call<ResponseBody> getAppInfo(@Field("userId") int userId);


    /**
     * 测试
     */

    @FormUrlEncoded
    @POST("bac/loginByUsr")
    Call<ResponseBody> testLogina(@Field("username") String username,
                                  @Field("password") String password);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("user/upUser")
    Call<ResponseBody> upUserInfo(@Field("userToken") String userToken,
                                  @Field("userId") int userId,
                                  @Field("userName") String userName,
                                  @Field("userSex") String userSex,
                                  @Field("pictureUrl") String pictureUrl,
                                  @Field("phoneModel") String phoneModel,
                                  @Field("userPhone") String userPhone,
                                  @Field("birthDay") String birthDay,
                                  @Field("userPro") String userPro,
                                  @Field("userCity") String userCity,
                                  @Field("userArea") String userArea);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("user/userLogout")
    Call<ResponseBody> loginOut(@Field("userToken") String userToken,
                                @Field("userId") int userId);

    /**
     *获取绑定的设备
     */
    @FormUrlEncoded
    @POST("equipment/bindingDevice")
    Call<ResponseBody> getBindingDevice(@Field("userToken") String userToken,
                                        @Field("userId") int userId,
                                        @Field("equipmentId") int equipmentId);


    /**
     *获取绑定的设备以前的主手表类型
     */
    @FormUrlEncoded
    @POST("equipment/bindingDevices")
    Call<ResponseBody> getBindingDeviceNew(@Field("userToken") String userToken,
                                        @Field("userId") int userId,
                                        @Field("equipmentId") int equipmentId);

    /**
     *获取设备信息
     */
    @FormUrlEncoded
    @POST("equipment/equipmentInfo")
    Call<ResponseBody> getEquipmentInfo(@Field("userToken") String userToken,
                                        @Field("userId") int userId,
                                        @Field("lugType") int lugType);

    /**
     *绑定设备
     */
    @FormUrlEncoded
    @POST("equipment/insertRelation")
    Call<ResponseBody> bindDeviceData(@Field("userToken") String userToken,
                                      @Field("userId") int userId,
                                    @Field("equipmentId") int equipmentId,
                                    @Field("equipmentName") String equipmentName,
                                    @Field("macAddress") String macAddress);


    /**
     * Posts to the same equipment/insertRelation path as bindDeviceData. It sends braceletKey and
     * type in place of macAddress, and the other four keys are shared. A call with userToken "t",
     * userId 5, equipmentId 2, equipmentName "n", braceletKey "k" and a null type posts
     * userToken=t&userId=5&equipmentId=2&equipmentName=n&braceletKey=k, with type left out.
     * Changing the path on one of these two methods leaves the other unchanged.
     */
    @FormUrlEncoded
    @POST("equipment/insertRelation")
    Call<ResponseBody> bindDeviceDataNew(@Field("userToken") String userToken,
                                      @Field("userId") int userId,
                                      @Field("equipmentId") int equipmentId,
                                      @Field("equipmentName") String equipmentName,
                                      @Field("braceletKey") String braceletKey,
                                      @Field("type") String type);

    /**
     * 添加摄像头信息
     */
    @FormUrlEncoded
    @POST("equipment/addNetwork")
    Call<ResponseBody> addCameraInfo(@Field("userToken") String userToken,
                                     @Field("userId") int userId,
                                     @Field("uid") String uid,
                                     @Field("cameraAccount") String cameraAccount,
                                     @Field("cameraPassword") String cameraPassword);

    /**
     * 手表登录
     */
    @FormUrlEncoded
    @POST("deviceManagement/YGRegister")
    Call<ResponseBody> registerYG(@FieldMap Map<String,Object> fields);

    /**
     * 手表解绑
     */
    @FormUrlEncoded
    @POST("deviceManagement/deleteDevice")
    Call<ResponseBody> unBindYG(@Field("userToken") String userToken,
                                @Field("userId") int userId,
                                @Field("relationId") int relationId,
                                @Field("deviceIds") String deviceIds,
                                @Field("productId") String productId,
                                @Field("masterKey") String accessKey,
                                @Field("equipmentId") int equipmentId,
                                @Field("macAddress") String macAddress);

    /**
     * 手表上传信息 或 是修改个人信息
     */
    @FormUrlEncoded
    @POST("equipment/upYgDetail")
    Call<ResponseBody> upYgInfo(@FieldMap Map<String,Object> fields);

    /**
     * 解绑设备
     */
    @FormUrlEncoded
    @POST("equipment/delRelation")
    Call<ResponseBody> unBindBand(@Field("userToken") String userToken,
                              @Field("userId") int userId,
                              @Field("relationId") int relationId,
                                  @Field("macAddress") String macAddress,
                                  @Field("equipmentId") int equipmentId);

    /**
     * 修改设备名字
     */
    @FormUrlEncoded
    @POST("equipment/modifyName")
    Call<ResponseBody> modifyDeviceName(@Field("userToken") String userToken,
                                        @Field("userId") int userId,
                                        @Field("relationId") int relationId,
                                        @Field("equipmentName") String equipmentName);

    /**
     * 获取设备闹钟
     */
    @FormUrlEncoded
    @POST("equipment/listClock")
    Call<ResponseBody> getClockData(@Field("userToken") String userToken,
                                    @Field("userId") int userId,
                                    @Field("macAddress") String macAddress);

    /**
     * 删除设备闹钟
     */
    @FormUrlEncoded
    @POST("equipment/delClock")
    Call<ResponseBody> deleteClock(@Field("userToken") String userToken,
                                    @Field("userId") int userId,
                                   @Field("clockId") long clockId,
                                   @Field("macAddress") String macAddress);

    /**
     * 添加设备闹钟
     */
    @FormUrlEncoded
    @POST("equipment/addClock")
    Call<ResponseBody> addClock(@Field("userToken") String userToken,
                                @Field("userId") int userId,
                                @Field("clockId") long clockId,
                                @Field("macAddress") String macAddress,
                                @Field("hour") int hour,
                                @Field("minutes") int minutes,
                                @Field("week") String week,
                                @Field("period") byte period,
                                @Field("clockIsResult") int clockIsResult);

    /**
     * 修改设备闹钟
     */
    @FormUrlEncoded
    @POST("equipment/modifyClock")
    Call<ResponseBody> editClock(@Field("id") String id,
                                @Field("userToken") String userToken,
                                @Field("userId") int userId,
                                @Field("macAddress") String macAddress,
                                @Field("hour") int hour,
                                @Field("minutes") int minutes,
                                @Field("week") String week,
                                @Field("period") byte period,
                                @Field("clockIsResult") int clockIsResult);

    /**
     * 设置手表久坐提醒
     */
    @FormUrlEncoded
    @POST("equipment/insertSedentary")
    Call<ResponseBody> setLongSitData(@Field("userToken") String userToken,
                                      @Field("userId") int userId,
                                      @Field("macAddress") String macAddress,
                                      @Field("startHour") String startHour,
                                      @Field("startMinutes") String startMinutes,
                                      @Field("endHour") String endHour,
                                      @Field("endMinutes") String endMinutes,
                                      @Field("intervalTime") String intervalTime,
                                      @Field("sedentaryIsResult") int sedentaryIsResult,
                                      @Field("disturbIsResult") int disturbIsResult);

    /**
     * 手表久坐提醒
     */
    @FormUrlEncoded
    @POST("equipment/querySedentaryById")
    Call<ResponseBody> getLongSitData(@Field("userToken") String userToken,
                                      @Field("userId") int userId,
                                      @Field("macAddress") String macAddress);

    /**
     * 上传心率
     */
    @FormUrlEncoded
    @POST("equipment/editBraceletHeart")
    Call<ResponseBody> uploadHeartRate(@Field("userToken") String userToken,
                                       @Field("userId") int userId,
                                      @Field("macAddress") String macAddress,
                                      @Field("heartTime") String heartTime,
                                      @Field("msg") String msg);

    /**
     *  获取心率数据
     */
    @FormUrlEncoded
    @POST("equipment/getBraceletHeart")
    Call<ResponseBody> getHeartRateData(@Field("userToken") String userToken,
                                      @Field("macAddress") String macAddress,
                                      @Field("heartTime") String heartTime);

    /**
     * 获取手表个人信息
     */
    @FormUrlEncoded
    @POST("equipment/getBraceleInfo")
    Call<ResponseBody> getBandPersonInfo(@Field("userToken") String userToken,
                                         @Field("userId") int userId,
                                        @Field("macAddress") String macAddress);

    /**
     * 设置手表个人信息
     */
    @FormUrlEncoded
    @POST("equipment/addBraceleInfo")
    Call<ResponseBody> setBandPersonInfo(@Field("userToken") String userToken,
                                         @Field("userId") int userId,
                                          @Field("macAddress") String macAddress,
                                          @Field("sex") int sex,
                                          @Field("age") int age,
                                          @Field("height") int height,
                                          @Field("weight") int weight,
                                          @Field("screenTime") int screenTime,
                                          @Field("screenIsresult") int screenIsresult,
                                          @Field("targetSteps") int targetSteps);

    /**
     * 编辑手表个人信息
     */
    @FormUrlEncoded
    @POST("equipment/modifyBraceleInfo")
    Call<ResponseBody> editBandPersonInfo(@Field("userToken") String userToken,
                                         @Field("macAddress") String macAddress,
                                          @Field("braceletInfoId") int braceletInfoId,
                                          @Field("sex") int sex,
                                          @Field("age") int age,
                                          @Field("height") int height,
                                          @Field("weight") int weight,
                                          @Field("screenTime") int screenTime,
                                          @Field("screenIsresult") int screenIsresult,
                                          @Field("targetSteps") int targetSteps);
    /**
     * 放耳机端子
     */
    @FormUrlEncoded
    @POST("equipment/addHeadset")
    Call<ResponseBody> putEar(
            @Field("macAddress") String macAddress);

    /**
     * 获取token
     */
    @GET("openApi/getToken")
    Call<ResponseBody> getTokkk(@Query("customerId") String username, @Query("secretKey") String password);

    /**
     * 获取广告数据
     */
    @FormUrlEncoded
    @POST("app/getAdvertisement")
    Call<ResponseBody> getAdvertData(@Field("username") String str);

    /**
     * 获取发现视频数据
     *
     */
    @FormUrlEncoded
    @POST("Video/queryAllByLimit")
    Call<ResponseBody> getFindVideo(@Field("userId") int userId,
                                    @Field("offset") int offset,
                                    @Field("limit") int limit);

    /**
     * 获取其他人员视频信息
     *
     */
    @FormUrlEncoded
    @POST("Video/listVideos")
    Call<ResponseBody> getFindVideoNew(@Field("userToken") String userToken,
                                       @Field("userId") int userId,
                                       @Field("current") int current,
                                       @Field("size") int size);

    /**
     * 获取我的视频信息
     *
     */
    @FormUrlEncoded
    @POST("Video/queryAll")
    Call<ResponseBody> getMyVideoData(@Field("userId") int userId);

    /**
     * 视屏下载数据
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String fileUrl);
    /**
     * 删除视频信息
     *
     */
    @FormUrlEncoded
    @POST("Video/deleteById")
    Call<ResponseBody> deleteVideo(@Field("userToken") String userToken,
                                       @Field("userId") int userId,
                                       @Field("videoId") int videoId);

    /**
     * 上传视频
     *
     */
    @FormUrlEncoded
    @POST("Video/insert")
    Call<ResponseBody> uploadVideo(@Field("userToken") String userToken,
                                   @Field("userId") int userId,
                                   @Field("videoUrl") String videoUrl,
                                   @Field("videoTitle") String videoTitle,
                                   @Field("videoDescribe") String videoDescribe,
                                   @Field("pageUrl") String pageUrl,
                                   @Field("authorPictureUrl") String authorPictureUrl,
                                   @Field("authorName") String authorName);
    /**
     * 获取话题评论
     *
     */
    @FormUrlEncoded
    @POST("Video/queryCommentByLimi")
    Call<ResponseBody> getDiscussData(@Field("vid") int mediaId);
    /**
     * 屏蔽个人
     *
     */
    @FormUrlEncoded
    @POST("Video/videoBlock")
    Call<ResponseBody> blockUser(@Field("userId") int myId,@Field("blockId") int blockId);
    /**
     * 发送评论
     *
     */
    @FormUrlEncoded
    @POST("Video/insertComment")
    Call<ResponseBody> sendComment(@Field("vid") int vId,
                                   @Field("uid") int uId,
                                   @Field("uname") String uName,
                                   @Field("uheadurl") String url,
                                   @Field("tcontent") String content);

    /**
     * 点踩视频
     *
     */
    @FormUrlEncoded
    @POST("app/uninterested")
    Call<ResponseBody> dislikeVideo(@Field("userId") int myId,
                                    @Field("videoId") int videoId);

    /**
     * 点赞视频
     *
     */
    @FormUrlEncoded
    @POST("Video/insertAgree")
    Call<ResponseBody> likeVideo(@Field("userToken") String userToken,
                                 @Field("videoId") int videoId,
                                 @Field("agreeUserId") int agreeUserId,
                                 @Field("isRsult") int isRsult);

    /**
     * 举报视频
     *
     */
    @FormUrlEncoded
    @POST("app/report")
    Call<ResponseBody> reportVideo(@Field("userId") int myId,
                                   @Field("videoId") int videoId,
                                   @Field("content") String content);

    /**
     * 获取轨迹历史记录
     */
    @FormUrlEncoded
    @POST("app%3atenant/listAddByDate")
    Call<ResponseBody> getLocationHistory(@Header("Authorization") int token,
                                          @Field("imei") String imei);

    /**
     * 获取轨迹点列表
     */
    @FormUrlEncoded
    @POST("app%3atenant/listPosition")
    Call<ResponseBody> getLocationTrack(@Header("Authorization") int token,
                                            @Field("imei") String imei,@Field("date") String date);
    /**
     * 获取手表系统信息
     */
    @FormUrlEncoded
    @POST("app%3atenant/getSysInfo")
    Call<ResponseBody> getWatchSysInfo(@Header("Authorization") int token,
                                            @Field("imei") String imei,@Field("type") String type);

    /**
     * 手表首页
     */
    @FormUrlEncoded
    @POST("app%3atenant/homePage")
    Call<ResponseBody> getWatchData(@Header("Authorization") int token,
                                    @Field("userToken") String userToken,
                                    @Field("userId") int userId,
                                    @Field("imei") String imei);

    /**
     * 查询电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/getElectronicFence")
    Call<ResponseBody> getFenceData(@Header("Authorization") int token,
                                    @Field("criminalId") String criminalId);

    /**
     * 查询人员信息
     */
    @FormUrlEncoded
    @POST("app%3atenant/getCriminal")
    Call<ResponseBody> getCriminalInfo(@Header("Authorization") int token,
                                    @Field("criminalId") String criminalId);
    /**
     * 修改人员信息
     */
    @FormUrlEncoded
    @POST("app%3atenant/editCriminal")
    Call<ResponseBody> editCriminalInfo(@Header("Authorization") int token,
                                       @Field("criminalId") String criminalId,
                                        @Field("bornData") String bornData,
                                        @Field("emergencyContact") String emergencyContact,
                                        @Field("emergencyPhone") String emergencyPhone,
                                        @Field("sex") String sex,
                                        @Field("userName") String userName);

    /**
     * 添加电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/addElectronicFence")
    Call<ResponseBody> createFence(@Header("Authorization") int token,
                                    @Field("userToken") String userToken,
                                    @Field("userId") int userId,
                                    @Field("criminalId") String criminalId,
                                    @Field("inUse") int inUse,
                                    @Field("lat") String lat,
                                    @Field("lon") String lon,
                                    @Field("name") String name,
                                    @Field("radius") String radius,
                                    @Field("type") String type);

    /**
     * 修改电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/editElectronicFence")
    Call<ResponseBody> editFence(@Header("Authorization") int token,
                                 @Field("userToken") String userToken,
                                 @Field("userId") int userId,
                                 @Field("id") String id,
                                 @Field("inUse") int inUse,
                                 @Field("lat") String lat,
                                 @Field("lon") String lon,
                                 @Field("name") String name,
                                 @Field("radius") String radius,
                                 @Field("type") String type,
                                 @Field("criminalId") String criminalId,
                                 @Field("imei") String imei);

    /**
     * 获取设定警报值
     */
    @FormUrlEncoded
    @POST("app%3atenant/queryWarning")
    Call<ResponseBody> getWarnData(@Header("Authorization") int token,
                                   @Field("userToken") String userToken,
                                   @Field("userId") int userId,
                                   @Field("imei") String imei);

    /**
     * 设定警报值
     */
    @FormUrlEncoded
    @POST("app%3atenant/setWarning")
    Call<ResponseBody> setWatchWarn(@Header("Authorization") int token,
                                 @Field("userToken") String userToken,
                                 @Field("userId") int userId,
                                 @Field("imei") String imei,
                                 @Field("upper") String upper,
                                 @Field("lower") String lower,
                                 @Field("type") int type);

    /**
     * 获取宠物照片
     */
    @FormUrlEncoded
    @POST("app%3atenant/listPetsPhoto")
    Call<ResponseBody> getWatchPhoto(@Header("Authorization") int token,
                                    @Field("imei") String imei);

    /**
     * 删除宠物照片
     */
    @FormUrlEncoded
    @POST("app%3atenant/delPetsPhoto")
    Call<ResponseBody> deleteWatchPhoto(@Header("Authorization") int token,
                                     @Field("userToken") String userToken,
                                     @Field("userId") int userId,
                                     @Field("petsId") String petsId);

    /**
     * 编辑宠物设定电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/editPetsFence")
    Call<ResponseBody> editPetsFence(@Header("Authorization") int token,
                                 @Field("userToken") String userToken,
                                 @Field("userId") int userId,
                                 @Field("id") String id,
                                 @Field("inUse") int inUse,
                                 @Field("lat") String lat,
                                 @Field("lon") String lon,
                                 @Field("name") String name,
                                 @Field("radius") String radius,
                                 @Field("type") String type,
                                 @Field("imei") String imei);
    /**
     * 查询宠物设定电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/getpetsFence")
    Call<ResponseBody> getPetsFence(@Header("Authorization") int token,
                                    @Field("imei") String imei);

    /**
     * 添加宠物设定电子围栏
     */
    @FormUrlEncoded
    @POST("app%3atenant/addPetsFence")
    Call<ResponseBody> addPetsFence(@Header("Authorization") int token,
                                     @Field("userToken") String userToken,
                                     @Field("userId") int userId,
                                     @Field("imei") String imei,
                                     @Field("inUse") int inUse,
                                     @Field("lat") String lat,
                                     @Field("lon") String lon,
                                     @Field("name") String name,
                                     @Field("radius") String radius,
                                     @Field("type") String type);

    /*
    获取申请查询列表
     */
    @FormUrlEncoded
    @POST("appLeave/getLeaveFlowApp")
    Call<ResponseBody> getCheckList(@Field("currentPage") int currentPage,
                                    @Field("pageSize") int pageSize,
                                    @Field("userId") int userId);

    /**
     * 查询我的审批列表
     */
    @FormUrlEncoded
    @POST("app%3atenant/viewLeaveApp2")
    Call<ResponseBody> getCheckList(@Header("Authorization") int token,

                                    @Field("currentPage") int currentPage,
                                    @Field("pageSize") int pageSize,
                                    @Field("type") int type,
                                    @Field("userId") int userId);

    /**
     * 查询请假审核详情
     */
    @FormUrlEncoded
    @POST("app%3atenant/getLeaveFlowApp")
    Call<ResponseBody> getCheckDetail(@Header("Authorization") int token,

                                      @Field("currentPage")int currentPage,
                                      @Field("pageSize")int pageSize,
                                      @Field("leaveId")int leaveId,
                                      @Field("userId")int userId);

    /**
     * 查询历史警报信息
     */
    @FormUrlEncoded
    @POST("app%3atenant/getAlarmHistory")
    Call<ResponseBody> getWarnMsgHistory(@Header("Authorization") int token,

                                      @Field("currentPage")int currentPage,
                                      @Field("pageSize")int pageSize,
                                      @Field("phone")String phone,
                                      @Field("imei")String imei);

    /**
     * 获取主页联系人列表
     */
    @FormUrlEncoded
    @POST("app%3atenant/getMailList")
    Call<ResponseBody> getContactsData(@Header("Authorization") int token,
                                       @Field("token")String phone,
                                       @Field("userId")int userId,
                                       @Field("imei")String imei);

    /**
     * 设置主页联系人列表
     */
    @FormUrlEncoded
    @POST("APP/setMailList")
    Call<ResponseBody> setContactsData(@Field("token")String phone,
                                       @Field("userId")int userId,
                                       @Field("imei")String imei,
                                       @Field("ability")String ability,
                                       @Field("list")String list);
    /**
     * 发起请假
     */
    @FormUrlEncoded
    @POST("appLeave/addLeaveApp")
    Call<ResponseBody> watchCommitApply(@Field("address") String address,@Field("endDate") String endDate,
                                        @Field("startDate") String startDate,@Field("leaveReason") String leaveReason,
                                        @Field("leaveType") String leaveType,@Field("url") String url,
                                        @Field("userId") String userId,@Field("userName") String userName);

    /**
     * 发起请假流程批准
     */
    @FormUrlEncoded
    @POST("app%3atenant/approveLeaveApp")
    Call<ResponseBody> startCheckLeave(@Header("Authorization") int token,
                                       @Field("auditInfo") String auditInfo,
                                       @Field("flowNo") int flowNo,
                                       @Field("flowNodeId") int flowNodeId,
                                       @Field("leaveId") int leaveId,
                                       @Field("result") int result,
                                       @Field("sysUserId") int sysUserId,
                                       @Field("userId") int userId,
                                       @Field("userName") String userName,
                                       @Field("type") int type,
                                       @Field("userToken") String userToken);

    /**
     * 手表获取设备历史记录
     */
    @GET("deviceHis/getDeviceStatusHisInPage")
    Call<ResponseBody> getHistoryData(@Query("deviceId") String deviceId,
                                        @Query("productId") String productId,
                                        @Query("page_size") int page_size,
                                        @Query("begin_timestamp") long start,
                                        @Query("end_timestamp") long end,
                                        @Query("page_timestamp") long page_timestamp);

    /**
     * 获取健康相关数据
     */
    @FormUrlEncoded
    @POST("app%3atenant/getRateDate")
    Call<ResponseBody> getHealthDate(@Header("Authorization") int token,
                                      @Field("imei") String imei,
                                      @Field("type") int type);

    /**
     * 获取健康相关数据
     */
    @FormUrlEncoded
    @POST("app%3atenant/listHistory")
    Call<ResponseBody> getHealthDetail(@Header("Authorization") int token,
                                     @Field("imei") String imei,
                                     @Field("date") String date,
                                       @Field("type")int type);

    /**
     * 查询SOS相关号码
     */
    @FormUrlEncoded
    @POST("app/queryContactSOS")
    Call<ResponseBody> getSosCall(@Field("userId") int userId,
                                  @Field("userToken") String userToken,
                                      @Field("imei") String imei);

    /**
     * 设置SOS相关号码
     */
    @FormUrlEncoded
    @POST("app/setContactSOS")
    Call<ResponseBody> setSosCall(@Field("userId") int userId,
                                  @Field("userToken") String userToken,
                                  @Field("iotImei") String iotImei,
                                  @Field("iotPhoneName") String iotPhoneName,
                                  @Field("iotPhone") String iotPhone,
                                  @Field("iotType") String iotType);

    /**
     * 头盔控制车灯
     */
    @FormUrlEncoded
    @POST("lamp/controlBulb")
    Call<ResponseBody> controlLamp(@Field("code") int code);

    /**
     * 查询充值记录
     */
    @FormUrlEncoded
    @POST("pay/queryRechargeRecord")
    Call<ResponseBody> getChargeHistory(@Field("userId") int userId,
                                        @Field("userToken") String userToken,
                                        @Field("cardNumber") String cardNumber);
    /**
     * 拉取订单信息
     */
    @FormUrlEncoded
    @POST("equipment/appAlipay")
    Call<ResponseBody> getOrderInfo(@Field("test") String test);

    /**
     * 支付生成订单信息
     */
    @FormUrlEncoded
    @POST("pay/appAlipay")
    Call<ResponseBody> getPayData(@Field("body") String body,
                                  @Field("subject") String subject,
                                  @Field("totalAmount") String totalAmount);
    /**
     * 支付生成订单信息
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    Call<ResponseBody> startAliPay(@Field("userId") int userId,
                                   @Field("userToken") String userToken,
                                   @Field("goodsDescribe") String goodsDescribe,
                                   @Field("goodsId") String goodsId,
                                   @Field("cardNumber") String cardNumber,
                                   @Field("totalAmount") String totalAmount,
                                   @Field("dealMode") String dealMode,
                                   @Field("packageEndTime") String packageEndTime,
                                   @Field("packageEndTimeNew") String packageEndTimeNew);

    /**
     * 查询流量包信息
     */
    @FormUrlEncoded
    @POST("pay/queryPackage")
    Call<ResponseBody> getCardPackageInfo(@Field("cardNumber") String cardNumber);

    /**
     * 查询流量卡详情
     */
    @FormUrlEncoded
    @POST("pay/getSimByParam")
    Call<ResponseBody> getCardDetailInfo(@Field("cardNumber") String cardNumber);
    /**
     * 流量包购买
     */
    @FormUrlEncoded
    @POST("pay/confirmOrder")
    Call<ResponseBody> buyFlowPackage(@Field("cardNumber") String cardNumber
            ,@Field("goodsId") String goodsId);

    /**
     * 获取安全模式状态
     */
    @FormUrlEncoded
    @POST("user/getUserByToken")
    Call<ResponseBody> updateGesture(@Field("userToken") String userToken,
                                     @Field("userId") int userId);

    /**
     * 修改安全模式状态
     */
    @FormUrlEncoded
    @POST("user/modifyVer")
    Call<ResponseBody> updateGesture(@Field("userToken") String userToken,
                                     @Field("userId") int userId,
                                     @Field("userGesture") String userGesture);

    /**
     * 通过手机找回安全模式
     */
    @FormUrlEncoded
    @POST("user/retrieveGesture")
    Call<ResponseBody> verifyGestureCode(@Field("userToken") String userToken,
                                         @Field("userId") int userId,
                                         @Field("userPhone") String phone,
                                         @Field("registerCode") String code);

    /**
     * 上传推送token
     */
    @FormUrlEncoded
    @POST("user/modifyPush")
    Call<ResponseBody> uploadPushToken(@Field("userId") int userId,
                                       @Field("pushToken") String pushToken);

    /**
     * 修改绑定手机
     */
    @FormUrlEncoded
    @POST("user/modifyPhone")
    Call<ResponseBody> changePhoneNum(@Field("userToken") String userToken,
                                      @Field("userId") int userId,
                                       @Field("userPhone") String phone,
                                       @Field("registerCode") String code);
}
