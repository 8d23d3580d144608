/*
 * Edits the signed-in user's profile. Avatar, nickname, gender, birthday and area are loaded from
 * UserInfoManager into the form, changed through pickers and a gallery-and-crop flow, and sent
 * together by saveInfo through changeUserInfo. The fields headUrl, sex, year/month/day and
 * mProvince/mCity/mArea hold the working values that the pickers update and the save reads. A new
 * avatar is uploaded through UserInfoManager.uploadPicture and comes back as an EventBus event
 * with eventFrom 1003, so the activity joins the bus in onCreateActivity and leaves it in
 * onDestroy. After a successful save the same values are written back to UserInfoManager and the
 * screen closes.
 */
package com.cyremex.babasmart.mine;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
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

/**
 * 个人资料修改
 */

public class PersonInfoActivity extends BaseTitleActivity {

  YLCircleImageView mIvHead;
  RelativeLayout mRlChangeHead;
  EditText mEtName;
  RadioButton mRbMan;
  RadioButton mRbWoman;
  Button mBtnSave;
  private LinearLayout mLlLayout;
  private TextView mTvBirthday;
  /**
   * Avatar URL sent as headImg on save; it starts as the stored avatar and is replaced when an
   * upload event arrives.
   */
  private String headUrl = "";
  private String nickName = "";
  private String sex = ""; //0 男 1女
  private TextView mTvPhone;

  /**
   * Current birthday used to preset the date picker; it stays 1990-1-1 until a stored birthday
   * parses or the user picks a date.
   */
  private int year = 1990;
  private int month = 1;
  private int day = 1;
  private TextView mTvArea;
  /**
   * Names used to preset the address picker; the save sends the area TextView's text, not these
   * fields.
   */
  private String mProvince = "";
  private String mCity = "";
  private String mArea = "";

  @Override
  protected int setLayoutId() {
    return R.layout.activity_person_info;
  }

  @Override
  protected void onCreateActivity() {
    // Must stay paired with the unregister in onDestroy, otherwise the bus keeps a reference to a
    // destroyed activity.
    EventBus.getDefault().register(this);
    mIvHead = (YLCircleImageView) findViewById(R.id.personI_iv_head);
    mRlChangeHead = (RelativeLayout) findViewById(R.id.personI_rl_change_head);
    mEtName = (EditText) findViewById(R.id.personI_et_name);
    mRbMan = (RadioButton) findViewById(R.id.personI_rb_man);
    mRbWoman = (RadioButton) findViewById(R.id.personI_rb_woman);
    mBtnSave = (Button) findViewById(R.id.personI_btn_save);
    mLlLayout = (LinearLayout) findViewById(R.id.personI_ll_layout);
    mTvBirthday = (TextView) findViewById(R.id.personI_tv_birthday);
    mTvPhone = (TextView) findViewById(R.id.person_tv_phone);
    mTvArea = (TextView) findViewById(R.id.personI_tv_area);
    mTvTitleBase.setText(getString(R.string.person_info));

    mRlChangeHead.setOnClickListener(this);
    mBtnSave.setOnClickListener(this);
    mTvBirthday.setOnClickListener(this);
    mTvArea.setOnClickListener(this);

    mProvince = UserInfoManager.getInstance().getProvince();
    mCity = UserInfoManager.getInstance().getCity();
    mArea = UserInfoManager.getInstance().getArea();
    // The three names are joined with no separator, so the label shows them run together.
    mTvArea.setText(mProvince + mCity + mArea);
  }

  @Override
  public void onClick(View v) {
    // The base class handles the click first; the branches below only match ids from this layout.
    super.onClick(v);
    if (v.getId() == R.id.personI_rl_change_head) {
      showPreSelectPic();
    } else if (v.getId() == R.id.personI_btn_save) {
      saveInfo();
    } else if (v.getId() == R.id.personI_tv_birthday) {
      selectBirthDay();
    } else if (v.getId() == R.id.personI_tv_area) {
      selectAddress();
    }
  }

