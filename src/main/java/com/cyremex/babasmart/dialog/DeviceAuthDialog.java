/*
 * Displays the details of a DeviceAuthBean in a dialog. The constructor builds the dialog and
 * keeps references to its text views. Each later showData call fills those views from a bean and
 * shows the same dialog, so it can be shown again for new data without rebuilding the view.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.DeviceAuthBean;

public class DeviceAuthDialog {
    private Activity mActivity;
    private Dialog mUpdateDialog;
    private TextView mTvType,mTv1,mTv2,mTv3,mTv4,mTv5,mTv6,mTv7,mTv8;

    public DeviceAuthDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // Building here means mUpdateDialog and all the text views exist before any showData call.
        // Calling init again would create a fresh dialog and replace the view references.
        init();
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_device_auth, null);
        mUpdateDialog = new Dialog(mActivity, R.style.detail_dialog);
        mUpdateDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(view);
        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The width is 90 percent of the display: (int)(1080 * 0.9) = 972 pixels on a 1080 pixel
        // display.
        lp.width = (int) (widthPixels * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mUpdateDialog.onWindowAttributesChanged(lp);
        mUpdateDialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        mTvType = view.findViewById(R.id.ad_tv_device_name);
        mTv1 = view.findViewById(R.id.ad_tv_type);
        mTv2 = view.findViewById(R.id.ad_tv_color);
        mTv3 = view.findViewById(R.id.ad_tv_imei);
        mTv4 = view.findViewById(R.id.ad_tv_out_date);
        mTv5 = view.findViewById(R.id.ad_tv_company);
        mTv6 = view.findViewById(R.id.ad_tv_name1);
        mTv7 = view.findViewById(R.id.ad_tv_name2);
        mTv8 = view.findViewById(R.id.ad_tv_name3);
    }

    public void showData(DeviceAuthBean bean) {
        // The check only guards against the dialog not existing. Each row is a fixed label joined
        // with the bean value by string concatenation, so a null value shows as the text "null".
        if (mUpdateDialog != null){
            mTvType.setText(bean.getProductName());
            mTv1.setText("产品型号："+bean.getProductType());
            mTv2.setText("颜色："+bean.getProductColor());
            mTv3.setText("设备号："+bean.getImei());
            mTv4.setText("出厂日期："+bean.getFactoryTime());
            mTv5.setText("生产厂家："+bean.getManufacturer());
            mTv6.setText("质检员："+bean.getQuarantineName());
            mTv7.setText("销售人员姓名："+bean.getSalesType());
            mTv8.setText("代理商名称："+bean.getAgentsName());

            mUpdateDialog.show();
        }
    }
}
