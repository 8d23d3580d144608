// Stand-in for the app's backend server (it commands devices and cannot be had): answers every path of the service interfaces from in-memory state seeded from standin.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Routes: "[*]path kind [collection] [args]"; * = no token needed. Kinds: L list, O one, G one or the collection's
 * ".default" record, A add, E edit, U upsert, D delete, B exists, T new token, P pay (order awaiting payment; [collection]
 * = its payAim when the request has none),
 * X special handler. Args: /wrap (d data, b bare, r records, rl result_list, i items, b.f bare field, a.b data.a.b),
 * #idField, k:v constant (filter on reads, stamped on writes), a>b rename on writes, @userField=field (the caller's
 * field), filters req[=field] req^field (prefix) req{field (field >= req) req}field (field <= req) req%field
 * (contains) req~v (ignored when req is v). Request values that are arrays or comma lists match any of their items. A request
 * that lacks the value of a req or req=field finds no record, unless it is marked optional: req? (no filter then).
 */
public class Backend {
    private static final String ROUTES = String.join("\n",
            "*api/user/registerPhone X register", "*api/user/sendRegister X sms", "*api/app/getApp X appInfo",
            "*api/bac/loginByUsr X login", "api/user/upUser X me", "api/user/userLogout X logout",
            "api/equipment/bindingDevice L relations equipmentId @id=_uid",
            "api/equipment/bindingDevices L relations equipmentId @id=_uid", "api/equipment/equipmentInfo L products lugType=id",
            "api/equipment/insertRelation A relations #relationId", "api/equipment/addNetwork U relations uid @id=_uid",
            "api/deviceManagement/YGRegister U ygInfo imei", "api/deviceManagement/deleteDevice D relations relationId @id=_uid",
            "api/equipment/upYgDetail U ygInfo imei", "api/equipment/delRelation X unbindBand macAddress @id=_uid",
            "api/equipment/modifyName E relations relationId @id=_uid", "api/equipment/listClock L clocks macAddress @id=_uid /list",
            "api/equipment/delClock D clocks clockId macAddress @id=_uid", "api/equipment/addClock A clocks",
            "api/equipment/modifyClock E clocks id @id=_uid", "api/equipment/insertSedentary U sedentary macAddress @id=_uid",
            "api/equipment/querySedentaryById O sedentary macAddress @id=_uid /sedentary", "api/equipment/editBraceletHeart A heart",
            "api/equipment/getBraceletHeart L heart macAddress heartTime^heartTime @id=_uid",
            "api/equipment/getBraceleInfo X bandInfo",
            "api/equipment/addBraceleInfo U bracelets macAddress @id=_uid #braceletInfoId targetSteps>targetStep",
            "api/equipment/modifyBraceleInfo E bracelets braceletInfoId @id=_uid targetSteps>targetStep",
            "*api/equipment/addHeadset X putEar", "*api/openApi/getToken T", "*api/app/getAdvertisement L banners",
            "api/Video/queryAllByLimit L videos approvalStatus:1 /videoInfo", "api/Video/listVideos L videos approvalStatus:1 /videoInfo",
            "api/Video/queryAll L videos @phone=userPhone /videoInfo", "api/Video/deleteById D videos videoId @phone=userPhone",
            "api/Video/insert A videos #videoId @phone=userPhone approvalStatus:0", "api/Video/queryCommentByLimi L comments vid=videoId",
            "api/Video/videoBlock A blocks", "api/Video/insertComment A comments vid>videoId uheadurl>uheadUrl",
            "api/app/uninterested A uninterest", "api/Video/insertAgree U likes videoId @phone=userPhone isRsult>isLike",
            "api/app/report A reports", "api/app:tenant/listAddByDate L track imei @id=_uid",
            "api/app:tenant/listPosition L track imei date^createTime @id=_uid", "api/app:tenant/getSysInfo O devices imei @id=_uid",
            "api/app:tenant/homePage O devices imei @id=_uid /homePageVO",
            "api/app:tenant/getElectronicFence L fences criminalId=imei @id=_uid", "api/app:tenant/getCriminal O watchUsers criminalId=imei",
            "api/app:tenant/editCriminal U watchUsers criminalId=imei emergencyContact>emgContact emergencyPhone>emgPhone sex>gender userName>name",
            "api/app:tenant/addElectronicFence A fences criminalId>imei", "api/app:tenant/editElectronicFence E fences id @id=_uid",
            "api/app:tenant/queryWarning L warnings imei @id=_uid", "api/app:tenant/setWarning U devset imei",
            "*api/app:tenant/listPetsPhoto L photos imei", "api/app:tenant/delPetsPhoto D photos petsId=id @id=_uid",
            "api/app:tenant/editPetsFence E fences id @id=_uid", "api/app:tenant/getpetsFence L fences imei @id=_uid",
            "api/app:tenant/addPetsFence A fences", "api/appLeave/getLeaveFlowApp L checks @id=_uid /resultList",
            "api/app:tenant/viewLeaveApp2 L checks @id=_uid /resultList",
            "api/app:tenant/getLeaveFlowApp L checks leaveId=formId @id=_uid /resultList",
            "api/app:tenant/getAlarmHistory L warnings imei @id=_uid /resultList", "api/app:tenant/getMailList L contacts imei @id=_uid",
            "api/APP/setMailList U contacts imei @id=_uid",
            "api/appLeave/addLeaveApp A checks #formId state:0 leaveReason>reason startDate>startTime endDate>endTime",
            "api/app:tenant/approveLeaveApp X approve", "api/deviceHis/getDeviceStatusHisInPage L health deviceId=imei /resultList",
            "api/app:tenant/getRateDate L health imei type=healthDataType @id=_uid",
            "api/app:tenant/listHistory L health imei type=healthDataType date^createTime @id=_uid",
            "api/app/queryContactSOS L sos imei @id=_uid", "api/app/setContactSOS U sos iotImei=imei iotPhoneName>name iotPhone>phone",
            "*api/lamp/controlBulb U lamps code>state", "api/pay/queryRechargeRecord L payments cardNumber @id=_uid",
            "api/equipment/appAlipay P", "api/pay/appAlipay P", "api/pay/alipay P", "*api/pay/queryPackage L cardPackages cardNumber",
            "*api/pay/getSimByParam O cards cardNumber", "*api/pay/confirmOrder X flowConfirm", "api/user/getUserByToken X me",
            "api/user/modifyVer X me", "api/user/retrieveGesture X verifySms", "api/user/modifyPush X me",
            "api/user/modifyPhone X changePhone",
            "*app/user/phologin X login", "*app/user/phologinByApp X loginCode", "app/customer/selCustomerByApp O watchUsers imei",
            "app/customer/updateCustomer U watchUsers imei", "*app/phoUser/addPhoUserByApp X register",
            "app/customer/bindDeviceByApp X bind", "app/baba-device/customer/unbindDeviceByApp X unbind", "app/role/getRole X me",
            "*app/proinfo/getProductInfoById O devices imei", "app/baba-device/app/getUnderProductDevice L devices id=equipmentId @id=_uid",
            "*app/smsSend/sendTimelinessSMS X sms", "*app/phoUser/forgetPwd X forget",
            "app/health/getRateData L health imei healthDataType:1 startTime{createTime endTime}createTime @id=_uid /resultList",
            "app/locusCoordinate/getRateDateList L health imei healthDataType:1 @id=_uid /resultList",
            "app/health/getStepData L health imei healthDataType:3 startTime{createTime endTime}createTime @id=_uid /resultList",
            "app/locusCoordinate/getStepDateList L health imei healthDataType:3 @id=_uid /resultList",
            "app/health/getTemperatureHisData L health imei healthDataType:2 startTime{createTime endTime}createTime @id=_uid /resultList",
            "app/locusCoordinate/getTempDateList L health imei healthDataType:2 @id=_uid /resultList",
            "app/locusCoordinate/getLocusByDate L track imei startTime{createTime endTime}createTime @id=_uid",
            "app/locusCoordinate/getDateList L track imei @id=_uid", "app/deviceinfo/getDeviceInfo O devices imei @id=_uid",
            "app/deviceinfo/getHeartRate G devset imei", "app/deviceinfo/setHeartRate U devset imei",
            "app/deviceinfo/getTemp G devset imei", "app/deviceinfo/setTemp U devset imei",
            "app/deviceinfo/getTemperature G devset imei", "app/deviceinfo/setTemperature U devset imei",
            "app/deviceinfo/getElevation G devset imei", "app/deviceinfo/setElevation U devset imei",
            "app/deviceinfo/getHarmfulGasInterval G devset imei", "app/deviceinfo/setHarmfulGasInterval U devset imei",
            "app/deviceinfo/getVoltage G devset imei", "app/deviceinfo/setVoltage U devset imei",
            "app/app/getVersion O devices imei @id=_uid", "app/app/getContact L contacts imei @id=_uid", "app/app/modifyContact X contacts",
            "app/alarm/alarmHistoryByPage L warnings imei type @id=_uid /resultList", "app/audit/auditFrom X approve",
            "app/audit/getLeaveFromList L doorRooms roomId", "app/audit/getAuditNotice X checkDetail",
            "*app/androidUpload/deviceCheckVersion L devVersions watchType", "app/baba-device/iotCard/confirmOrder X flowConfirm",
            "app/baba-pay/pay/create P", "app/baba-pay/pay/createNew P",
            "app/baba-pay/pay/queryByCardNumber L payments cardNumber @id=_uid",
            "app/iotCard/getIotProductByBasicList L cardProducts kind:basic /basics",
            "app/iotCard/getProductBySuperpositionList L cardProducts kind:overlay /superpositions",
            "app/iotCard/getSimByParamTest L cards cardNumber /iotcardDetail.data",
            "app/baba-device/iotCard/getSimByParam O cards cardNumber /getSimByParam",
            "app/baba-device/iotCard/queryPackage L cardPackages cardNumber /body", "*app/switch/getDiagram L banners",
            "app/phoUser/getSameTenant L tenants", "app/phoUser/changePhoUser X tenant", "app/phoUser/updatePhoUser X me",
            "app/app/uploadVideo A videos #videoId @phone=userPhone approvalStatus:0", "app/app/getUserVideoInfo X videoStats",
            "app/app/bindVideoState U likes videoId @phone=userPhone", "app/app/violationsVideo A reports",
            "app/publish/photoUpload A photos", "app/app/getPhotoUpload L photos imei @id=_uid", "app/app/addVideoComment A comments",
            "app/app/videoUnInterest A uninterest", "app/app/getVideoFollowList L follows @phone=followPostPhone status:1 /resultList",
            "app/app/getUserLikeVideoList X liked", "app/app/bindVideoFollow U follows followUserPhone @phone=followPostPhone",
            "app/app/getVideoDatas L videos approvalStatus:1 /resultList", "app/app/delVideo D videos videoId @phone=userPhone",
            "app/app/delPhotoUploadByIds D photos ids=id @id=_uid", "app/app/getSosInfo L sos imei @id=_uid",
            "app/app/modifySosInfo U sos imei @id=_uid", "app/app/getVideoFansList L follows @phone=followUserPhone status:1 /resultList",
            "app/app/getVideoCommentList L comments videoId", "app/vcr/addVcrInfo A vcr", "app/vcr/getVcrList L vcr @id=_uid /resultList",
            "app/vcr/delVcrInfo D vcr id @id=_uid", "app/fence/addFenceByApp A fences imeis>imei",
            "app/fence/getBindFenceByApp L fences imei @id=_uid /resultList", "app/fence/delFenceByApp D fences id @id=_uid",
            "app/fence/updateFenceByApp E fences id @id=_uid", "app/baba-iotcard/iotcardUser/queryAuthStatus O cards cardNumber",
            "app/baba-iotcard/iotcardUser/AddIotcardUser E cards iccid=cardNumber", "app/publish/massMessaging X mass",
            "app/audit/create A checks #formId state:0 @nick=applyUserName", "app/deviceManagement/getYgDetail O ygInfo imei",
            "app/deviceManagement/deleteDeviceByApp D ygInfo customerId=id", "app/deviceManagement/updateYgDetail U ygInfo deviceId=imei",
            "app/advert/getAllAdvert L adverts type", "app/advert/getPayBailState B payments advertId platformStatus:SUCCESS @id=_uid",
            "app/advert/addPrice X bid", "app/advert/addPriceAgain X raise", "app/advert/getPriceHis L bids advertId /resultList",
            "app/advert/getMyAuctionRecord L bids status @id=_uid /resultList", "app/advert/getMyAdvertCheck L advertInfos @id=_uid /resultList",
            "app/advert/commitAdvertInfo A advertInfos status:0", "app/advert/calculateMoney X advertMoney",
            "app/advert/addAdvertCart X advertCart", "app/advert/getAdvertCart L advertCart state @id=_uid",
            "app/advert/delAdvertGoods D advertCart list=id @id=_uid",
            "app/advert/getAdvertOrderDetail L advertCart advertIds=id @id=_uid", "app/house/getHouse L housings content%province",
            "app/pay/bailStartPay P", "app/pay/bailStartPayReal P", "app/device/getMainProduct X products",
            "app/device/bindDevice X bind", "app/device/getHadBindDevice X hadBind", "app/device/changeDeviceName E devices imei @id=_uid",
            "app/device/getDeviceDetail O devices imei @id=_uid", "app/device/cmdSend X cmd",
            "app/device/setOutInChannel E devices imei @id=_uid", "app/device/unbindDevice2 X unbind",
            "app/deviceManagement/getYgDetailByImei O ygInfo imei", "app/deviceManagement/editYgDetail U ygInfo imei",
            "app/group/addGroup A groups @id=userId state:1 type:0", "app/group/deleteGroup D groups id @id=_uid",
            "app/group/getGroupDevice L devices id=groupId @id=_uid", "app/group/getNoGroupDevice L devices groupId: @id=_uid /resultList",
            "app/group/deviceToGroup E devices imeis=imei @id=_uid", "app/group/deviceOutGroup E devices ids=id groupId: @id=_uid",
            "app/door/getDoorList L doorRooms roomId? @id=_uid", "app/door/getBuilding L buildings housingId",
            "app/door/getUnit L units buildingId", "app/door/getRoom L rooms unitId", "app/door/getRoomMember L doorRooms roomId bindState:2",
            "app/door/checkOwner B doorRooms roomId type:0 bindState:2 @id=_uid",
            "app/door/commitCheckRoom X roomApply",
            "app/door/checkUserRoom X roomCheck", "app/door/unbindRoom D doorRooms id @id=_uid",
            "app/door/updateFacePic X roomFace", "app/door/getWhiteListHouseDetail X whiteDetail housingId @id=_uid",
            "app/door/addChangePic X facePic", "app/door/updateAdminPic E whiteHouses housingId faceUrl>photosUrl @id=_uid",
            "app/door/deleteAdminPic E whiteHouses housingId photosUrl: @id=_uid",
            "app/watch/getHealthDataList L health imei healthDataType startDate{createTime endDate}createTime @id=_uid /resultList",
            "app/watch/getHeartData G devset imei", "app/watch/getBodyTEMP G devset imei", "app/watch/getEnvironTEMP G devset imei",
            "app/watch/getGasData G devset imei", "app/watch/getSos L sos imei @id=_uid", "app/watch/getContacts X watchContacts",
            "app/watch/editContacts X contacts", "app/watch/setPersonInfo U watchUsers imei userName>username bornDate>bornData",
            "app/watch/getWarnMessage L warnings imei? @id=_uid /resultList", "app/watch/getCheckList2 L checks imei /resultList",
            "app/notice/getNoticeList L notices /resultList", "app/live/getLiveList L lives type",
            "app/video/delMyVideo D videos videoId @phone=userPhone", "app/check/getAllCheckVideo L videos approvalStatus:0 /resultList",
            "app/check/checkVideo E videos videoId", "app/check/checkPostState E posts id",
            "app/sv/getSmsVoiceList L svProducts productType /smsVoiceProducts", "app/sv/getSVUseData L svUse phone",
            "app/sv/getSVHistory L payments payAim:sv @id=_uid /resultList", "app/advert/getAdvertProvince L advertAreas level:province",
            "app/advert/getAdvertCity L advertAreas level:city provinceCode", "app/advert/getAdvertArea L advertAreas level:area cityCode",
            "app/advert/getAdvertHouse L housings area=province", "app/advert/getAdvertOrder L payments payAim:advert @id=_uid",
            "app/pay/advertPay P", "app/pay/jaStartPay P", "app/pay/startSvPay P sv", "app/group/getGroup L groups @id=_uid",
            "app/door/getWhiteList L whiteHouses @id=_uid", "app/door/getWhiteListHouse L whiteHouses @id=_uid",
            "*app/user/register X register", "*app/user/getCodeImage X captcha", "app/file/upload X upload",
            "life/home/getBanner L lifeBanners", "life/goods/getLifeType L lifeTypes", "life/cart/getLifeCart X lifeCart",
            "life/goods/getGoodsList L lifeGoods itemName%itemName", "life/goods/getGoodsListById L lifeGoods id=catId",
            "life/goods/getLifeGoodsDetail O lifeGoods itemCode", "life/cart/joinCart X lifeJoin",
            "life/cart/updateLifeCartCount E lifeCart itemCode itemSpecId counts>count @id=_uid",
            "life/cart/deleteLifeGoods D lifeCart itemCode @id=_uid", "life/order/getFreight X freight",
            "life/order/lifeStartOrder X lifeOrder", "life/order/lifeStartPay P",
            "life/order/getLifeOrder L lifeOrders orderStatus~6 @id=_uid", "life/order/getLifeOrderDetail O lifeOrders orderCode @id=_uid",
            "mall/wp-json/user/v1/address X mall mallAddress address", "mall/wp-json/user/v1/invoice X mall mallInvoice invoice",
            "mall/wp-json/shop/v1/shop_cart X mallCart", "mall/wp-json/wxpay/v1/payWallet P",
            "mall/wp-json/order/v1/shop_orders L mallOrders order_status~0 @id=_uid /r",
            "mall/wp-json/order/v1/shop_orderOne O mallOrders oid=id @id=_uid",
            "mall/wp-json/order/v1/shop_cReceipt E mallOrders oid=id order_status:4 @id=_uid",
            "*mall/wp-json/home/v1/get_home X mallHome", "*mall/wp-json/shop/v1/shop_detail X mallGoods",
            "mall/wp-json/app/v1/appLogin X me",
            "*shop/goods/getGoodsList L goods /b", "*shop/goods/getBannerList L shopBanners /b", "*shop/goods/getGoodsDetail O goods id /b",
            "*shop/goods/getGoodsDetailSku O goods id /b.skus", "shop/cart/getCartList L cart @id=_uid /b",
            "shop/address/getAddressList L addresses @id=_uid", "shop/order/getSaleOrder L shopOrders /rl",
            "*shop/msg/getCMsg L customers /i", "*shop/express/getExpressInfo X express", "*shop/express/getExpressDetail X express",
            "shop/cart/addCart X cartAdd", "shop/cart/changeCheckGoods X cartCheck",
            "shop/cart/deleteCartGoods D cart code=product_id @id=_uid",
            "shop/cart/updateGoodsCount E cart code=product_id num>product_num @id=_uid",
            "shop/address/createAddress A addresses @id=user_id", "shop/address/editAddress E addresses id @id=_uid",
            "shop/area/getAreaData L userAreas @id=_uid", "shop/area/bindUserArea X area", "shop/area/editUserArea X area",
            "shop/area/getUserArea L quarters province city region", "shop/area/checkUserBind B userAreas @id=_uid",
            "shop/order/getOrderData L shopOrders order_status~0 order_no? @id=_uid /rl", "shop/order/cancelOrder X cancel",
            "shop/order/confirmOrder X shopOrder", "shop/order/getPayInfo P", "shop/express/getExpNumber L shipments xsdh=order_no",
            "shop/posts/getPostsList L posts service_type type? status? /resultList",
            "shop/posts/publishPosts A posts status:0 host_img>hostImg @nick=username", "shop/posts/getPostsContent O posts id",
            "shop/posts/getPostsDiscussDetail L replies target_id", "shop/posts/replyContent A replies @nick=username @headImg=headImg");
    // cmdSend: the settings each command code writes, and the names they are read back under
    private static final Map<String, String> CMD_SETTINGS = Map.of("4034", "devset interval>elevationInterval",
            "4025", "devset interval>temperatureInterval", "4016", "devset interval>harmfulGasInterval value>harmfulGasDetectTime",
            "4013", "devset value>voltage", "5001", "devset interval>rateInterval", "5002", "devset interval>tempInterval",
            "3010", "sos");
    private static final int[] DIGITS = {0x7b6f, 0x2c97, 0x73e7, 0x73cf, 0x5bc9, 0x79cf, 0x79ef, 0x7292, 0x7bef, 0x7bcf};

