/*
 * Asks the server whether the current user has bound a residential community and, when not, shows
 * a confirm dialog whose confirm action opens BindAreaActivity. showBindArea() builds the dialog
 * and its action before starting the request, so the dialog exists when the asynchronous response
 * tries to show it. selectAddress() separately runs an address picker task and stores the picked
 * province, city and county names in the shared fields.
 */
package com.cyremex.babasmart.life;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.babasmart.mine.AddressPickTask;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;

import java.io.Serializable;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ShowBindArea {
    private Activity mActivity;
    private ConfirmOperateDialog mDialog;


    /**
     * Last picked region names, written by the selectAddress() callback and empty until a pick
     * happens.
     */
    private String
            province="",
            city="",
            county="";

    //显示是否绑定了小区
    public void showBindArea(Activity activity){
        mActivity=activity;
        mDialog=new ConfirmOperateDialog(activity);
        mDialog.initDialog("提示！","请选择您所在的小区");
        mDialog.setConfirmListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                mActivity.startActivity(new Intent(mActivity,BindAreaActivity.class));
            }
        });

        //请求接口,检查用户是否有绑定生活小区
        hadBindArea();
    }

    //选择地址
    public void selectAddress(Activity activity){
        AddressPickTask task = new AddressPickTask(activity);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(Province province1, City city1, County county1) {
                // County may be null, so it falls back to an empty string; province and city are
                // read without a null check.
                if (county1 == null) {
                    county = "";
                } else {
                    county = county1.getName();
                }

                province = province1.getName();
                city = city1.getName();
            }
        });

        // Starts the picker with three default names, given in province, city, county order.
        task.execute("甘肃省", "庆阳市", "西峰区");
    }


    //检查用户是否有绑定生活小区
    private void hadBindArea() {
        // The request body carries the current user id under the key "userId"; the token is passed
        // as a separate argument.
        RequestBody requestBody = MagicUtil.getParamsBody(new Serializable[]{"userId",
                UserInfoManager.getInstance().getUserId()});
        MagicNet.getInstance().getShopService().checkUserBind(
                UserInfoManager.getInstance().getToken(), requestBody)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // If "data" is missing or not a boolean, getBoolean throws, the catch
                            // logs it, and no dialog appears; the dialog shows only when the value
                            // is false.
                            boolean isBind=jsonObject.getBoolean("data");
                            if (!isBind){
                                mDialog.showDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }
}
