/*
 * Uploads a local file as a multipart form part to the app server and turns the reply into an
 * EventBus event. Both public methods share upload and differ only in the event code posted on
 * success. The request runs on an IO thread and its result is handled on the main thread. On
 * success the reply's "data" string is posted with that code. On failure, or when the reply cannot
 * yield that string, the progress dialog is dismissed and the message is shown as a toast.
 */
package com.cyremex.babasmart.cloud;

import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传到应用服务端，返回的 data 为文件地址：封面上传成功发事件1034(地址)，语音上传成功发事件1032
 */
public class QNUploadManager {

    private static QNUploadManager mInstance;

    /**
     * A lazily created, synchronized singleton; the class keeps no per-upload state, so one
     * instance serves every upload.
     */
    public static synchronized QNUploadManager getInstance() {
        if (mInstance == null) {
            mInstance = new QNUploadManager();
        }
        return mInstance;
    }

    //上传直播封面
    public void startUploadPhoto(String filePath, String fileName) {
        upload(filePath, fileName, 1034);
    }

    //上传语音
    public void uploadVoice(String filePath, String fileName) {
        upload(filePath, fileName, 1032);
    }

    private void upload(String filePath, String fileName, int eventFrom) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        // The whole file becomes the single form field "file", and fileName is the file name sent
        // with it.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileBody);
        MagicNet.getInstance().getTigerService()
                .uploadFile(UserInfoManager.getInstance().getToken(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // If the reply is not JSON or has no string "data", the JSONException
                            // routes to onFailed instead of posting an event.
                            EventBus.getDefault().post(new EventNormal(eventFrom, new JSONObject(json).getString("data")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Reached both for failures reported by the observer and for parse errors
                        // from onSuccess.
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(message);
                    }
                });
    }
}
