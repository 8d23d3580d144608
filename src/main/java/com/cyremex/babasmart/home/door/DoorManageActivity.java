/*
 * Collects a house binding request: the user picks a region, then a residential compound from the
 * server's list for that region, then a room, and fills in name, phone and a type before
 * submitting. Picking a region triggers getHouse, whose result fills ShowAreaDialog. Choosing a
 * compound there sets houseId and clears any earlier room. The room comes back from
 * SelectRoomActivity through an EventBus event handled in acceptEvent, so the activity registers
 * on the bus when created and unregisters in onDestroy. commit validates the fields and posts
 * room, phone, type, user id and name with the user's token.
 */
package com.cyremex.babasmart.home.door;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.HouseBean;
import com.cyremex.babasmart.dialog.ShowAreaDialog;
import com.cyremex.babasmart.dialog.ShowWhoDialog;
import com.cyremex.babasmart.listener.ContentChangeListener;
import com.cyremex.babasmart.listener.ContentTypeListener;
import com.cyremex.babasmart.mine.AddressPickTask;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DoorManageActivity extends BaseTitleActivity {
    private EditText mEtArea;
    private EditText mEtRoom;
    private EditText mEtName;
    private EditText mEtPhone;
    private Button mBtnCommit;
    private EditText mEtType;

    /**
     * Region parts from the address picker; area is their concatenation and is the content sent to
     * getHouse.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String area = "";
    /**
     * houseId is 0 until a compound is picked in ShowAreaDialog, and the room field will not open
     * until it is non-zero; roomId and roomName likewise mark no room with 0 and null.
     */
    private int houseId;
    private String houseArea = "";
    private String roomName;
    private int roomId;
    /**
     * Holds -1 until ShowWhoDialog reports a type; the value is sent unchanged as type in commit.
     */
    private int typeType = -1;


    /**
     * Backing list handed to ShowAreaDialog; getHouse clears and refills it on each response.
     */
    private List<HouseBean> mHouseList;

    private ShowAreaDialog mShowAreaDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_door_manage;
    }

    @Override
    protected void onCreateActivity() {
        // Registered here and unregistered in onDestroy, so acceptEvent can receive the room
        // chosen in SelectRoomActivity.
        EventBus.getDefault().register(this);
        mTvTitleBase.setText("房屋绑定申请");
        mEtArea = findViewById(R.id.et_area);
        mBtnCommit = findViewById(R.id.btn_commit);
        mEtRoom = findViewById(R.id.et_select_room);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtType = findViewById(R.id.et_type);

        mHouseList = new ArrayList<>();

        mEtArea.setOnClickListener((View view) -> selectAddress());
        mEtRoom.setOnClickListener((View view) -> {
            // A room list needs a compound id, and 0 means none has been picked yet, so only a
            // toast is shown.
            if (houseId==0){
                ToastUtil.showSingleToast("请选择小区");
                return ;
            }
            Intent intent=new Intent(this,SelectRoomActivity.class);
            // SelectRoomActivity reports its choice back through an EventBus event, not an
            // activity result.
            intent.putExtra("id",houseId);
            startActivity(intent);
        });
        mEtType.setOnClickListener((View view) -> showTypeDialog());
        mBtnCommit.setOnClickListener((View view) -> commit());
    }

    @Override
    protected void initView() {
        // Preset region used as area until the user picks one in selectAddress.
        area="甘肃省庆阳市西峰区";
        // Built here once so getHouse can fill and show it later.
        initAreaDialog();
    }

    private void selectAddress() {
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(Province pr, City city, County ct) {
                // A picked province and city may come without a county; using an empty string
                // keeps the text null out of area.
                if(ct==null){
                    DoorManageActivity.this.county = "";
                }else {
                    DoorManageActivity.this.county = ct.getName();
                }
                DoorManageActivity.this.province=pr.getName();
                DoorManageActivity.this.city=city.getName();
                // Example: province P, city C and no county give area PC, which getHouse then
                // sends as the search content.
                area=DoorManageActivity.this.province+DoorManageActivity.this.city+DoorManageActivity.this.county;
                mEtArea.setText(area);
                getHouse();
            }
        });
        // The three fixed names are passed to the task as its arguments; the pick result arrives
        // in onAddressPicked above.
        task.execute("甘肃省","庆阳市","西峰区");
    }

    private void initAreaDialog(){
        // Guard so only one dialog and one listener are created however often this runs.
        if(mShowAreaDialog==null){
            mShowAreaDialog=new ShowAreaDialog(this);
            mShowAreaDialog.init();
            mShowAreaDialog.setContentChangeListener(new ContentChangeListener() {
                @Override
                public void content(HouseBean bean) {
                    // The compound name replaces the region text shown in the area field.
                    houseArea=bean.getName();
                    mEtArea.setText(houseArea);
                    // A room belongs to one compound, so switching compound discards the earlier
                    // room; going from house 5 to house 7 sets roomId to 0 and clears the room
                    // field, and commit then demands a new room.
                    if(bean.getId()!=houseId){
                        roomId=0;
                        roomName=null;
                        mEtRoom.setText("");
                    }
                    houseId=bean.getId();
                }
            });
        }
    }

    private void showTypeDialog() {
        // A new dialog is built on each tap; its listener stores the numeric type and shows its
        // label in the type field.
        ShowWhoDialog showWhoDialog = new ShowWhoDialog(this);
        showWhoDialog.init();
        showWhoDialog.setContentChangeListener(new ContentTypeListener() {
            @Override
            public void content(int type,String typeShow) {
                DoorManageActivity.this.typeType = type;
                mEtType.setText(typeShow);
            }
        });
        showWhoDialog.showDialog();
    }

    private void getHouse(){
        ProgressDialogUtil.showDialog(this,true);
        // The selected region string is sent under the key content to fetch the compounds in it.
        RequestBody body= MagicUtil.getParamsBody(new String[]{"content",area});
        MagicNet.getInstance().getTigerService().getHouse(UserInfoManager.getInstance().getToken(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // UI work is skipped when the activity is closing.
                        if (isFinishing()){
                            return;
                        }
                        try {
                            // Dismissed before parsing, so the spinner also goes away when the
                            // JSON fails to parse.
                            ProgressDialogUtil.dismissDialog();
                            JSONObject object = new JSONObject(data);
                            Type type = new TypeToken<List<HouseBean>>() {
                            }.getType();
                            // The data field holds a JSON array, which is parsed into a list of
                            // HouseBean through the generic TypeToken.
                            List<HouseBean> mList = new GsonBuilder().create().fromJson(object.getString("data"), type);
                            // The list is cleared even on an empty result, so compounds from an
                            // earlier region are not offered again.
                            mHouseList.clear();
                            if(mList!=null&&mList.size()>0){
                                mHouseList.addAll(mList);
                            }else {
                                ToastUtil.showSingleToast("暂无小区");
                            }
                            // The dialog is updated and shown even when the list is empty.
                            mShowAreaDialog.updateData(mHouseList);
                            mShowAreaDialog.showDialog();
                        } catch (JSONException e) {
                            // A malformed body is only logged, and the dialog is not shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        ToastUtil.showSingleToast(data);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal eventNormal) {
        // Only events from source 1036 carry a room pick: message is the room name and message2 is
        // its id.
        if (eventNormal.getEventFrom()==1036){
            roomName = eventNormal.getMessage();
            roomId = eventNormal.getMessage2();
            mEtRoom.setText(roomName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void commit() {
        // Checks run in the order name, phone, room; the first missing value is reported and stops
        // the submit.
        String name = mEtName.getText().toString().trim();
        if (TigerUtil.isEmpty(name)) {
            ToastUtil.showSingleToast("请输入名字");
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (TigerUtil.isEmpty(phone)) {
            ToastUtil.showSingleToast("请输入手机号");
            return;
        }
        // Both id and name are required, and a compound change resets them together.
        if (roomId==0||TigerUtil.isEmpty(roomName)){
            ToastUtil.showSingleToast("请选择房间号");
            return;
        }
        ProgressDialogUtil.showDialog(this, true);
        // Keys and values alternate in the array, so each key is followed by its value.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"roomId", roomId, "roomName", roomName, "roomPhone", phone, "type", typeType, "userId", UserInfoManager.getInstance().getUserId(), "userName", name});
        MagicNet.getInstance().getTigerService().commitCheckRoom(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // No feedback is given when the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            ProgressDialogUtil.dismissDialog();
                            // Success only shows a message; the form stays open.
                            ToastUtil.showSingleToast("提交成功，等待审核");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        ToastUtil.showSingleToast(data);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }
}
