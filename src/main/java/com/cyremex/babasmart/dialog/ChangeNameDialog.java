/*
 * Lets the user rename a bound device. init shows a dialog whose edit field is prefilled from the
 * DeviceBean, and the save button sends the trimmed name to the server through changeDeviceName.
 * On success the bean's name is updated in place, the passed HadBindAdapter redraws, and the
 * dialog and keyboard close. On failure the server message is shown and the dialog stays open for
 * another try. deviceType, fixed at construction, only decides which bean field fills the edit
 * box.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.home.HadBindAdapter;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;

import okhttp3.RequestBody;

public class ChangeNameDialog {
    private Activity mActivity;
    private Dialog mDialog;
    private EditText mEtName;
    /**
     * A value of 1002 prefills the edit box from getCname; any other value uses getName.
     */
    private int deviceType ;

    public ChangeNameDialog(Activity mActivity, int deviceType) {
        this.mActivity = mActivity;
        this.deviceType = deviceType;
    }

    public void init(DeviceBean deviceBean, HadBindAdapter mAdapter) {
        View view = View.inflate(mActivity, R.layout.dialog_change_device_name, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mEtName = view.findViewById(R.id.changeDN_et_name);
        Button button = view.findViewById(R.id.changeDN_btn_save);

        if (deviceType == 1002) {
            mEtName.setText(deviceBean.getCname());
        }else {
            mEtName.setText(deviceBean.getName());
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is rejected with a toast and no request is sent.
                // Otherwise the same trimmed text is submitted, so "  Watch  " becomes "Watch".
                if (TigerUtil.isEmpty(mEtName.getText().toString().trim())) {
                    ToastUtil.showToastShort(mActivity, mActivity.getString(R.string.input_name));
                } else {
                    changeDeviceName(deviceBean, mEtName.getText().toString().trim(), mAdapter);
                }
            }
        });

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // As in the other dialogs, the width is 80 percent of the display: 864 pixels on a 1080
        // pixel display.
        lp.width = (int) (widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

    }

    /**
     * 更改设备名称
     *
     * @param name
     */
    private void changeDeviceName(DeviceBean deviceBean, String name, HadBindAdapter mAdapter) {
        // The body is built from alternating key and value entries: id comes from getDid, name is
        // the new text, and imei comes from the bean.
        RequestBody requestBody = MagicUtil.getParamsBody(new Serializable[]{"id", deviceBean.getDid(),
                "name", name,
                "imei", deviceBean.getImei()});
        // The call passes the token held by UserInfoManager together with the body, and its
        // outcome arrives in the observer below.
        MagicNet.getInstance().getTigerService()
                .changeDeviceName(UserInfoManager.getInstance().getToken(), requestBody)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String response) {
                        // Only the name field is written back, whichever field prefilled the edit
                        // box. notifyDataSetChanged then redraws the whole list.
                        deviceBean.setName(name);
                        mAdapter.notifyDataSetChanged();
                        if (mDialog != null) {
                            mDialog.dismiss();
                            // The keyboard is closed after the dismiss, using the window token of
                            // whichever view in the dialog currently has focus.
                            hideSoftInputMine();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToastShort(mActivity, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
    }

    /**
     * Gets the input method service through the application context and closes the keyboard for
     * the window of mDialog's focused view. HIDE_NOT_ALWAYS leaves the keyboard open if it was
     * shown with SHOW_FORCED.
     */
    private void hideSoftInputMine() {
        InputMethodManager imm = (InputMethodManager) SmartApplication
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
