/*
 * Collects a company's details for an advert and submits them in two stages: the submit button
 * checks six text fields, shows a progress dialog and asks UserInfoManager to upload the video
 * whose path came in the intent. The advert record is sent only when an EventNormal with code 1043
 * arrives over EventBus carrying the video URL. A separately chosen licence picture is previewed
 * in mIvIcon and uploaded the same way, and its URL arrives as event 1003 and is kept in mZzUrl.
 * The form values, intent extras and mZzUrl are held in fields so the event handler can build the
 * final request after the asynchronous upload.
 */
package com.cyremex.babasmart.advert;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommitInfoActivity extends BaseTitleActivity {

    @Override
    protected void onCreateActivity() {
        // Registered here and unregistered in onDestroy, so acceptEvent receives upload results
        // only while this screen exists.
        EventBus.getDefault().register(this);
        mTvTitleBase.setText("广告提交");
        videoPath = getIntent().getStringExtra("filePath");
        advertName = getIntent().getStringExtra("advertName");
        advertDesc = getIntent().getStringExtra("advertDesc");
        // Defaults to 0 when the intent carries no videoLength, and the value is sent unchanged as
        // lengths.
        videoLength = getIntent().getIntExtra("videoLength", 0);
    }

    @Override
    protected void initView() {

        mIvIcon = findViewById(R.id.iv_thumb);
        mBtnCommit = findViewById(R.id.btn_commit);
        mEtCompany = findViewById(R.id.et_company);
        mEtCompanyCode = findViewById(R.id.et_company_code);
        mEtPeopleName = findViewById(R.id.et_people_name);
        mEtPeopleNumber = findViewById(R.id.et_people_number);
        mEtPhone = findViewById(R.id.et_phone);
        mEtAddress = findViewById(R.id.et_address);

        // The picture area first shows a permission notice, and the gallery opens only after the
        // user confirms it.
        findViewById(R.id.rl_select_image).setOnClickListener(view -> {
            showPreSelectPic();
        });
        findViewById(R.id.btn_commit).setOnClickListener(view -> {
            commitData();
        });
    }

    /**
     * Delivered on the main thread, so the handler can dismiss the dialog and start the next
     * request directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal event) {
        // 1043: advert video uploaded, message holds its url
        if (1043 == event.getEventFrom()) {
            ProgressDialogUtil.dismissDialog();
            // The video URL becomes advertUrl, and the other form values this request needs were
            // stored by commitData before the upload began.
            commitAdvertInfo(event.getMessage());
        }
        // 1003: licence picture uploaded, message holds its url
        if (event.getEventFrom() == 1003) {
            // Only remembered here and read when commitAdvertInfo builds its request, so a picture
            // whose event arrives after the video event is not included.
            mZzUrl = event.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each field is trimmed and copied into a member so commitAdvertInfo can read it later, after
     * the video upload event.
     */
    private void commitData() {
        mCompany = mEtCompany.getText().toString().trim();
        mCompanyCode = mEtCompanyCode.getText().toString().trim();
        mPeopleName = mEtPeopleName.getText().toString().trim();
        mPeopleNumber = mEtPeopleNumber.getText().toString().trim();
        mPhone = mEtPhone.getText().toString().trim();
        mAddress = mEtAddress.getText().toString().trim();

        // One blank field is enough to stop the submission with a toast before any upload starts;
        // the licence picture is not part of this check.
        if (TigerUtil.isEmpty(mCompany) || TigerUtil.isEmpty(mCompanyCode) || TigerUtil.isEmpty(mPeopleName)
                || TigerUtil.isEmpty(mPeopleNumber) || TigerUtil.isEmpty(mPhone) || TigerUtil.isEmpty(mAddress)) {
            ToastUtil.showSingleToast("请填写内容");
            return;
        }

        // This dialog stays up until the 1043 event dismisses it, and commitAdvertInfo then shows
        // its own.
        ProgressDialogUtil.showDialog(CommitInfoActivity.this, true);
        UserInfoManager.getInstance().uploadAdvertVideo(CommitInfoActivity.this, videoPath);
    }

    private void showPreSelectPic() {
        ConfirmOperateDialog confirmOperateDialog = new ConfirmOperateDialog(CommitInfoActivity.this);
        confirmOperateDialog.initDialog("提示！", "上传图片需要授予相机、读取相册、媒体文件、存储权限，请允许权限！");
        confirmOperateDialog.setConfirmListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                selectPic();
            }
        });
        confirmOperateDialog.showDialog();
    }

    private void selectPic() {
        // Opens a single-image gallery with a camera entry and a UCrop step; a minimum and maximum
        // of one is what lets onResult read index 0 directly.
        PictureSelector.create(CommitInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .isCameraAroundState(true)
                .isPreviewFullScreenMode(true)
                .setCropEngine(new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        // UCrop is started from the picker's fragment, so its result returns to
                        // that fragment under the given requestCode.
                        UCrop.of(srcUri, destinationUri, dataSource).start(fragment.getActivity(), fragment, requestCode);
                    }
                })
                .isSelectZoomAnim(true)
                .isPreviewZoomEffect(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getRealPath();
                        String cutPath = result.get(0).getCutPath();
                        MagicLog.e("cutPath:" + cutPath);
                        MagicLog.e("path:=" + path);

                        // A non-empty crop path means the user cropped the image, so the cropped
                        // file is previewed and uploaded instead of the original.
                        if (!TigerUtil.isEmpty(cutPath)) {
                            path = cutPath;
                        }

                        Glide.with(CommitInfoActivity.this)
                                .load(path)
                                .into(mIvIcon);

                        // The preview is set before the upload is requested, so it appears
                        // whatever the upload outcome.
                        UserInfoManager.getInstance().uploadPicture(CommitInfoActivity.this, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //提交视频到服务器
    private void uploadFile(String videoPath) {
        // Sends the file as a multipart part named file together with the user's token; either
        // outcome only shows a toast and nothing is stored.
        File file = new File(videoPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filedBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        MagicNet.getInstance().getTigerService()
                .uploadFile(UserInfoManager.getInstance().getToken(), filedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showSingleToast("提交成功");
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showSingleToast(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept in mDisposable alongside the other requests of this screen.
                        mDisposable.add(d);
                    }
                });
    }

    //提交视频信息到服务器
    private void commitAdvertInfo(String url) {
        // The array alternates keys and values; mZzUrl is still an empty string when no licence
        // upload has reported back.
        RequestBody requestBody = MagicUtil.getParamsBody(new Serializable[]{
                "advertName", advertName,
                "advertDescription", advertDesc,
                "advertCover", "",
                "advertUrl", url,
                "companyName", mCompany,
                "businessLicenseCode", mCompanyCode,
                "legalPersonName", mPeopleName,
                "legalPersonIdcard", mPeopleNumber,
                "phone", mPhone,
                "businessLicenseUrl", mZzUrl,
                "address", mAddress,
                "lengths", videoLength
        });
        ProgressDialogUtil.showDialog(CommitInfoActivity.this, true);
        MagicNet.getInstance().getTigerService().commitAdvertInfo(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showSingleToast("提交成功");
                            // Posted before finish so listeners learn of the submission, and the
                            // try block keeps an exception here from leaving the observer.
                            EventBus.getDefault().post(new EventNormal(1042));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The form stays open with its values, so pressing submit again runs
                        // commitData and uploads the video anew.
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_commit_info_advert;
    }

    private ImageView mIvIcon;
    private Button mBtnCommit;
    private EditText mEtCompany;
    private EditText mEtCompanyCode;
    private EditText mEtPeopleName;
    private EditText mEtPeopleNumber;
    private EditText mEtPhone;
    private EditText mEtAddress;

    private String mCompany;
    private String mCompanyCode;
    private String mPeopleName;
    private String mPeopleNumber;
    private String mPhone;
    private String mAddress;
    /**
     * Starts as an empty string rather than null and keeps that value until event 1003 replaces
     * it.
     */
    private String mZzUrl = "";
    private String videoPath;
    private String advertName;
    private String advertDesc;
    private int videoLength;
}
