/*
 * Builds the account tab. It binds a fixed set of rows from the layout and sends most taps through
 * one click handler to the matching screen. It also shows or hides rows based on the stored user's
 * phone and role. onViewCreated registers the listeners and draws the avatar, and onResume
 * refreshes the name. The avatar is reloaded only when the stored picture path differs from
 * mUserPic, the last-drawn value that onViewCreated, onResume and loadInfo all share. Flow-data
 * scanning chains a confirm dialog, a camera permission request and a static scanner callback that
 * reads the QR text as JSON.
 */
package com.cyremex.babasmart.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.call.TakePhotoActivity2;
import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.babasmart.dialog.ShareAppDialog;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.life.mall.LifeAllOrderActivity;
import com.cyremex.babasmart.life.mall.LifeCartActivity;
import com.cyremex.babasmart.mall.order.SaleOrderActivity;
import com.cyremex.babasmart.mall.serve.CustomerMsgActivity;
import com.cyremex.babasmart.mall.store.ReceiveAddressActivity;
import com.cyremex.babasmart.mine.AboutActivity;
import com.cyremex.babasmart.mine.AdvertCartActivity;
import com.cyremex.babasmart.mine.AdvertOrderActivity;
import com.cyremex.babasmart.mine.AdvertPushActivity;
import com.cyremex.babasmart.mine.AuthCheckActivity;
import com.cyremex.babasmart.mine.ChangePhoneActivity;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.cyremex.babasmart.mine.PersonInfoActivity;
import com.cyremex.babasmart.mine.ReplayVideoActivity;
import com.cyremex.babasmart.mine.SettingActivity;
import com.cyremex.babasmart.mine.check.AllBBSActivity;
import com.cyremex.babasmart.mine.check.AllVideoActivity;
import com.cyremex.babasmart.mine.sv.SVDetailActivity;
import com.cyremex.babasmart.mine.video.VideoControlActivity;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.huascan.activity.ActivityScannerCode;
import com.cyremex.huascan.scaner.OnRxScannerListener;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.google.zxing.Result;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The fragment is its own View.OnClickListener, so every view registered with
 * setOnClickListener(this) arrives in onClick and is told apart there by view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mine_iv_head)
    YLCircleImageView mIvHead;
    @BindView(R.id.mine_tv_name)
    TextView mTvName;
    @BindView(R.id.mine_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.mine_tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.mine_tv_need_send)
    TextView mTvNeedSend;
    @BindView(R.id.mine_tv_need_access)
    TextView mTvNeedAccess;
    @BindView(R.id.mine_tv_need_comment)
    TextView mTvNeedComment;
    @BindView(R.id.mine_tv_order)
    TextView mTvMyOrder;
    @BindView(R.id.mine_tv_cart)
    RelativeLayout mTvCart;
    @BindView(R.id.mine_tv_video_manage_new)
    RelativeLayout mTvVideo;
    @BindView(R.id.mine_tv_share_app_new)
    RelativeLayout mTvShareApp;
    @BindView(R.id.mine_tv_invoice)
    RelativeLayout mTvInvoice;
    @BindView(R.id.mine_tv_address)
    RelativeLayout mTvAddress;
    @BindView(R.id.mine_tv_change_info)
    RelativeLayout mTvChangeInfo;
    @BindView(R.id.mine_tv_change_phone)
    RelativeLayout mTvChangePhone;
    @BindView(R.id.mine_tv_setting)
    RelativeLayout mTvSetting;
    @BindView(R.id.mine_tv_flow_charge)
    RelativeLayout mRlFlow;
    @BindView(R.id.mine_tv_sms_charge)
    RelativeLayout mRlSmsCharge;
    @BindView(R.id.mine_tv_auth_check)
    RelativeLayout mRlAuth;
    @BindView(R.id.mine_tv_bbs_check)
    RelativeLayout mRlBbsCheck;
    @BindView(R.id.mine_tv_video_check)
    RelativeLayout mRlVideoCheck;
    @BindView(R.id.mine_tv_sale_order)
    RelativeLayout mRlSaleOrder;
    @BindView(R.id.mine_tv_serve)
    RelativeLayout mRlServe;
    @BindView(R.id.mine_tv_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.mine_face_register)
    RelativeLayout mRlFace;
    @BindView(R.id.mine_ll_record)
    RelativeLayout mRlReplay;
    @BindView(R.id.mine_rl_kf)
    RelativeLayout mRlKf;
    @BindView(R.id.mine_rl_ad_push)
    RelativeLayout mRlAdvert;
    @BindView(R.id.mine_tv_advert_cart)
    RelativeLayout mRlAdCart;
    @BindView(R.id.mine_tv_advert_upload)
    RelativeLayout mRlAdUpload;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;

    /**
     * Created on the first share tap and kept, so later taps show the same dialog instance again.
     */
    private ShareAppDialog mShareAppDialog;
    /**
     * Cached from getActivity() when the view is created; the click handlers and loadInfo use it
     * as their Context, so they rely on onViewCreated having run first.
     */
    private Activity mParentActivity;
    /**
     * Holds the avatar path that was last drawn; onResume compares the stored path against it to
     * skip a redundant image load.
     */
    private String mUserPic = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        //监听点击
        mIvHead.setOnClickListener(this);
        // Views registered with this fragment pass through onClick and its login check. The
        // hotline row and the shop shortcuts further down get their own lambdas instead, so they
        // respond even when the user is not logged in.
        mTvChangeInfo.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mTvChangePhone.setOnClickListener(this);
        mTvMyOrder.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mTvCart.setOnClickListener(this);
        mTvVideo.setOnClickListener(this);
        mTvShareApp.setOnClickListener(this);
        mTvInvoice.setOnClickListener(this);
        mTvNeedPay.setOnClickListener(this);
        mTvNeedSend.setOnClickListener(this);
        mTvNeedAccess.setOnClickListener(this);
        mTvNeedComment.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mRlReplay.setOnClickListener(this);
        mRlSmsCharge.setOnClickListener(this);
        mRlAuth.setOnClickListener(this);
        mRlBbsCheck.setOnClickListener(this);
        mRlVideoCheck.setOnClickListener(this);
        mRlSaleOrder.setOnClickListener(this);
        mRlServe.setOnClickListener(this);
        mRlMsg.setOnClickListener(this);
        mRlFace.setOnClickListener(this);
        mRlAdvert.setOnClickListener(this);
        mRlAdCart.setOnClickListener(this);
        mRlAdUpload.setOnClickListener(this);
        mRlAbout.setOnClickListener(this);
        //设置头像
        loadInfo(mUserPic = UserInfoManager.getInstance().getUserPic());
        // The stored phone must be non-null at this point, because the contains check right below
        // dereferences it.
        mTvPhone.setText(UserInfoManager.getInstance().getUserPhone());
        //该号码隐藏广告相关入口
        if (UserInfoManager.getInstance().getUserPhone().contains("13000000000")) {
            // Matching uses contains rather than equals, so any stored phone string that includes
            // that number hides all three advert rows.
            mRlAdvert.setVisibility(View.GONE);
            mRlAdCart.setVisibility(View.GONE);
            mRlAdUpload.setVisibility(View.GONE);
        }
        //如果是管理员
        if (UserInfoManager.getInstance().getRoleId() == 1) {
            // Role id 1 turns these four review and sales rows visible. Nothing here hides them
            // for other roles, so for everyone else their visibility is whatever the layout
            // declares.
            mRlBbsCheck.setVisibility(View.VISIBLE);
            mRlVideoCheck.setVisibility(View.VISIBLE);
            mRlSaleOrder.setVisibility(View.VISIBLE);
            mRlMsg.setVisibility(View.VISIBLE);
        }
        // ACTION_DIAL only opens the dialer with the number filled in and waits for the user to
        // place the call, so no call permission is requested here.
        mRlKf.setOnClickListener(v -> {
            //带拨打电话意图
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
        });
        //购物车
        view.findViewById(R.id.tv_cart).setOnClickListener(v -> startActivity(new Intent(mParentActivity, LifeCartActivity.class)));
        // These shortcut views are looked up with findViewById instead of BindView; tv_sh and
        // tv_qb only show a single toast and open nothing.
        view.findViewById(R.id.tv_sh).setOnClickListener(v -> ToastUtil.showSingleToast("敬请期待"));
        //地址
        view.findViewById(R.id.tv_address).setOnClickListener(v -> startActivity(new Intent(mParentActivity, ReceiveAddressActivity.class)));
        view.findViewById(R.id.tv_qb).setOnClickListener(v -> ToastUtil.showSingleToast("敬请期待"));
        // Setting even an empty listener makes this container clickable, so taps on it are
        // consumed instead of passing to the views behind it.
        view.findViewById(R.id.ll_shop_func).setOnClickListener(v -> {
        });
    }

    /**
     * 通过局域网 Socket 发送 WiFi 名称和密码
     */
    private void sendWifiInfo() {
        // The work runs on ThreadManage's executor because connect and write block, and Android
        // throws NetworkOnMainThreadException for socket I/O on the UI thread.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket();
                    MagicLog.d("-------------开始连接");
                    // Waits up to 10000 ms for the connection; a timeout or refusal raises an
                    // IOException that skips straight to the catch, so nothing is written.
                    socket.connect(new InetSocketAddress("192.168.43.1", 9090), 10000);
                    // The message is one JSON object with the keys wifiName and pwd. It is written
                    // as raw bytes in the platform default charset, with no length prefix or
                    // terminator after it.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("wifiName", "Xiaomi_E981");
                    jsonObject.put("pwd", "YOUR_WIFI_PASSWORD");
                    OutputStream pw = socket.getOutputStream();
                    pw.write(jsonObject.toString().getBytes());
                    pw.flush();
                    MagicLog.d("-------发送ok");
                    socket.close();
                } catch (IOException | JSONException e) {
                    // Errors are only printed; the method returns nothing and has no callback, so
                    // callers cannot tell whether the send succeeded.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the name is set again. The avatar is reloaded only when the stored path
        // has changed, for example from a.jpg to b.jpg, and not when it is still equal to
        // mUserPic.
        String userPic = UserInfoManager.getInstance().getUserPic();
        mTvName.setText(UserInfoManager.getInstance().getUserName());
        // equals is called on the freshly read path, so that value must be non-null here.
        if (!userPic.equals(mUserPic)) {
            loadInfo(userPic);
        }
    }

    private void loadInfo(String userPic) {
        // ic_default_head is passed to GlideUseManager along with the picture path as the default
        // image for the avatar view.
        GlideUseManager.load(mParentActivity, mIvHead, userPic, R.mipmap.ic_default_head);
        // mUserPic is read back from UserInfoManager instead of copied from the parameter, so it
        // always reflects the stored value the next onResume will compare against.
        mUserPic = UserInfoManager.getInstance().getUserPic();
    }

    @Override
    public void onClick(View v) {
        // When goLogin returns true the tap is dropped before the switch, so every row wired to
        // this listener opens its screen only once goLogin returns false.
        if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
            return;
        }
        switch (v.getId()) {
            // The avatar and the change-info row fall through to one case, so both open the same
            // profile screen.
            case R.id.mine_iv_head:
            case R.id.mine_tv_change_info:
                startActivity(new Intent(mParentActivity, PersonInfoActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_address:
                startActivity(new Intent(mParentActivity, ReceiveAddressActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_change_phone:
                startActivity(new Intent(mParentActivity, ChangePhoneActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_cart:
                startActivity(new Intent(mParentActivity, LifeCartActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_setting:
                startActivity(new Intent(mParentActivity, SettingActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_sms_charge: //短信包
                startActivity(new Intent(mParentActivity, SVDetailActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_video_manage_new:
                startActivity(new Intent(mParentActivity, VideoControlActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_share_app_new:
                // Lazy creation here keeps the dialog from being built until someone actually taps
                // share.
                if (mShareAppDialog == null) {
                    mShareAppDialog = new ShareAppDialog(mParentActivity);
                }
                mShareAppDialog.showDialog();
                break;
            case R.id.mine_tv_invoice:
                startActivity(new Intent(mParentActivity, InvoiceActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_order:
                // The "orderType" extra selects the starting tab on the order list. The full list
                // uses 5, awaiting payment uses 0, awaiting shipment uses 1, awaiting receipt uses 2
                // and awaiting review uses 3.
                goOrder(5);
                break;
            case R.id.mine_tv_need_pay:
                goOrder(0);
                break;
            case R.id.mine_tv_need_send:
                goOrder(1);
                break;
            case R.id.mine_tv_need_access:
                goOrder(2);
                break;
            case R.id.mine_tv_need_comment:
                goOrder(3);
                break;
            case R.id.mine_tv_flow_charge: //流量充值
                // Flow top-up does not request the permission straight away; it first shows an
                // explanation dialog.
                preScanToFlow();
                break;
            case R.id.mine_tv_auth_check: //证件审核
                startActivity(new Intent(mParentActivity, AuthCheckActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_bbs_check://感想审核
                startActivity(new Intent(mParentActivity, AllBBSActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_video_check://视频审核
                startActivity(new Intent(mParentActivity, AllVideoActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_sale_order://销售订单
                startActivity(new Intent(mParentActivity, SaleOrderActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_serve://服务管家
                // The service-steward row only shows a toast and opens no screen.
                ToastUtil.showSingleToast("开发中...");
                break;
            case R.id.mine_tv_msg://顾客消息
                startActivity(new Intent(mParentActivity, CustomerMsgActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_face_register://人脸注册
                // Face registration needs runtime permissions, so it goes through faceReg rather
                // than starting the activity directly.
                faceReg();
                break;
            case R.id.mine_ll_record://操作回放
                startActivity(new Intent(mParentActivity, ReplayVideoActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_rl_ad_push://广告推送
                startActivity(new Intent(mParentActivity, AdvertPushActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_advert_cart://广告计划
                startActivity(new Intent(mParentActivity, AdvertCartActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.mine_tv_advert_upload://订单
                startActivity(new Intent(mParentActivity, AdvertOrderActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.rl_about://关于我们
                startActivity(new Intent(mParentActivity, AboutActivity.class));
                // Unlike the other rows, About opens without calling startAcTransition.
                break;
        }
    }

    private void preScanToFlow() {
        // The camera use is explained before anything is requested. Only the confirm listener
        // calls scanToFlow, so if the dialog is dismissed another way, no permission request is
        // made.
        ConfirmOperateDialog dialog = new ConfirmOperateDialog(getActivity());
        dialog.initDialog("提示！", "扫码需要授予相机权限，请允许权限！");
        dialog.setConfirmListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                scanToFlow();
            }
        });
        dialog.showDialog();
    }

    //人脸注册
    private void faceReg() {
        // Camera plus both external-storage permissions are requested in one call.
        // TakePhotoActivity2 opens only from onGranted, and a denial leaves the user on this tab
        // with no message.
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                startActivity(new Intent(mParentActivity, TakePhotoActivity2.class));
                TigerUtil.startAcTransition(mParentActivity);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        // The listener has to be set before this call, because requestPermission reports its
        // result through it.
        permissionUtil.requestPermission(Manifest.permission.CAMERA, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void scanToFlow() {
        // Camera is the only permission requested here; the scanner screen opens only from
        // onGranted.
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                startActivity(new Intent(getActivity(), ActivityScannerCode.class));
                TigerUtil.startAcTransition(mParentActivity);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        permissionUtil.requestPermission(Manifest.permission.CAMERA);
        // The scan result listener is registered statically right after the permission request,
        // not inside onGranted. That way it is already in place before ActivityScannerCode can
        // deliver a result, but it stays registered even if the permission is denied.
        ActivityScannerCode.setScannerListener(new OnRxScannerListener() {
            @Override
            public void onSuccess(String type, Result result) {
                String resultData = result.getText();
                MagicLog.d(resultData);
                try {
                    // The scanned text must be a JSON object. For example, {"iccId":"abc"} opens
                    // NewFlowDataActivity with the extra iccId set to abc. Plain text throws
                    // JSONException and shows the flow_scan_wrong toast.
                    JSONObject jsonObject = new JSONObject(resultData);
                    // A valid JSON object with no iccId key, or with an empty value, falls through
                    // silently with no screen and no toast.
                    if (jsonObject.has("iccId")) {
                        String iccId = jsonObject.getString("iccId");
                        if (!TigerUtil.isEmpty(iccId)) {
                            startActivity(new Intent(mParentActivity, NewFlowDataActivity.class).putExtra("iccId", iccId));
                            TigerUtil.startAcTransition(mParentActivity);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showSingleToast(getString(R.string.flow_scan_wrong));
                }
            }

            @Override
            public void onFail(String type, String message) {

            }
        });
    }

    private void goOrder(int defaultPosition) {
        // The tab index travels as the int extra orderType; the values come from the callers in
        // onClick.
        startActivity(new Intent(mParentActivity, LifeAllOrderActivity.class).putExtra("orderType", defaultPosition));
        TigerUtil.startAcTransition(mParentActivity);
    }

    private void getVideoData() {
        // Builds a Retrofit call from MagicNet's API service with two fixed string arguments and
        // passes it to callAppData. Both listener callbacks have empty bodies, so neither success
        // nor failure changes this screen.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().testLogina("user", "123");
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        // The BindView ids declared above must exist in this layout, since the fields are bound
        // from the view it inflates.
        return R.layout.fragment_mine2;
    }
}
