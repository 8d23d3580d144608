/*
 * Loads region data off the main thread and then shows an address picker. onPreExecute shows a
 * progress dialog, doInBackground stores the preselected names from execute's arguments and parses
 * assets/city.json into provinces, and onPostExecute closes the dialog and either reports failure
 * or builds the picker with the stored options. The callback serves both as pick listener and
 * failure hook, so it and the hide flags are set before execute.
 */
package com.cyremex.babasmart.mine;

import android.app.Activity;
import android.os.AsyncTask;

import com.cyremex.common.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

/**
 * 省市区选择：后台读取 assets/city.json 的地区数据，读完弹出地址选择器；
 * execute 的参数依次为默认选中的省、市、区名称（可以只写名称的一部分）
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private final Activity activity;
    private Callback callback;
    /**
     * Kept as defaults when execute gets fewer than three names.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogUtil.showDialog(activity, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Extra names are ignored; with one name only the province is preselected.
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        try {
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            return new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        ProgressDialogUtil.dismissDialog();
        // An empty list is treated like a read failure.
        if (result == null || result.isEmpty()) {
            // Without a callback the failure goes unreported.
            if (callback != null) callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    /**
     * Extends the picker's listener so one object handles both the pick and a load failure.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