    final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, String[]> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq = 10000;
    private HttpServer server;
    Devices devices;
    // the request being answered (requests are answered one at a time)
    private JsonObject p, me;
    private String host;

    /**
     * All records live in memory, seeded from the data file, and every change is lost when the
     * process ends. A real backend keeps its users, devices and orders across restarts.
     */
    Backend(String dataFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String coll : seed.keySet()) {
            List<JsonObject> list = new ArrayList<>();
            seed.getAsJsonArray(coll).forEach(e -> list.add(e.getAsJsonObject()));
            db.put(coll, list);
        }
        for (String line : ROUTES.split("\n")) {
            String[] t = line.split(" ");
            String path = t[0].replace("*", "");
            if (t[0].startsWith("*")) open.add(path);
            routes.put(path, Arrays.copyOfRange(t, 1, t.length));
        }
    }

    void start(int port) throws IOException {
        // Binds only the loopback address, so only clients on this host can reach it. The app's
        // real backend is reached by phones over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    void stop() {
        if (server != null) server.stop(0);
    }

    /** 最近发给该手机号的短信验证码（测试用） */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** 最近发给该手机号的图形验证码（测试用） */
    public synchronized String captchaCode(String phone) {
        return captchas.get(phone);
    }

    /** 不经登录页给该手机号的用户发一个 token（测试用） */
    public synchronized String token(String phone) {
        JsonObject u = find("users", "phone", phone);
        if (u == null) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsInt());
        return token;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("files/") && files.containsKey(path)) {
                out = files.get(path);
                type = or(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                JsonElement res;
                if (!routes.containsKey(path)) status = 404;
                try {
                    res = answer(path, ex, body);
                } catch (Exception e) {
                    res = fail(500, "服务器错误：" + e);
                }
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(String path, HttpExchange ex, byte[] body) throws Exception {
        String[] r = routes.get(path);
        if (r == null) return fail(404, "接口不存在：" + path);
        host = ex.getRequestHeaders().getFirst("Host");
        p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery(), ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9));
        } else if (text.startsWith("{") || text.startsWith("[")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            else p.add("list", json);
        } else {
            form(text);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (empty(token)) token = s(p, "userToken");
        if (empty(token)) token = s(p, "token");
        Integer uid = empty(token) ? null : tokens.get(token);
        if (uid == null && empty(token) && !empty(s(p, "userId"))) uid = Integer.valueOf(s(p, "userId"));
        me = uid == null ? null : find("users", "id", String.valueOf(uid));
        if (me == null && !open.contains(path)) return fail(401, "登录已失效，请重新登录");
        String kind = r[0], coll = r.length > 1 ? r[1] : "";
        String[] args = r.length > 2 ? Arrays.copyOfRange(r, 2, r.length) : new String[0];
        switch (kind) {
            case "L": return wrap(views(coll, page(match(coll, args))), args);
            case "O": case "G": {
                List<JsonObject> found = match(coll, args);
                if (kind.equals("G") && db.containsKey(coll + ".default")) {
                    JsonObject d = db.get(coll + ".default").get(0).deepCopy();
                    keys(args, (req, field) -> d.add(field, p.get(req)));
                    if (!found.isEmpty()) view(coll, found.get(0)).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                    return wrap(d, args);
                }
                return found.isEmpty() ? fail(500, "暂无数据") : wrap(view(coll, found.get(0)), args);
            }
            case "B": return ok(new JsonPrimitive(!match(coll, args).isEmpty()));
            case "T": return ok(new JsonPrimitive(UUID.randomUUID().toString()));
            case "P": return pay(coll);
            case "A": return ok(view(coll, add(coll, args)));
            case "D": {
                List<JsonObject> found = match(coll, args);
                list(coll).removeAll(found);
                return found.isEmpty() ? fail(500, "记录不存在") : ok(new JsonPrimitive(found.size()));
            }
            case "E": case "U": {
                // 常量只盖在写入的记录上，不作查找条件
                List<JsonObject> found = match(coll, Arrays.stream(args).filter(a -> a.startsWith("@") || a.indexOf(':') <= 0).toArray(String[]::new));
                if (found.isEmpty() && kind.equals("E")) return fail(500, "记录不存在");
                if (found.isEmpty()) {
                    JsonObject rec = add(coll, args);
                    keys(args, (req, field) -> rec.add(field, p.get(req)));
                    return ok(view(coll, rec));
                }
                for (JsonObject rec : found) write(rec, args, true);
                return ok(view(coll, found.get(0)));
            }
            default: return special(coll, args);
        }
    }

    // ------------------------------------------------------------------ special handlers

    private JsonElement special(String name, String[] args) throws Exception {
        switch (name) {
            case "login": {
                JsonObject u = find("users", "phone", s(p, "username"));
                if (u == null || !s(u, "password").equals(s(p, "password"))) return fail(500, "账号或密码错误");
                return login(u);
            }
            case "loginCode": {
                JsonObject u = find("users", "phone", s(p, "mobile"));
                if (!checkSms(s(p, "mobile"), s(p, "smsCode"))) return fail(500, "验证码错误或已过期");
                return u == null ? fail(500, "该手机号未注册") : login(u);
            }
            case "sms": {
                String phone = or(s(p, "mobile"), s(p, "phone"));
                if (!phone.matches("\\d{6,15}")) return fail(500, "手机号格式错误");
                if (p.has("code") && !s(p, "code").equalsIgnoreCase(captchas.get(phone))) return fail(500, "图形验证码错误");
                captchas.remove(phone);
                // The code is only kept in the sms map. Tests read it through smsCode, and
                // checkSms consumes it on first success. No text message leaves the process, where
                // the real service sends the code to the phone.
                sms.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(new JsonPrimitive(""), "验证码已发送");
            }
            case "captcha": {
                String phone = s(p, "phone"), code = String.format("%04d", random.nextInt(10000));
                captchas.put(phone, code);
                return ok(new JsonPrimitive(""), Base64.getEncoder().encodeToString(png(code)));
            }
            case "register": {
                String phone = or(s(p, "phone"), s(p, "userPhone"));
                if (!checkSms(phone, or(s(p, "smsCode"), s(p, "registerCode")))) return fail(500, "验证码错误或已过期");
                if (find("users", "phone", phone) != null) return fail(500, "该手机号已注册");
                JsonObject u = obj("id", ++seq, "phone", phone, "password", s(p, "password"),
                        "nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "headImg", or(s(p, "pictureUrl"), ""),
                        "gender", "1", "place", "", "bornData", "", "tenantId", 1, "userType", 1, "roleId", 1);
                list("users").add(u);
                return ok(view("users", u));
            }
            case "forget": {
                JsonObject u = find("users", "phone", s(p, "phone"));
                if (!checkSms(s(p, "phone"), s(p, "smsCode"))) return fail(500, "验证码错误或已过期");
                if (u == null) return fail(500, "该手机号未注册");
                u.addProperty("password", s(p, "password"));
                return ok(new JsonPrimitive(""), "密码已修改");
            }
            case "verifySms":
                return checkSms(s(p, "userPhone"), s(p, "registerCode")) ? ok(view("users", me)) : fail(500, "验证码错误或已过期");
            case "changePhone": {
                String phone = s(p, "userPhone");
                if (!checkSms(phone, s(p, "registerCode"))) return fail(500, "验证码错误或已过期");
                if (find("users", "phone", phone) != null) return fail(500, "该手机号已注册");
                me.addProperty("phone", phone);
                return ok(obj("user", view("users", me)));
            }
            case "me": {
                String[][] alias = {{"userName", "nick"}, {"userSex", "gender"}, {"pictureUrl", "headImg"}, {"birthDay", "bornData"},
                        {"bornDate", "bornData"}, {"address", "place"}, {"userGesture", "gesture"}, {"pushToken", "pushToken"},
                        {"nick", "nick"}, {"headImg", "headImg"}, {"gender", "gender"}, {"state", "state"}};
                for (String[] a : alias) if (p.has(a[0]) && !p.get(a[0]).isJsonNull()) me.add(a[1], p.get(a[0]));
                if ("0".equals(s(me, "state"))) tokens.values().removeIf(id -> id == me.get("id").getAsInt());
                return ok(view("users", me));
            }
            case "logout":
                tokens.values().removeIf(id -> id == me.get("id").getAsInt());
                return ok(new JsonPrimitive(""));
            case "appInfo": return ok(list("appInfo").get(0));
            case "tenant": {
                me.add("tenantId", p.get("tenantId"));
                return ok(obj("apply", obj("userId", me.get("id"), "userType", me.get("userType"))));
            }
            case "putEar": {
                if (find("earStock", "macAddress", s(p, "macAddress")) != null) return fail(500, "耳机已入库");
                list("earStock").add(obj("macAddress", s(p, "macAddress"), "createTime", now()));
                return ok(new JsonPrimitive(""), "入库成功");
            }
            case "products": {
                JsonArray products = new JsonArray();
                for (JsonObject pr : list("products")) {
                    JsonObject v = pr.deepCopy();
                    v.addProperty("bought", mine("devices").stream().filter(d -> s(d, "equipmentId").equals(s(pr, "id"))).count());
                    products.add(v);
                }
                return ok(obj("appHomeProduct", products, "carouselMap", views("banners", list("banners"))));
            }
            case "hadBind": {
                JsonObject data = new JsonObject();
                for (String role : new String[]{"manage", "bind", "share"}) {
                    JsonArray devs = new JsonArray();
                    for (JsonObject d : mine("devices"))
                        if (s(d, "equipmentId").equals(s(p, "id")) && s(d, "role").equals(role)) devs.add(view("devices", d));
                    data.add(role + "List", obj("resultList", devs, "total", devs.size()));
                }
                return ok(data);
            }
            case "bind": {
                JsonObject d = find("devices", "imei", s(p, "imei"));
                if (d == null) return fail(500, "设备不存在，请核对IMEI");
                if (d.has("_uid")) return fail(500, d.get("_uid").equals(me.get("id")) ? "设备已绑定" : "设备已被其他用户绑定");
                d.add("_uid", me.get("id"));
                d.addProperty("role", "bind");
                return ok(view("devices", d), "绑定成功");
            }
            case "unbind": {
                JsonObject d = find("devices", "imei", s(p, "imei"));
                if (d == null || !me.get("id").equals(d.get("_uid"))) return fail(500, "未绑定该设备");
                d.remove("_uid");
                d.remove("role");
                d.remove("groupId");
                return ok(new JsonPrimitive(""), "解绑成功");
            }
            case "unbindBand": { // 解除关系，手环也离开该用户的设备列表
                List<JsonObject> relations = match("relations", args), bands = match("devices", args);
                if (relations.isEmpty() && bands.isEmpty()) return fail(500, "记录不存在");
                list("relations").removeAll(relations);
                for (JsonObject d : bands) Arrays.asList("_uid", "role", "groupId").forEach(d::remove);
                return ok(new JsonPrimitive(relations.size() + bands.size()));
            }
            case "cmd": {
                String imei = s(p, "imei"), code = s(p, "code");
                JsonObject d = find("devices", "imei", imei);
                if (d == null || !me.get("id").equals(d.get("_uid"))) return fail(500, "设备不存在或未绑定");
                String[] setting = CMD_SETTINGS.getOrDefault(code, "").split(" ");
                if (!setting[0].isEmpty()) {
                    List<JsonObject> found = match(setting[0], new String[]{"imei"});
                    JsonObject rec = found.isEmpty() ? add(setting[0], new String[0]) : found.get(0);
                    write(rec, Arrays.copyOfRange(setting, 1, setting.length), false);
                    rec.remove("code");
                }
                JsonObject cmd = p.deepCopy();
                cmd.addProperty("code", code);
                cmd.remove("token");
                // The command reaches a device only when a Devices object is attached. With
                // devices null, only the stored setting changes and the reply still says the
                // command was sent. The real backend delivers commands to the device itself.
                if (devices != null) devices.command(imei, cmd);
                return ok(new JsonPrimitive(""), "指令已发送");
            }
            case "mass": {
                JsonElement imeis = p.get("imeis");
                for (String imei : values(imeis)) {
                    JsonObject d = find("devices", "imei", imei);
                    if (d == null || !me.get("id").equals(d.get("_uid"))) continue;
                    list("messages").add(obj("imei", imei, "content", s(p, "content"), "createTime", now(), "_uid", me.get("id")));
                    // As with cmd, nothing is delivered to a device unless devices is attached.
                    // The message is still stored and the request answers as sent.
                    if (devices != null) devices.command(imei, obj("code", "3015", "imei", imei, "content", s(p, "content")));
                }
                return ok(new JsonPrimitive(""), "发送成功");
            }
            case "bandInfo": { // 手环还没有个人资料时 braceletInfo 为 null
                List<JsonObject> found = match("bracelets", new String[]{"macAddress", "@id=_uid"});
                return ok(obj("braceletInfo", found.isEmpty() ? JsonNull.INSTANCE : view("bracelets", found.get(0))));
            }
            case "watchContacts": {
                List<JsonObject> found = match("contacts", new String[]{"imei", "@id=_uid"});
                return ok(obj("isOpen", found.isEmpty() ? 0 : Integer.parseInt(or(s(found.get(0), "isOpen"), "0")), "contactList", views("contacts", found)));
            }
            case "contacts": {
                String imei = s(p, "imei");
                list("contacts").removeIf(c -> s(c, "imei").equals(imei) && me.get("id").equals(c.get("_uid")));
                for (JsonElement c : p.has("contactInfoList") ? p.getAsJsonArray("contactInfoList") : new JsonArray()) {
                    JsonObject rec = c.getAsJsonObject().deepCopy();
                    rec.addProperty("id", String.valueOf(++seq));
                    rec.addProperty("imei", imei);
                    rec.add("_uid", me.get("id"));
                    list("contacts").add(rec);
                }
                return ok(new JsonPrimitive(""));
            }
            case "approve": {
                JsonObject c = find("checks", "formId", or(s(p, "formId"), s(p, "leaveId")));
                if (c == null) return fail(500, "记录不存在");
                c.add("state", p.get("result"));
                if (!c.has("flows")) c.add("flows", new JsonArray());
                c.getAsJsonArray("flows").add(obj("state", p.get("result"), "reason", or(s(p, "reason"), s(p, "auditInfo"))));
                return ok(view("checks", c));
            }
            case "checkDetail": {
                JsonObject c = find("checks", "formId", s(p, "formId"));
                if (c == null) return fail(500, "暂无数据");
                return ok(obj("form", view("checks", c), "flows", c.has("flows") ? c.get("flows") : new JsonArray()));
            }
            case "flowConfirm": {
                JsonObject card = find("cards", "cardNumber", s(p, "cardNumber"));
                if (card == null) return fail(500, "卡号不存在");
                String old = s(card, "effectiveEndTime");
                JsonObject mode = obj("oldPackageEndTime", old, "packageEndTime", LocalDate.parse(old).plusMonths(1).toString());
                JsonArray modes = new JsonArray();
                modes.add(mode);
                JsonArray rel = new JsonArray();
                rel.add(obj("effectiveMode", modes));
                return ok(obj("body", obj("goodsRelevance", rel)));
            }
            case "videoStats": {
                List<JsonObject> mine = match("videos", new String[]{"@phone=userPhone"});
                int likes = 0;
                for (JsonElement v : views("videos", mine)) likes += v.getAsJsonObject().get("agreeNumber").getAsInt();
                String phone = s(me, "phone");
                long fans = list("follows").stream().filter(f -> s(f, "followUserPhone").equals(phone) && s(f, "status").equals("1")).count();
                long follows = list("follows").stream().filter(f -> s(f, "followPostPhone").equals(phone) && s(f, "status").equals("1")).count();
                return ok(obj("resultList", views("videos", mine), "likeNumber", likes, "fansNumber", fans, "followNumber", follows));
            }
            case "liked": {
                Set<String> ids = new HashSet<>();
                for (JsonObject l : match("likes", new String[]{"@phone=userPhone", "isLike:1"})) ids.add(s(l, "videoId"));
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject v : list("videos")) if (ids.contains(s(v, "videoId"))) videos.add(v);
                return ok(obj("resultList", views("videos", videos), "total", videos.size()));
            }
            case "raise": case "bid": {
                JsonObject ad = find("adverts", "id", s(p, "advertId"));
                if (ad == null) return fail(500, "广告位不存在");
                // 再次出价的 amount 是加价金额
                double amount = Double.parseDouble(s(p, "amount")) + (name.equals("raise") ? Double.parseDouble(s(ad, "maxPrice")) : 0);
                if (amount <= Double.parseDouble(s(ad, "maxPrice"))) return fail(500, "出价须高于当前最高价");
                ad.addProperty("maxPrice", String.format(Locale.US, "%.2f", amount));
                JsonObject bid = obj("id", ++seq, "advertId", s(p, "advertId"), "cityCode", or(s(p, "cityCode"), s(p, "districtCode")),
                        "payPrice", s(ad, "maxPrice"), "username", s(me, "nick"), "headImg", s(me, "headImg"), "createTime", now(),
                        "name", s(ad, "name"), "cover", s(ad, "cover"), "earnestMoney", s(ad, "earnestMoney"),
                        "auctionEndTime", s(ad, "auctionEndTime"), "status", 2, "_uid", me.get("id"));
                list("bids").add(bid);
                return ok(view("bids", bid), "出价成功");
            }
            case "advertMoney": {
                JsonObject ad = find("adverts", "id", s(p, "advertId"));
                if (ad == null) return fail(500, "广告位不存在");
                double total = Double.parseDouble(s(ad, "maxPrice")) * Math.max(1, Integer.parseInt(or(s(p, "period"), "1")));
                return ok(obj("totalPrice", String.format(Locale.US, "%.2f", total)));
            }
            case "advertCart": {
                for (JsonElement e : p.has("list") ? p.getAsJsonArray("list") : new JsonArray()) {
                    JsonObject rec = e.getAsJsonObject().deepCopy();
                    long days = 1;
                    try {
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        days = Math.max(1, (f.parse(s(rec, "endTime")).getTime() - f.parse(s(rec, "startTime")).getTime()) / 86400000L + 1);
                    } catch (Exception ignored) {
                        // 日期不全时按一天计
                    }
                    String fee = String.format(Locale.US, "%.2f", days * Math.max(1, Integer.parseInt(or(s(rec, "lengths"), "1"))) * 0.5);
                    rec.add("id", new JsonPrimitive(++seq));
                    rec.addProperty("fee", fee);
                    rec.addProperty("feeAmount", fee);
                    rec.addProperty("feeState", 0);
                    rec.addProperty("state", 0);
                    rec.add("_uid", me.get("id"));
                    list("advertCart").add(rec);
                }
                return ok(new JsonPrimitive(""));
            }
            case "roomApply": {
                JsonObject room = find("rooms", "id", s(p, "roomId")), unit = find("units", "id", s(room, "unitId"));
                JsonObject building = find("buildings", "id", s(unit, "buildingId")), house = find("housings", "id", s(building, "housingId"));
                if (room == null) return fail(500, "房间不存在");
                JsonObject rec = add("doorRooms", new String[]{"bindState:1"});
                rec.remove("roomName");
                put(rec, "name", s(house, "name") + s(building, "building") + s(unit, "unit") + s(room, "roomNo"), "building", s(building, "building"),
                        "unit", s(unit, "unit"), "roomNo", s(room, "roomNo"), "imei", s(house, "imei"));
                return ok(view("doorRooms", rec), "提交成功");
            }
            case "roomCheck": {
                JsonObject r = find("doorRooms", "id", s(p, "id"));
                if (r == null || match("doorRooms", new String[]{"roomId:" + s(r, "roomId"), "type:0", "bindState:2", "@id=_uid"}).isEmpty())
                    return fail(500, "不是业主，无法审核");
                r.addProperty("bindState", "true".equals(s(p, "pass")) ? 2 : 3);
                r.addProperty("remark", s(p, "desc"));
                return ok(view("doorRooms", r));
            }
            case "roomFace": {
                JsonObject r = find("doorRooms", "id", s(p, "id"));
                if (r == null || !me.get("id").equals(r.get("_uid"))) return fail(500, "记录不存在");
                byte[] pic = Base64.getMimeDecoder().decode(s(p, "dyFacePic"));
                JsonObject faces = empty(s(r, "dyFacePic")) ? new JsonObject() : JsonParser.parseString(s(r, "dyFacePic")).getAsJsonObject();
                // 照片能解码才算注册成功
                faces.add(s(p, "dyFacePicKey"), obj("pic", store("face.jpg", pic), "remark",
                        ImageIO.read(new ByteArrayInputStream(pic)) == null ? "register failed" : "register ok"));
                r.addProperty("dyFacePic", faces.toString());
                return ok(view("doorRooms", r));
            }
            case "whiteDetail": { // 名单上的房屋还没加白名单照片时，详情为空
                List<JsonObject> found = match("whiteHouses", args);
                if (found.isEmpty()) return fail(500, "暂无数据");
                return ok(found.get(0).has("photosUrl") ? view("whiteHouses", found.get(0)) : JsonNull.INSTANCE);
            }
            case "facePic": { // flagstr：0 添加（详情为空时），1 更换
                List<JsonObject> found = match("whiteHouses", new String[]{"housingId", "@id=_uid"});
                JsonObject w = found.isEmpty() ? null : found.get(0);
                boolean add = s(p, "flagstr").equals("0");
                if (w == null || !add && !w.has("photosUrl")) return fail(500, "暂无数据");
                if (add && w.has("photosUrl")) return fail(500, "照片已添加");
                w.addProperty("photosUrl", empty(s(p, "picBase64")) ? "" : store("face.jpg", Base64.getMimeDecoder().decode(s(p, "picBase64"))));
                return ok(view("whiteHouses", w));
            }
            case "upload":
                return p.has("_file") ? ok(new JsonPrimitive(store(s(p, "_name"), Base64.getDecoder().decode(s(p, "_file"))))) : fail(500, "没有文件");
            case "lifeCart": {
                JsonArray groups = new JsonArray();
                List<JsonObject> items = mine("lifeCart");
                if (!items.isEmpty()) groups.add(obj("info", views("lifeCart", items)));
                return ok(groups);
            }
            case "lifeJoin": {
                JsonObject g = find("lifeGoods", "itemCode", s(p, "itemCode")), spec = null;
                if (g != null) for (JsonElement e : g.getAsJsonArray("itemSpecs")) if (s(e.getAsJsonObject(), "id").equals(s(p, "itemSpecId"))) spec = e.getAsJsonObject();
                if (spec == null) return fail(500, "商品不存在");
                List<JsonObject> found = match("lifeCart", new String[]{"itemCode", "itemSpecId", "@id=_uid"});
                JsonObject item = found.isEmpty() ? add("lifeCart", new String[0]) : found.get(0);
                int count = (item.has("count") ? item.get("count").getAsInt() : 0) + Integer.parseInt(or(s(p, "counts"), "1"));
                put(item, "itemCode", s(g, "itemCode"), "itemName", s(g, "itemName"), "itemSpecId", s(spec, "id"),
                        "itemSpecName", s(spec, "name"), "price", spec.get("price"), "url", s(g, "url"), "count", count);
                item.remove("counts");
                return ok(view("lifeCart", item), "已加入购物车");
            }
            case "freight": return ok(new JsonPrimitive(freight(Double.parseDouble(or(s(p, "totalAmount"), "0")))));
            case "lifeOrder": {
                JsonObject addr = find("addresses", "id", s(p, "userAddessId"));
                JsonArray items = new JsonArray();
                double total = 0;
                for (JsonElement e : p.has("ItemList") ? p.getAsJsonArray("ItemList") : new JsonArray()) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject g = find("lifeGoods", "itemCode", s(it, "itemCode")), spec = null;
                    if (g != null) for (JsonElement x : g.getAsJsonArray("itemSpecs")) if (s(x.getAsJsonObject(), "id").equals(s(it, "itmeSpecId"))) spec = x.getAsJsonObject();
                    if (spec == null) return fail(500, "商品不存在");
                    int n = Integer.parseInt(or(s(it, "buyCounts"), "1"));
                    total += spec.get("price").getAsDouble() * n;
                    items.add(obj("itemName", s(g, "itemName"), "itemSpec", s(spec, "name"), "price", s(spec, "price"), "buyCounts", n, "url", s(g, "url")));
                    list("lifeCart").removeAll(match("lifeCart", new String[]{"@id=_uid", "itemCode:" + s(it, "itemCode"), "itemSpecId:" + s(it, "itmeSpecId")}));
                }
                if (items.size() == 0) return fail(500, "请选择商品");
                String code = "L" + System.currentTimeMillis() + (++seq);
                list("lifeOrders").add(obj("orderCode", code, "orderStatus", 0, "totalAmount", String.format(Locale.US, "%.2f", total),
                        "realPayAmount", String.format(Locale.US, "%.2f", total + Double.parseDouble(freight(total))), "createdTime", String.valueOf(System.currentTimeMillis()),
                        "createTime", now(), "payTime", "", "agentName", "社区便利店", "userAddess", addr == null ? "" : s(addr, "detail"),
                        "items", items, "_uid", me.get("id")));
                JsonArray codes = new JsonArray();
                codes.add(code);
                return ok(codes);
            }
            case "shopOrder": {
                JsonObject addr = find("addresses", "id", s(p, "address_id"));
                JsonArray items = new JsonArray();
                double total = 0;
                for (JsonElement e : p.has("carts") ? p.getAsJsonArray("carts") : new JsonArray()) {
                    JsonObject it = e.isJsonObject() ? e.getAsJsonObject() : obj("product_id", e.getAsString());
                    JsonObject sku = sku(s(it, "product_id"));
                    if (sku == null) return fail(500, "商品不存在");
                    int n = Integer.parseInt(or(s(it, "product_num"), "1"));
                    total += Double.parseDouble(s(sku, "price")) * n;
                    items.add(obj("product_icon", s(sku, "img"), "product_name", s(sku, "title"), "product_price", s(sku, "price"), "product_num", n, "create_time", now()));
                    list("cart").removeIf(c -> s(c, "product_id").equals(s(it, "product_id")) && me.get("id").equals(c.get("_uid")));
                }
                if (items.size() == 0) return fail(500, "请选择商品");
                String no = "S" + System.currentTimeMillis() + (++seq);
                list("shopOrders").add(obj("order_no", no, "order_status", "1", "pay_status", "0", "pay_type", "",
                        "total_price", String.format(Locale.US, "%.2f", total), "create_time", now(), "create_date", now().substring(0, 10),
                        "user_phone", s(me, "phone"), "user_address", addr == null ? "" : s(addr, "detail"), "order_item_dolist", items,
                        "order_item_volist", items, "_uid", me.get("id")));
                return ok(obj("order_no", no));
            }
            case "cancel": {
                String no = s(p, "order_no");
                for (JsonObject o : mine("shopOrders")) if (s(o, "order_no").equals(no)) {
                    o.addProperty("order_status", "6");
                    return ok(new JsonPrimitive(""), "订单已取消");
                }
                for (JsonObject o : mine("lifeOrders")) if (s(o, "orderCode").equals(no)) {
                    o.addProperty("orderStatus", 4);
                    return ok(new JsonPrimitive(""), "订单已取消");
                }
                return fail(500, "订单不存在");
            }
            case "cartAdd": {
                JsonObject sku = sku(s(p, "code"));
                if (sku == null) return fail(500, "商品不存在");
                List<JsonObject> found = match("cart", new String[]{"code=product_id", "@id=_uid"});
                JsonObject c = found.isEmpty() ? add("cart", new String[0]) : found.get(0);
                int n = (c.has("product_num") ? c.get("product_num").getAsInt() : 0) + Integer.parseInt(or(s(p, "num"), "1"));
                c.remove("code");
                c.remove("num");
                put(c, "product_id", s(sku, "code"), "product_name", s(sku, "title"), "product_icon", s(sku, "img"),
                        "product_price", s(sku, "price"), "product_num", n, "check", true);
                return ok(view("cart", c), "已加入购物车");
            }
            case "cartCheck": {
                List<String> codes = values(p.get("codes"));
                for (JsonObject c : mine("cart")) c.addProperty("check", codes.contains(s(c, "product_id")));
                return ok(new JsonPrimitive(""));
            }
            case "area": {
                if ("1".equals(s(p, "isDefault"))) for (JsonObject a : mine("userAreas")) a.addProperty("isDefault", 0);
                List<JsonObject> found = empty(s(p, "id")) ? new ArrayList<>() : match("userAreas", new String[]{"id", "@id=_uid"});
                JsonObject a = found.isEmpty() ? add("userAreas", new String[0]) : found.get(0);
                write(a, new String[0], false);
                return ok(view("userAreas", a));
            }
            case "mall": return mall(args[0], args[1]);
            case "mallCart": return mallCart();
            case "mallHome": {
                JsonArray goods = new JsonArray();
                for (JsonObject g : list("goods")) goods.add(obj("pid", g.get("id"), "title", s(g, "title"), "imgSrc", s(g, "img"), "price", s(g, "price"), "zhus", s(g, "description")));
                JsonArray home = new JsonArray();
                home.add(obj("dataType", "home", "dataTitle", "推荐", "loopList", views("shopBanners", list("shopBanners")),
                        "recommendList", goods, "superList", goods, "otherList", goods));
                return ok(home);
            }
            case "mallGoods": {
                JsonObject g = find("goods", "id", s(p, "pid"));
                return g == null ? fail(500, "商品不存在") : ok(mallGoods(g));
            }
            case "express": {
                // 订单都未支付，没有发出的快递：查询结果为空
                return obj("showapi_res_code", 0, "showapi_res_body", obj("data", new JsonArray(), "logo", "", "mailNo", s(p, "number"), "expTextName", ""));
            }
            default: return fail(500, "未实现：" + name);
        }
    }

    /** wp-json 的地址、发票：type 为 get/add/edit/delete，记录在 field 字段中以 JSON 文本提交，以 uid 区分 */
    private JsonElement mall(String coll, String field) {
        String type = s(p, "type");
        if (type.equals("get")) return ok(obj("info", views(coll, mine(coll))));
        if (type.equals("add")) {
            JsonObject rec = JsonParser.parseString(s(p, field)).getAsJsonObject();
            rec.addProperty("uid", String.valueOf(++seq));
            rec.add("_uid", me.get("id"));
            list(coll).add(rec);
            return ok(view(coll, rec));
        }
        List<JsonObject> found = match(coll, new String[]{"uid", "@id=_uid"});
        if (found.isEmpty()) return fail(500, "记录不存在");
        if (type.equals("delete")) {
            list(coll).removeAll(found);
            return ok(new JsonPrimitive(""));
        }
        JsonObject changes = JsonParser.parseString(s(p, field)).getAsJsonObject();
        changes.remove("uid");
        changes.entrySet().forEach(e -> found.get(0).add(e.getKey(), e.getValue()));
        return ok(view(coll, found.get(0)));
    }

    private JsonElement mallCart() {
        String type = s(p, "type");
        if (type.equals("get")) {
            JsonObject res = ok(new JsonPrimitive(""));
            res.add("records", views("mallCart", mine("mallCart")));
            return res;
        }
        if (type.equals("add")) {
            JsonObject g = find("goods", "id", s(p, "pid"));
            if (g == null) return fail(500, "商品不存在");
            JsonObject goods = mallGoods(g);
            JsonArray skus = goods.getAsJsonArray("skus");
            int k = Math.min(Integer.parseInt(or(s(p, "kid"), "0")), skus.size() - 1);
            JsonObject sku = skus.get(k).getAsJsonObject();
            JsonObject c = add("mallCart", new String[0]);
            put(c, "post_id", s(g, "id"), "post_title", s(g, "title"), "post_price", s(sku, "price"),
                    "quantity", Integer.parseInt(or(s(p, "quantity"), "1")), "post_skus", sku);
            c.remove("pid");
            c.remove("kid");
            c.remove("type");
            return ok(view("mallCart", c));
        }
        List<JsonObject> found = match("mallCart", new String[]{"cid=id", "@id=_uid"});
        if (found.isEmpty() && p.has("cid") && s(p, "cid").startsWith("[")) {
            p.add("cid", JsonParser.parseString(s(p, "cid")));
            found = match("mallCart", new String[]{"cid=id", "@id=_uid"});
        }
        if (found.isEmpty()) return fail(500, "记录不存在");
        if (type.equals("number")) found.get(0).add("quantity", new JsonPrimitive(Integer.parseInt(s(p, "quantity"))));
        else list("mallCart").removeAll(found);
        return ok(new JsonPrimitive(""));
    }

    private JsonObject mallGoods(JsonObject g) {
        JsonArray skus = new JsonArray();
        JsonArray src = g.getAsJsonArray("skus");
        for (int i = 0; i < src.size(); i++) {
            JsonObject s = src.get(i).getAsJsonObject();
            skus.add(obj("attrsData", s(s, "title"), "price", s(s, "price"), "imgSrc", s(s, "img"), "sIndex", i));
        }
        return obj("pid", g.get("id"), "title", s(g, "title"), "zhus", s(g, "description"), "zimg", g.get("spuImgList"),
                "content", g.get("spuDetailImgList"), "skus", skus);
    }

    /** 下单支付：记一笔待支付的账，返回交给微信/支付宝 SDK 的订单信息；没有任何途径把它变成已支付 */
    private JsonElement pay(String aim) throws Exception {
        String no = or(or(s(p, "orderNo"), s(p, "order_no")), or(s(p, "order_id"), "P" + System.currentTimeMillis() + (++seq)));
        String amount = or(or(s(p, "amount"), s(p, "totalAmount")), or(s(p, "payAmount"), or(s(p, "totalMoney"), s(p, "total_price"))));
        String type = or(or(s(p, "payType"), s(p, "pay_type")), s(p, "paytype"));
        String subject = or(or(s(p, "goodsDescribe"), s(p, "subject")), or(s(p, "payAim"), "订单" + no));
        // 两步支付（先下单再取支付参数）的第二步不再记账
        if (find("payments", "orderNo", no) == null) list("payments").add(obj("orderNo", no, "cardNumber", or(s(p, "cardNumber"), "advert".equals(s(p, "payAim")) ? no : ""), "productName", subject, "payAmount", amount,
                "payPlatform", type.startsWith("ALI") ? 2 : 1, "platformStatus", "NOTPAY", "payAim", or(s(p, "payAim"), aim),
                "advertId", s(p, "advertId"), "phone", or(s(p, "phone"), s(me, "phone")), "createTime", now(), "updateTime", now(), "_uid", me.get("id")));
        String nonce = UUID.randomUUID().toString().substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // Unlike a WeChat Pay prepay order, prepayId here is just "wx" followed by the order
        // number. For order P123 that gives wxP123. paySign is a SHA-1 hex digest over order
        // number, nonce, timestamp and amount, not a signature made with a merchant key.
        JsonObject wx = obj("appId", "standin", "partnerId", "standin", "prepayId", "wx" + no, "nonceStr", nonce, "timeStamp", ts,
                "packAge", "Sign=WXPay", "paySign", sha1(no + nonce + ts + amount));
        String biz = obj("out_trade_no", no, "total_amount", amount, "subject", subject, "product_code", "QUICK_MSECURITY_PAY").toString();
        JsonObject data = wx.deepCopy();
        // Alipay's app-pay order string carries an RSA2 signature made with the merchant's private
        // key. Here sign is the SHA-1 hex digest of biz_content, even though sign_type says RSA2,
        // so no Alipay check is met.
        put(data, "orderId", no, "order_no", no, "orderNo", no, "data", wx, "orderInfo", "app_id=standin&biz_content="
                + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(now(), "UTF-8") + "&version=1.0&sign=" + sha1(biz));
        return ok(data, "待支付");
    }

    // ------------------------------------------------------------------ table engine

    private interface KeyFn {
        void apply(String req, String field);
    }

    /** 参数键：req / req=field 形式的参数（不含比较、常量、改名） */
    private static void keys(String[] args, KeyFn fn) {
        for (String a : args) {
            if (a.matches("\\w+(=\\w+)?")) {
                String[] kv = a.split("=");
                fn.apply(kv[0], kv.length > 1 ? kv[1] : kv[0]);
            }
        }
    }

    private List<JsonObject> match(String coll, String[] args) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : list(coll)) if (matches(rec, args)) out.add(rec);
        return out;
    }

    private boolean matches(JsonObject rec, String[] args) {
        for (String a : args) {
            if (a.startsWith("/") || a.startsWith("#") || a.contains(">")) continue;
            if (a.startsWith("@")) {
                // is_root=1：管理员查看（销售订单详情），不限本人的记录
                if (s(p, "is_root").equals("1")) continue;
                String[] kv = a.substring(1).split("=");
                if (me == null || !s(me, kv[0]).equals(s(rec, kv[1]))) return false;
                continue;
            }
            int c = a.indexOf(':');
            if (c > 0) {
                if (!s(rec, a.substring(0, c)).equals(a.substring(c + 1))) return false;
                continue;
            }
            boolean optional = a.endsWith("?");
            String[] t = a.replace("?", "").split("(?=[=^{}%~])|(?<=[=^{}%~])");
            String req = t[0], op = t.length > 1 ? t[1] : "=", field = t.length > 2 ? t[2] : req;
            String want = s(p, req), have = s(rec, field);
            if (op.equals("~")) {
                if (want.equals(field)) continue;
                field = req;
                have = s(rec, field);
            }
            // 空键找不到记录；可选条件与范围、搜索条件缺省时不限
            if (want.isEmpty()) {
                if (op.equals("=") && !optional) return false;
                continue;
            }
            boolean ok;
            switch (op) {
                case "^": ok = have.startsWith(want); break;
                case "{": ok = have.compareTo(want) >= 0; break;
                case "}": ok = have.compareTo(want) <= 0; break;
                case "%": ok = !have.isEmpty() && (have.contains(want) || want.contains(have)); break;
                default: ok = values(p.get(req)).contains(have)
                        || rec.get(field) instanceof JsonArray && values(rec.get(field)).stream().anyMatch(values(p.get(req))::contains);
            }
            if (!ok) return false;
        }
        return true;
    }

    private JsonObject add(String coll, String[] args) {
        JsonObject rec = new JsonObject();
        String idKey = "id";
        for (String a : args) if (a.startsWith("#")) idKey = a.substring(1);
        rec.addProperty(idKey, ++seq);
        rec.addProperty("createTime", now());
        if (me != null) rec.add("_uid", me.get("id"));
        write(rec, args, false);
        list(coll).add(rec);
        return rec;
    }

    /** 把请求参数写入记录：改名、常量、调用者字段；edit 时不写匹配键 */
    private void write(JsonObject rec, String[] args, boolean edit) {
        Set<String> skip = new HashSet<>(Arrays.asList("token", "userToken", "Authorization"));
        if (edit) skip.add("id");
        Map<String, String> rename = new LinkedHashMap<>();
        for (String a : args) {
            if (a.contains(">")) rename.put(a.split(">")[0], a.split(">")[1]);
            else if (edit && a.matches("\\w+(=\\w+)?")) skip.add(a.split("=")[0]);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (skip.contains(e.getKey()) || e.getKey().startsWith("_")) continue;
            rec.add(rename.getOrDefault(e.getKey(), e.getKey()), e.getValue());
        }
        for (String a : args) {
            int c = a.indexOf(':');
            if (a.startsWith("@") && me != null) {
                String[] kv = a.substring(1).split("=");
                rec.add(kv[1], me.get(kv[0]));
            } else if (c > 0 && !a.startsWith("/")) {
                rec.addProperty(a.substring(0, c), a.substring(c + 1));
            }
        }
    }

    private List<JsonObject> page(List<JsonObject> all) {
        int size = Integer.parseInt(or(or(s(p, "pageSize"), s(p, "page_size")), or(s(p, "size"), or(s(p, "limit"), "0"))));
        int num = Integer.parseInt(or(or(s(p, "pageNum"), s(p, "page_num")), or(s(p, "current"), or(s(p, "currentPage"), "1"))));
        if (size <= 0) return all;
        int from = Math.min(all.size(), Math.max(0, num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonElement wrap(JsonElement data, String[] args) {
        String w = "d";
        for (String a : args) if (a.startsWith("/")) w = a.substring(1);
        if (w.equals("b")) return data;
        if (w.startsWith("b.")) return data.getAsJsonObject().get(w.substring(2));
        if (w.equals("r") || w.equals("rl") || w.equals("i")) {
            JsonObject res = ok(new JsonPrimitive(""));
            res.add(w.equals("r") ? "records" : w.equals("rl") ? "result_list" : "items", data);
            return res;
        }
        if (w.equals("d")) return ok(data);
        String[] path = w.split("\\.");
        JsonElement inner = data;
        for (int i = path.length - 1; i >= 0; i--) {
            JsonObject o = obj(path[i], inner);
            if (i == 0 && data.isJsonArray()) o.addProperty("total", data.getAsJsonArray().size());
            inner = o;
        }
        return ok(inner);
    }

    private JsonArray views(String coll, List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        for (JsonObject r : recs) a.add(view(coll, r));
        return a;
    }

    /** 输出的记录：去掉内部字段，设备带上产品信息，帖子带上回复数 */
    private JsonObject view(String coll, JsonObject rec) {
        JsonObject v = rec.deepCopy();
        v.keySet().removeIf(k -> k.startsWith("_") || k.equals("password"));
        if (coll.equals("devices")) {
            JsonObject pr = find("products", "id", s(rec, "equipmentId"));
            if (pr != null) put(v, "productName", s(pr, "productName"), "cname", s(pr, "productName"),
                    "categoryName", s(pr, "productName"), "imgUrl", s(pr, "imgUrl"), "mallSpuId", pr.get("mallSpuId"));
            v.addProperty("relationId", rec.get("id").getAsInt());
            if (!v.has("location")) v.addProperty("location", s(rec, "address"));
        } else if (coll.equals("videos")) {
            // 赞和关注按提问的用户从点赞、关注记录算出；赞数是种子的赞数加上之后点的赞
            String phone = s(me, "phone");
            v.addProperty("agreeNumber", (rec.has("agreeNumber") ? rec.get("agreeNumber").getAsInt() : 0) + list("likes").stream()
                    .filter(l -> s(l, "videoId").equals(s(rec, "videoId")) && s(l, "isLike").equals("1")).count());
            v.addProperty("isLike", list("likes").stream().anyMatch(l -> s(l, "videoId").equals(s(rec, "videoId"))
                    && s(l, "userPhone").equals(phone) && s(l, "isLike").equals("1")) ? 1 : 0);
            v.addProperty("isFollow", list("follows").stream().anyMatch(f -> s(f, "followUserPhone").equals(s(rec, "userPhone"))
                    && s(f, "followPostPhone").equals(phone) && s(f, "status").equals("1")) ? 1 : 0);
        } else if (coll.equals("posts")) {
            v.addProperty("count", list("replies").stream().filter(r -> s(r, "target_id").equals(s(rec, "id"))).count());
        }
        return v;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject login(JsonObject u) {
        if ("0".equals(s(u, "state"))) return fail(500, "账号已注销");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsInt());
        JsonObject res = ok(view("users", u), "登录成功");
        res.addProperty("authorization", token);
        return res;
    }

    private boolean checkSms(String phone, String code) {
        boolean ok = !empty(code) && code.equals(sms.get(phone));
        if (ok) sms.remove(phone);
        return ok;
    }

    private String store(String name, byte[] data) {
        String key = "files/" + (++seq) + "-" + (empty(name) ? "file" : name.replaceAll("[^\\w.-]", "_"));
        files.put(key, data);
        return "http://" + host + "/" + key;
    }

    private JsonObject sku(String code) {
        for (JsonObject g : list("goods"))
            for (JsonElement e : g.getAsJsonArray("skus")) if (s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    private static String freight(double total) {
        return total >= 49 ? "0.00" : "6.00";
    }

    JsonObject device(String imei) {
        return find("devices", "imei", imei);
    }

    public List<JsonObject> list(String coll) {
        return db.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    private List<JsonObject> mine(String coll) {
        return match(coll, new String[]{"@id=_uid"});
    }

    public JsonObject find(String coll, String key, String value) {
        if (empty(value)) return null;
        for (JsonObject r : list(coll)) if (s(r, key).equals(value)) return r;
        return null;
    }

    private static List<String> values(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(str(x)));
        else out.addAll(Arrays.asList(str(e).split("\\s*,\\s*")));
        return out;
    }

    static String s(JsonObject o, String key) {
        return o == null ? "" : str(o.get(key));
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String or(String a, String b) {
        return empty(a) ? b : a;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        Gson gson = new Gson();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : gson.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return ok(data, "操作成功");
    }

    private static JsonObject ok(JsonElement data, String msg) {
        return obj("code", 200, "msg", msg, "data", data);
    }

    private static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", JsonNull.INSTANCE);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String sha1(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private void form(String text) throws IOException {
        if (empty(text)) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data：文本字段进参数，文件放进 _file（Base64）与 _name */
    private void multipart(byte[] body, String boundary) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : latin.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                p.addProperty("_name", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                p.addProperty("_file", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                p.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** 图形验证码：数字按 3x5 点阵放大画成 PNG */
    private static byte[] png(String code) throws IOException {
        int scale = 4, w = code.length() * 4 * scale + scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xf2f2f2);
        for (int i = 0; i < code.length(); i++) {
            int bits = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 3; col++)
                    if ((bits >> (14 - row * 3 - col) & 1) == 1)
                        for (int dx = 0; dx < scale; dx++)
                            for (int dy = 0; dy < scale; dy++)
                                img.setRGB(scale + i * 4 * scale + col * scale + dx, scale + row * scale + dy, 0x1565c0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
