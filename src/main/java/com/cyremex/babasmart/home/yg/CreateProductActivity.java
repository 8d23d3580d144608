/*
 * Loads the stored device record for the current watch IMEI, fills the edit form with it, and
 * sends the edited fields back to the server. initView reads the IMEI and calls getYgDetail, which
 * parses the reply's "data" object into mYgBean and hands it to initData to fill the views. The
 * area picker and the picture picker write into the shared fields mArea and mInstallUrl. The
 * picture URL comes back through an EventBus event, so registration in onCreateActivity must
 * precede any upload. updateYG checks the required fields, then posts everything together with
 * mYgMac.
 */
package com.cyremex.babasmart.home.yg;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.YGInfo;
import com.cyremex.babasmart.mine.AddressPickTask;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateProductActivity extends BaseTitleActivity implements View.OnClickListener {
    private Button mBtnSave;
    private EditText mEtDeviceName;
    private EditText mEtUserName;
    private TextView mTvSelectArea;
    private EditText mEtDetailAddress;
    private EditText mEtContact;
    private EditText mEtPhone;
    private EditText mEtContact2;
    private EditText mEtPhone2;
    private EditText mEtPhone3;
    private EditText mEtPhone4;
    private EditText mEtPhone5;
    private ImageView mIvDevicePic;
    private LinearLayout mLlName;
    private String mYgMac;
    private TextView mTvDeviceNumber;
    private ImageView mIvScan;
    /**
     * Starts as an empty string so the "url" request parameter is never null when no picture was
     * loaded or uploaded.
     */
    private String mInstallUrl = "";
    private int mCode;
    private YGInfo mYgBean;
    /**
     * Stays empty until the server record or the area picker supplies it, and while empty updateYG
     * refuses to save.
     */
    private String mArea = "";

    @Override
    protected void onCreateActivity() {
        // Registration lets acceptEvent receive the uploaded picture URL; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTvTitleBase.setText(getString(R.string.add_device));

        mTvDeviceNumber = (TextView) findViewById(R.id.cp_et_device_number);
        mIvScan = (ImageView) findViewById(R.id.cp_iv_scan);
        mEtUserName = (EditText) findViewById(R.id.cp_et_user_name);
        mTvSelectArea = (TextView) findViewById(R.id.cp_tv_select_area);
        mEtDetailAddress = (EditText) findViewById(R.id.cp_et_detail_address);
        mEtContact = (EditText) findViewById(R.id.cp_et_contact);
        mEtPhone = (EditText) findViewById(R.id.cp_et_phone);
        mIvDevicePic = (ImageView) findViewById(R.id.cp_iv_device_pic);
        mBtnSave = (Button) findViewById(R.id.cp_btn_save);
        mEtDeviceName = (EditText) findViewById(R.id.cp_et_device_name);
        mEtContact2 = (EditText) findViewById(R.id.cp_et_contact2);
        mEtPhone2 = (EditText) findViewById(R.id.cp_et_phone2);
        mEtPhone3 = (EditText) findViewById(R.id.cp_et_phone3);
        mEtPhone4 = (EditText) findViewById(R.id.cp_et_phone4);
        mEtPhone5 = (EditText) findViewById(R.id.cp_et_phone5);


        mLlName = (LinearLayout) findViewById(R.id.cp_ll_device_name);
        mBtnSave.setOnClickListener(this);
        mTvSelectArea.setOnClickListener(this);
        mIvDevicePic.setOnClickListener(this);


    }


    @Override
    protected void initView() {
        // The same IMEI is sent when fetching and when saving, and updateYG also requires it to be
        // non-empty.
        mYgMac = UserInfoManager.getInstance().getWatchIMEI();
        mCode = getIntent().getIntExtra("code", 0);
        mBtnSave.setText(getString(R.string.sure));
        mTvTitleBase.setText(getString(R.string.change_info));
        // Views are used here, so this must run after onCreateActivity has bound them.
        mTvDeviceNumber.setText(mYgMac);

        // The request is asynchronous, so the form stays blank until onSuccess calls initData.
        getYgDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cp_tv_select_area:
                selectAddress();//地区
                break;
            case R.id.cp_iv_device_pic: //图片
                selectPic();
                break;
            case R.id.cp_btn_save://保存按钮
                updateYG();
                break;
            default:
                break;
        }
    }

    private void initData() {
        mTvSelectArea.setText(mYgBean.getArea());
        mEtDetailAddress.setText(mYgBean.getAddress());
        mEtContact.setText(mYgBean.getContacts());
        mEtPhone.setText(mYgBean.getPhone());
        // mArea is copied from the record so an unchanged form still passes the area check in
        // updateYG without the picker being opened again.
        mArea = mYgBean.getArea();

        mInstallUrl = mYgBean.getUrl();
        // A missing URL is normalised to "", so Glide falls back to the ic_add_yg image and the
        // save request sends an empty url.
        if (MagicUtil.isEmpty(mInstallUrl)) {
            mInstallUrl = "";
        }

        // The server fields map one step off the views: contacts1 goes to mEtContact2, phone1 to
        // mEtPhone2 and phone2 to mEtPhone3, and updateYG sends them back the same way.
        mEtContact2.setText(mYgBean.getContacts1());
        mEtPhone2.setText(mYgBean.getPhone1());
        mEtPhone3.setText(mYgBean.getPhone2());

        GlideUseManager.load(this, mIvDevicePic, mInstallUrl, R.mipmap.ic_add_yg);
    }


    private void selectAddress() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The three names are joined with no separator, so picking 广东 and 深圳 gives "广东深圳"
                // followed by the county name.
                mArea = province.getName() + city.getName() + county.getName();
                mTvSelectArea.setText(mArea);
            }
        });
        // These strings are the task's starting arguments; mArea changes only when the callback
        // reports a pick.
        task.execute("广东", "深圳", "");
    }


    private void selectPic() {
        // Min and max selection are both 1, so the result list is expected to hold exactly one
        // image.
        PictureSelector.create(this)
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
                        // The crop is started with the fragment and requestCode, so its result
                        // returns to the picker fragment and the picker can fill in the cut path.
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
                        // A cropped file, when present, is uploaded in place of the original
                        // image.
                        if (!TigerUtil.isEmpty(cutPath)) {
                            path = cutPath;
                        }
                        // The upload runs elsewhere, and the resulting URL arrives later as event
                        // 1003 in acceptEvent.
                        UserInfoManager.getInstance().uploadPicture(CreateProductActivity.this, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Delivered on the main thread, so the ImageView can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal event) {
        // 1003: uploaded picture url
        if (event.getEventFrom() == 1003) {
            // Storing the URL here is what makes the next save send the new picture.
            mInstallUrl = event.getMessage();
            GlideUseManager.load(this, mIvDevicePic, mInstallUrl, R.mipmap.ic_add_yg);
        }
    }

    private void getYgDetail() {
        RequestBody body = MagicUtil.getParamsBody("imei", mYgMac);
        MagicNet.getInstance().getTigerService().getYgDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Gson gson = new GsonBuilder().create();
                    // If "data" is absent, getString throws JSONException, which is only printed,
                    // so the form stays empty.
                    mYgBean = gson.fromJson(jsonObject.getString("data"), YGInfo.class);
                    if (mYgBean!= null) {
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed fetch leaves the form and mYgBean untouched.
            @Override
            public void onFailed(String errorMsg) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is kept in the base class's mDisposable collection along with
                // the other requests.
                mDisposable.add(d);
            }
        });
    }





    private void updateYG() {
        String userAddress = mEtDetailAddress.getText().toString().trim();
        String userName = mEtContact.getText().toString().trim();
        String userName1 = mEtContact2.getText().toString().trim();
        String userTel = mEtPhone.getText().toString().trim();
        String userTel1= mEtPhone2.getText().toString().trim();
        String userTel3= mEtPhone3.getText().toString().trim();

        // Only address, first contact, first phone, area and IMEI are required; the second contact
        // and the extra phones may be sent empty.
        if (MagicUtil.isEmpty(userAddress) || MagicUtil.isEmpty(userName) || MagicUtil.isEmpty(userTel) || MagicUtil.isEmpty(mArea) || MagicUtil.isEmpty(mYgMac)) {
            ToastUtil.showSingleToast(getString(R.string.content_no_empty));
            return;
        }

        // The dialog is dismissed in both onSuccess and onFailed, so each outcome clears it.
        ProgressDialogUtil.showDialog(this, true);

        // Arguments alternate key and value; for example, the text of mEtPhone3 goes out under the
        // key "phone2", matching how initData filled it.
        RequestBody body = MagicUtil.getParamsBody("imei", mYgMac,
                "area", mArea, "address", userAddress, "contacts", userName,
                "contacts1", userName1, "phone", userTel,
                "phone1",userTel1,"phone2",userTel3,
                "url", mInstallUrl);

        MagicNet.getInstance().getTigerService().editYgDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String result) {
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast("设置完成");
                // On success the screen closes, so the user returns to the previous page.
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                ProgressDialogUtil.dismissDialog();
                // The error text from the observer is shown, and the screen stays open so the user
                // can retry.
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in onCreateActivity, so events no longer reach
        // this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_create_product;
    }
}
