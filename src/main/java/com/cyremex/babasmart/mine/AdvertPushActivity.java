/*
 * Lets the user pick a region, load the residential compounds the server returns for it, and tick
 * compounds into a selection list that is then sent, with a start and end time and a video length,
 * as advertising cart entries. The text in mTvArea is posted to the house query, and the result
 * fills mHouseList, which the top adapter displays. Checkbox taps in that adapter reach the
 * listener set in initRecyclerview, which keeps mCartList, shown by the second adapter, in step
 * with the ticked rows. addCart checks the selection, times and length before addToCart turns
 * every selected compound into one JSON entry.
 */
package com.cyremex.babasmart.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.AddAdvertCartInfo;
import com.cyremex.babasmart.bean.HouseBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertPushActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;
    private RecyclerView mSelectRecyclerView;
    private AdvertPushAdapter mAdvertPushAdapter;
    private AdvertAddedAdapter mAddedAdapter;
    //查询到的全部列表
    private List<HouseBean> mHouseList;
    //查询到的已选中列表
    private List<HouseBean> mCartList;

    private TextView mTvSelect;
    private EditText mTvArea;
    private Button mBtnAddCart;
    private EditText mVideoLength;
    private LinearLayout mLlStartTime, mLlEndTime;
    private EditText mTvStartTime, mTvEndTime;

    /**
     * Both hold "yyyy-MM-dd HH:mm:ss" text built by the time picker, the same pattern formatTime
     * parses; they are emptied again after a successful add.
     */
    private String startTime, endTime;
    /**
     * area is the text posted to the house query; it is the province, city and county names joined
     * with no separator.
     */
    private String province = "", city = "", county = "", area = "";

    //1，起始时间，2结束时间
    private int timeType;
    private String addedId = "";

    /**
     * Wires every clickable view to onClick, sets the title bar, and starts the first house query
     * for the default area.
     */
    @Override
    protected void onCreateActivity() {
        mTvArea = findViewById(R.id.adp_tv_area);
        mTvSelect = findViewById(R.id.adp_tv_select_area);
        mRecyclerView = findViewById(R.id.adp_recyclerview);
        mSelectRecyclerView = findViewById(R.id.adp_selected_recyclerview);

        mLlStartTime = findViewById(R.id.adp_ll_start_time);
        mLlEndTime = findViewById(R.id.adp_ll_end_time);
        mTvStartTime = findViewById(R.id.adp_tv_start_time);
        mTvEndTime = findViewById(R.id.adp_tv_end_time);
        mBtnAddCart = findViewById(R.id.adp_btn_add);
        mVideoLength = findViewById(R.id.adp_tv_video_length);

        mTvSelect.setOnClickListener(this);
        mTvArea.setOnClickListener(this);
        mLlStartTime.setOnClickListener(this);
        mLlEndTime.setOnClickListener(this);
        mBtnAddCart.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);

        mTvTitleBase.setText("门禁广告投放");
        mTvOp1.setText("结算费用");
        // The title-bar action opens the advert cart screen rather than posting anything from
        // here.
        mTvOp1.setOnClickListener(v -> {
            startActivity(new Intent(AdvertPushActivity.this, AdvertCartActivity.class));
            TigerUtil.startAcTransition(AdvertPushActivity.this);
        });
        // The default area text is the same region that selectAddress passes to the picker as its
        // initial choice.
        area = "广东省深圳市宝安区";
        mTvArea.setText("广东省深圳市宝安区");

        // Runs the house query asynchronously; its callbacks write to mHouseList and
        // mAdvertPushAdapter, which initRecyclerview creates.
        getHouse();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each picker can be opened from either its label text or its enclosing row; timeType is
        // set first so that the shared pick callback knows which field to fill.
        switch (view.getId()) {
            case R.id.adp_tv_area:
            case R.id.adp_tv_select_area:
                selectAddress();
                break;
            case R.id.adp_ll_start_time:
            case R.id.adp_tv_start_time:
                timeType = 1;
                initTimePicker();
                break;
            case R.id.adp_ll_end_time:
            case R.id.adp_tv_end_time:
                timeType = 2;
                initTimePicker();
                break;
            case R.id.adp_btn_add:
                addCart();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_push;
    }

    @Override
    protected void initView() {
        initRecyclerview();
        initSelect();
    }

    /**
     * Checks run in this order: at least one selected compound, both times chosen, start strictly
     * before end. Only then does addToCart check the video length and send the request.
     */
    private void addCart() {
        //检查三个参数
        if (mCartList.size() <= 0) {
            ToastUtil.showSingleToast("请选择小区");
            return;
        }
        if (TigerUtil.isEmpty(startTime) || TigerUtil.isEmpty(endTime)) {
            ToastUtil.showSingleToast("请选择时间");
            return;
        }
        // formatTime returns true when start is at or after end, for example a start of 10:00 and
        // an end of 10:00 on the same day; if parsing throws, it returns false.
        if (formatTime()) {
            ToastUtil.showSingleToast("请选择正确的时间");
            return;
        }
        //组装数据，发送加入购物车
        addToCart();
    }

    private void initRecyclerview() {
        mHouseList = new ArrayList<HouseBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAdvertPushAdapter = new AdvertPushAdapter(this, mHouseList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdvertPushAdapter);

        // Keeps mCartList matched to the checkbox state in the house list, using id as the
        // identity of a compound.
        mAdvertPushAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View parent, int pos) {
                // The adapter has already flipped isCheck before calling here, so isCheck is the
                // new state: true means the row was just ticked.
                HouseBean houseBean = mHouseList.get(pos);
                if (houseBean.isCheck()) {
                    boolean isHave = false;
                    // Adds the compound only if no entry with the same id is present, so a
                    // repeated tick cannot duplicate it.
                    for (int i = 0; i < mCartList.size(); i++) {
                        if (mCartList.get(i).getId() == houseBean.getId()) {
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        mCartList.add(houseBean);
                    }
                } else {
                    // Walks backwards so that removing an index does not shift entries the loop
                    // has not reached yet; every entry with a matching id is removed.
                    for (int i = mCartList.size() - 1; i >= 0; i--) {
                        if (mCartList.get(i).getId() == houseBean.getId()) {
                            mCartList.remove(i);
                        }
                    }
                }
                // Only the selected list is refreshed here; the tapped row was already refreshed
                // by the adapter.
                mAddedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * mCartList is the same list instance the selected-list adapter displays, so changes to it
     * appear after notifyDataSetChanged.
     */
    private void initSelect() {
        mCartList = new ArrayList<HouseBean>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAddedAdapter = new AdvertAddedAdapter(this, mCartList);
        mSelectRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectRecyclerView.setAdapter(mAddedAdapter);
    }

    /**
     * 选择地址
     */
    private void selectAddress() {

        // Shows the province, city and county picker with all three levels visible.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A missing county becomes an empty string, so the joined area never contains the
                // text "null".
                if (county == null) {
                    AdvertPushActivity.this.county = "";
                } else {
                    AdvertPushActivity.this.county = county.getName();
                }
                AdvertPushActivity.this.province = province.getName();
                AdvertPushActivity.this.city = city.getName();

                // For example, picking a province, city and county gives their three names joined
                // directly. The new area reloads the house list, while mCartList keeps the
                // compounds chosen earlier.
                area = AdvertPushActivity.this.province + AdvertPushActivity.this.city + AdvertPushActivity.this.county;
                mTvArea.setText(area);
                getHouse();
            }
        });
        // These three names are the picker's initial selection.
        task.execute("广东省", "深圳市", "宝安区");
    }

    /**
     * 选择时间
     */
    private void initTimePicker() {
        // The allowed range runs from today to the same day one year later. Calendar.MONTH counts
        // from 0, so one is added before it is passed to the picker.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //时间选择器
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(year, (month + 1), day);
        picker.setDateRangeEnd(year + 1, (month + 1), day);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Appending ":00" seconds makes the text match the pattern that formatTime parses.
                if (timeType == 1) {
                    //开始时间
                    startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    mTvStartTime.setText(startTime);
                } else if (timeType == 2) {
                    endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    mTvEndTime.setText(endTime);
                }
            }
        });
        picker.show();
    }

    /**
     * 根据地址获取小区列表
     */
    private void getHouse() {
        // Posts the current area text under the key "content", with the user token, and receives
        // the response on the main thread.
        RequestBody body = MagicUtil.getParamsBody("content", area);
        MagicNet.getInstance().getTigerService().getHouse(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // Skipped once the activity is finishing, so the views of a closing screen
                        // are not updated.
                        if (!isFinishing()) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                Type type = new TypeToken<List<HouseBean>>() {
                                }.getType();
                                // The compound array is read from the response's "data" field and
                                // mapped to HouseBean objects through Gson.
                                List<HouseBean> list = new GsonBuilder().create().fromJson(jsonObject.getString("data"), type);
                                // The list is cleared before the new results are added, so an
                                // empty or null result leaves the list empty and shows a toast
                                // instead of the old rows.
                                mHouseList.clear();
                                if (list != null && list.size() > 0) {
                                    mHouseList.addAll(list);
                                } else {
                                    ToastUtil.showSingleToast("暂无小区");
                                }
                                mAdvertPushAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failed query also empties the list, so rows from a previous area are
                        // not left on screen.
                        if (!isFinishing()) {
                            mHouseList.clear();
                            mAdvertPushAdapter.notifyDataSetChanged();
                            ToastUtil.showSingleToastLong(message);
                        }
                    }
                });
    }

    /**
     * 添加到广告购物车
     */
    private void addToCart() {
        // The length is required and may be at most 20; the toast calls this unit seconds.
        String length = mVideoLength.getText().toString().trim();
        if (TigerUtil.isEmpty(length)) {
            ToastUtil.showSingleToast("请输入广告视频的时长");
            return;
        }
        if (Integer.parseInt(length) > 20) {
            ToastUtil.showSingleToast("视频最长20秒");
            return;
        }
        ProgressDialogUtil.showDialog(this, true);
        List<AddAdvertCartInfo> list = new ArrayList<AddAdvertCartInfo>();
        // Builds one entry per selected compound, each with the same start time, end time and
        // length. For example, three selected compounds give a JSON array of three objects.
        for (int i = 0; i < mCartList.size(); i++) {
            AddAdvertCartInfo cartInfo = new AddAdvertCartInfo();
            cartInfo.setStartTime(startTime);
            cartInfo.setEndTime(endTime);
            cartInfo.setHousingId(mCartList.get(i).getId());
            cartInfo.setHousingName(mCartList.get(i).getName());
            cartInfo.setHousingProvince(mCartList.get(i).getProvince());
            cartInfo.setLengths(Integer.parseInt(length));
            list.add(cartInfo);
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The list is sent as a raw JSON array body rather than as form parameters.
        RequestBody body = RequestBody.Companion.create(json, MediaType.parse("application/json"));
        MagicNet.getInstance().getTigerService().addAdvertCart(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (!isFinishing()) {
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showSingleToast("添加成功。");
                            // After a success the times and length are cleared, while the selected
                            // compounds stay in mCartList for another add.
                            startTime = "";
                            endTime = "";
                            mVideoLength.setText("");
                            mTvStartTime.setText(startTime);
                            mTvEndTime.setText(endTime);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToastLong(message);
                    }
                });
    }

    /**
     * Returns true when the start is not strictly before the end. The start and end strings must
     * follow the pattern built in initTimePicker.
     */
    private boolean formatTime() {
        boolean startAfterEnd = false;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startAfterEnd = sf.parse(startTime).getTime() >= sf.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startAfterEnd;
    }

}
