package com.cyremex.network.custom;

// 响应格式（stand-in 服务端按此实现）：TigerObserver、LoginObserver、MagicObserver、MagicNet.callAppData/callWebData：
// HTTP 200 + JSON 对象 {"code":200,"msg":"...","data":...}（code 可为数字或数字字符串；其余顶层键原样保留，如登录的
// "authorization"=token、商城分页的 "records"）。code 200 -> onSuccess(整个 body 文本)；其他 code -> onFailed(msg)；
// code 401 或 HTTP 401 = token 被拒 -> 另发 EventBus TokenDisable(1004)（LoginObserver 不发）。其他 HTTP 错误 -> onFailed(错误体的
// msg，否则 "请求失败(HTTP 码)")；网络异常 -> onFailed(异常信息)。
// StoreObserver：HTTP 2xx 时把整个 body 交给 onSuccess，body 可为任意 JSON（裸数组/对象，如商品、轮播、购物车、showapi_res_body）；
// 仅当 HTTP 失败或顶层有 "code" 且不为 200 时 onFailed（401 同上）。

import com.cyremex.network.net.TokenDisable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 应用服务端（AppService 等）的响应处理
 */
public abstract class TigerObserver implements Observer<Response<ResponseBody>> {
    static final int CODE_OK = 200;
    static final int CODE_TOKEN_REFUSED = 401;

    public abstract void onSuccess(String json);

    public abstract void onFailed(String message);

    /**
     * 订阅由调用方加入页面的 mDisposable 管理
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<ResponseBody> response) {
        String body;
        try {
            ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            onFailed(e.getMessage());
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(body);
        } catch (JSONException ignored) {
            // 非 JSON 对象（如裸数组）
        }
        boolean hasCode = json != null && json.has("code");
        int code = hasCode ? json.optInt("code", -1) : -1;
        if (response.isSuccessful() && (hasCode ? code == CODE_OK : !needEnvelope())) {
            onSuccess(body);
            return;
        }
        if ((response.code() == CODE_TOKEN_REFUSED || code == CODE_TOKEN_REFUSED) && postTokenDisable()) {
            EventBus.getDefault().post(new TokenDisable(1004));
        }
        String msg = json == null ? "" : json.optString("msg");
        onFailed(msg.isEmpty() ? "请求失败(" + (hasCode ? code : response.code()) + ")" : msg);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }

    /**
     * body 必须是带 code 的 JSON 信封
     */
    boolean needEnvelope() {
        return true;
    }

    boolean postTokenDisable() {
        return true;
    }
}
