/*
 * Keeps one shared OkHttpClient and builds each Retrofit service lazily, rooted at the server
 * address plus that service's path prefix. callAppData sends a call through an anonymous
 * TigerObserver, and callWebData only forwards to it. Both the response and any failure are posted
 * to the main thread, so the envelope check and the listener run there. downApkProgress streams
 * the installer to disk on OkHttp's thread and posts progress, completion and failure back to the
 * main thread.
 */
package com.cyremex.network.net;

import android.os.Handler;
import android.os.Looper;

import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.listener.DownloadListener;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.service.ApiService;
import com.cyremex.network.service.AppService;
import com.cyremex.network.service.LifeService;
import com.cyremex.network.service.MallService;
import com.cyremex.network.service.ShopService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个服务一个 Retrofit。服务端地址取系统属性 babasmart.server（默认 http://127.0.0.1:8090/），
 * 各接口在其下有自己的路径前缀：ApiService api/、AppService app/、MallService mall/、ShopService shop/、LifeService life/
 */
public class MagicNet {
    /**
     * Used when the system property is not set.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8090/";
    /**
     * 安装包下载地址（相对服务端地址）
     */
    private static final String APK_PATH = "api/download/babaApp.apk";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile MagicNet sInstance;

    /**
     * Shared by every service and by the download, so they share one connection pool and the same
     * timeouts: 15 s to connect, 30 s per read or write.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper; every listener callback in this class goes through it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ApiService mApiService;
    private AppService mTigerService;
    private MallService mMallService;
    private ShopService mShopService;
    private LifeService mLifeService;

    private MagicNet() {
    }

    public static MagicNet getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (MagicNet.class) {
                if (sInstance == null) {
                    sInstance = new MagicNet();
                }
            }
        }
        return sInstance;
    }

    private static String server() {
        // Read on every call, so a changed property affects services created afterwards and each
        // download, but not services already built.
        String url = System.getProperty("babasmart.server", DEFAULT_SERVER);
        // Retrofit requires a base URL ending in a slash, and every prefix below also ends in one.
        return url.endsWith("/") ? url : url + "/";
    }

    private <T> T create(String prefix, Class<T> service) {
        // Each service gets its own Retrofit with the Gson converter and the RxJava3 adapter,
        // while all of them reuse mClient.
        return new Retrofit.Builder()
                .baseUrl(server() + prefix)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Synchronized on the instance so that concurrent first calls build only one service; the same
     * lock guards all five service fields.
     */
    public synchronized ApiService getApiService() {
        if (mApiService == null) mApiService = create("api/", ApiService.class);
        return mApiService;
    }

    /**
     * Returns the same object as getApiService.
     */
    public ApiService getLampService() {
        return getApiService();
    }

    public ApiService getWatchApiService() {
        return getApiService();
    }

    public synchronized AppService getTigerService() {
        if (mTigerService == null) mTigerService = create("app/", AppService.class);
        return mTigerService;
    }

    /**
     * Returns the same object as getTigerService, as getAppService does.
     */
    public AppService getTigerService1() {
        return getTigerService();
    }

    public AppService getAppService() {
        return getTigerService();
    }

    public synchronized MallService getMallService() {
        if (mMallService == null) mMallService = create("mall/", MallService.class);
        return mMallService;
    }

    public synchronized ShopService getShopService() {
        if (mShopService == null) mShopService = create("shop/", ShopService.class);
        return mShopService;
    }

    /**
     * 释放商城服务，下次使用时重新创建
     */
    public synchronized void releaseShopService() {
        // The next getShopService call builds a new service using the current server address;
        // callers holding the old reference keep using it.
        mShopService = null;
    }

    public synchronized LifeService getLifeService() {
        if (mLifeService == null) mLifeService = create("life/", LifeService.class);
        return mLifeService;
    }

    /**
     * 执行 ApiService 的请求，按 TigerObserver 的响应格式在主线程回调
     */
    public void callAppData(Call<ResponseBody> call, NetListener listener) {
        // Only onNext and onError are ever called on this observer, because enqueue drives it
        // directly rather than through a subscription.
        enqueue(call, new TigerObserver() {
            @Override
            public void onSuccess(String json) {
                listener.onSuccess(json);
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }
        });
    }

    /**
     * 执行 MallService（wp-json）的请求：信封同 ApiService（见 MagicObserver）
     */
    public void callWebData(Call<ResponseBody> call, NetListener listener) {
        // Handled exactly like callAppData, with the same observer and the same thread.
        callAppData(call, listener);
    }

    private void enqueue(Call<ResponseBody> call, TigerObserver observer) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                // Posting the whole response means TigerObserver reads the body and parses the
                // JSON on the main thread.
                mMainHandler.post(() -> observer.onNext(response));
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                mMainHandler.post(() -> observer.onError(t));
            }
        });
    }

    /**
     * 下载新版安装包到 savePath，进度、完成、失败都在主线程回调
     */
    public void downApkProgress(String savePath, DownloadListener listener) {
        // The URL is the current server address plus the fixed path; savePath only chooses where
        // the bytes go.
        Request request = new Request.Builder().url(server() + APK_PATH).build();
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Reached when no response arrives at all, for example on a connection failure or
                // timeout.
                mMainHandler.post(() -> listener.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // FileOutputStream replaces any existing file at savePath.
                File file = new File(savePath);
                // try-with-resources closes the body whether the download succeeds or fails.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body goes through the same catch as stream
                        // errors, with the status code in the message.
                        throw new IOException("下载失败(" + response.code() + ")");
                    }
                    // contentLength is -1 when the length is unknown. Then progress stays 0, and
                    // -1 / 1024 reports a total of 0 KB.
                    long total = body.contentLength();
                    long done = 0;
                    // Starting at -1 means the first chunk always posts progress, even when that
                    // progress is 0.
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            // Example: total 2,000,000 bytes and 500,000 done gives 25. Posting
                            // only when the whole percent changes keeps main-thread posts to one
                            // per step.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                long doneKb = done / 1024;
                                // progress and doneKb are new locals on each pass, so the lambda
                                // captures the values for this chunk.
                                mMainHandler.post(() -> listener.onProgress(progress, doneKb, total / 1024));
                            }
                        }
                    }
                    // Posted after both streams have closed, so the file is complete by the time
                    // onFinish runs, and it is queued behind every progress post.
                    mMainHandler.post(() -> listener.onFinish(file));
                } catch (IOException e) {
                    mMainHandler.post(() -> listener.onFailed(e.getMessage()));
                }
            }
        });
    }
}