  public void selectBirthDay() {
    final DatePicker picker = new DatePicker(this);
    picker.setCanceledOnTouchOutside(true);
    picker.setUseWeight(true);
    picker.setTopPadding(ConvertUtils.toPx(this, 10));
    // The selectable range is 1950-01-01 to 2020-12-30, and the wheel opens on the current
    // year/month/day fields.
    picker.setRangeEnd(2020, 12, 30);
    picker.setRangeStart(1950, 1, 1);
    picker.setSelectedItem(year, month, day);
    picker.setResetWhileWheel(false);
    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
      @Override
      public void onDatePicked(String year, String month, String day) {
        MagicLog.d(year + "-" + month + "-" + day);
        // The picker hands back strings, and parsing to int drops leading zeros, so "1995", "03",
        // "07" becomes 1995, 3, 7 and the label reads "1995-3-7".
        PersonInfoActivity.this.year = Integer.parseInt(year);
        PersonInfoActivity.this.month = Integer.parseInt(month);
        PersonInfoActivity.this.day = Integer.parseInt(day);
        mTvBirthday.setText(PersonInfoActivity.this.year + "-" + PersonInfoActivity.this.month + "-" + PersonInfoActivity.this.day);
      }
    });
    picker.show();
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
        mProvince = province.getName();
        mCity = city.getName();
        mArea = county.getName();
        mTvArea.setText(mProvince + mCity + mArea);
      }
    });
    // Passes the current names as the starting selection; onAddressInitFailed is empty, so a
    // failed load of the address data shows nothing.
    task.execute(mProvince, mCity, mArea);
  }

  private void saveInfo() {
    // If neither button is checked, sex keeps the value loaded in initView.
    if (mRbMan.isChecked()) {
      sex = "0";
    } else if (mRbWoman.isChecked()) {
      sex = "1";
    }
    // The emoji check runs on the raw text and the emptiness check below on the trimmed text, so a
    // name of only spaces fails the second check.
    if (TigerUtil.isContainsEmoji(mEtName.getText().toString())) {
      ToastUtil.showToastShort(this, getString(R.string.not_emoji));
      return;
    }
    String accountName = mEtName.getText().toString().trim();
    if (MagicUtil.isEmpty(accountName)) {
      ToastUtil.showToastShort(this, getString(R.string.input_nick_name));
      return;
    }
    // A name for which TigerUtil.isNorm returns true is rejected with a toast, and nothing is
    // sent.
    if (TigerUtil.isNorm(accountName)) {
      ToastUtil.showToastShort(this, "名称不合规！");
      return;
    }

    ProgressDialogUtil.showDialog(PersonInfoActivity.this, true);
    // Birthday and address are sent as the labels' display text, for example "1995-3-7", not
    // rebuilt from the numeric fields.
    RequestBody requestBody = MagicUtil.getParamsBody("nick", accountName, "headImg", headUrl, "gender", sex, "bornDate", mTvBirthday.getText().toString(),
        "address", mTvArea.getText().toString());
    MagicNet.getInstance().getTigerService().changeUserInfo(UserInfoManager.getInstance().getToken(), requestBody)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TigerObserver() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Keeps the subscription in mDisposable with the screen's other requests.
            mDisposable.add(d);
          }

          @Override
          public void onFailed(String message) {
            ProgressDialogUtil.dismissDialog();
            ToastUtil.showSingleToast(message);
          }

          @Override
          public void onSuccess(String t) {
            ProgressDialogUtil.dismissDialog();
            // Mirrors what was sent into the local cache so later reads of UserInfoManager see the
            // new values; the nickname is read from the field again rather than reused from
            // accountName, and id and phone come from the cache unchanged.
            UserBean bean = new UserBean();
            bean.setId(UserInfoManager.getInstance().getUserId());
            bean.setHeadImg(headUrl);
            bean.setNick(mEtName.getText().toString().trim());
            bean.setGender(sex);
            bean.setPlace(mTvArea.getText().toString());
            bean.setBornData(mTvBirthday.getText().toString());
            bean.setPhone(UserInfoManager.getInstance().getUserPhone());
            UserInfoManager.getInstance().saveUserInfo(bean);
            ToastUtil.showToastShort(PersonInfoActivity.this, getString(R.string.modify_ok));
            finish();
            TigerUtil.finishAcTransition(PersonInfoActivity.this);
          }
        });
  }

  @Override
  protected void initView() {
    // Writes to the views found in onCreateActivity, so those lookups must already have run; the
    // area label set there is replaced here by the stored place string.
    headUrl = UserInfoManager.getInstance().getUserPic();
    nickName = UserInfoManager.getInstance().getUserName();
    sex = UserInfoManager.getInstance().getUserSex();
    mTvArea.setText(UserInfoManager.getInstance().getPlace());

    // Any sex value other than "0" or "1" leaves both buttons unchecked.
    if (sex.equals("0")) {
      mRbMan.setChecked(true);
    } else if (sex.equals("1")) {
      mRbWoman.setChecked(true);
    }
    mEtName.setText(nickName);
    mTvPhone.setText(UserInfoManager.getInstance().getUserPhone());
    GlideUseManager.load(this, mIvHead, headUrl);

    String bird = UserInfoManager.getInstance().getBirthday();
    // The three parts are parsed first and assigned together, so "1995-xx-01" changes none of
    // them and the text is not set.
    try {
      if (!MagicUtil.isEmpty(bird) && bird.contains("-")) {
        String[] birds = bird.split("-");
        // Fewer than three parts, or no "-" at all, leaves the 1990-1-1 defaults in place and the
        // label untouched.
        if (birds.length >= 3) {
          int y = Integer.parseInt(birds[0]);
          int m = Integer.parseInt(birds[1]);
          int d = Integer.parseInt(birds[2]);
          year = y;
          month = m;
          day = d;
          mTvBirthday.setText(year + "-" + month + "-" + day);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the permission notice first; the gallery opens only when the user confirms.
   */
  private void showPreSelectPic() {
    ConfirmOperateDialog dialog = new ConfirmOperateDialog(this);
    dialog.initDialog("提示！", "更换头像需要授予相机、读取相册、媒体文件、存储权限，请允许权限！");
    dialog.setConfirmListener(new IViewClickListener() {
      @Override
      public void click(View v, int position) {
        selectPic();
      }
    });
    dialog.showDialog();
  }

  private void selectPic() {
    // 进入相册
    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
        .setMaxSelectNum(1).setMinSelectNum(1)// 最小选择数量
        .setImageSpanCount(4)// 每行显示个数 int
        .setSelectionMode(1)// 多选 or 单选
        .isPreviewImage(true)// 是否可预览图片 true or false
        .isDisplayCamera(true)// 是否显示拍照按钮
        .isCameraAroundState(true)// 是否开启前置摄像头
        .isPreviewFullScreenMode(true)// 预览图片是否全屏
        .setCropEngine(new CropFileEngine() {
          @Override
          public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.start(fragment.getActivity(), fragment, requestCode);
          }
        })
        .isSelectZoomAnim(true)// 图片点击缩放效果
        .isPreviewZoomEffect(true)// 预览图片层级动画
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(ArrayList<LocalMedia> result) {
            // With both the minimum and maximum at one, the result holds one item; the cropped
            // file is preferred when cropping produced one, otherwise the original path is used.
            String path = result.get(0).getRealPath();
            String cutPath = result.get(0).getCutPath();
            MagicLog.e("cutPath:" + cutPath);
            MagicLog.e("path:=" + path);
            if (!TigerUtil.isEmpty(cutPath)) {
              path = cutPath;
            }
            // The uploaded URL does not come back here; it arrives as event 1003 in acceptEvent.
            UserInfoManager.getInstance().uploadPicture(PersonInfoActivity.this, path);
          }

          @Override
          public void onCancel() {
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void acceptEvent(EventNormal eventNormal) {
    // 1003: 头像上传完成
    if (eventNormal.getEventFrom() == 1003) {
      // headUrl changes at once, so a save made before the image appears already sends the new
      // URL; the image itself loads 500 ms later through a Handler created on the main thread.
      headUrl = eventNormal.getMessage();
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          GlideUseManager.load(PersonInfoActivity.this, mIvHead, headUrl);
        }
      }, 500);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
