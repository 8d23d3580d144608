/*
 * Lists the user's shipping addresses, fetched with their token, and opens an editor to add a new
 * address or edit an existing one. When launched with select set to true, tapping a row returns
 * that address to the caller as the activity result and closes the screen. The list is fetched
 * again on retry and whenever an EventNormal event with source 1009 arrives over EventBus. The
 * activity registers with EventBus when created and unregisters when destroyed. Loading, empty and
 * failed states go through the Gloading holder around the content area.
 */
package com.cyremex.babasmart.mall.store;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.StoreAddressBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveAddressActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;
    private List<StoreAddressBean> mAddressList;
    private ReceiveAddressAdapter mAdapter;
    private LinearLayout mLlContent;
    /**
     * True when the caller asked for an address to be picked; only then do row taps return a
     * result.
     */
    private boolean select;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void onCreateActivity() {
        // Registered at creation so events can trigger a fetch during the activity's whole
        // lifetime; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mTvTitleBase.setText(getString(R.string.take_address));
        mTvOp1.setText(getString(R.string.add_address));
        mRecyclerView = findViewById(R.id.shipAD_recyclerView);
        mLlContent = findViewById(R.id.shipAD_ll_content);

        select = getIntent().getBooleanExtra("select", false);
        mHolder = Gloading.getDefault().wrap(mLlContent).withData(102).withRetry(this::onLoadRetry);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getAddressData();
    }

    @Override
    protected void initView() {
        // Created before initRecyclerView so the adapter holds this same instance, which
        // getAddressData later fills in place.
        mAddressList = new ArrayList<>();
        showLoading();
        initRecyclerView();
        getAddressData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ReceiveAddressAdapter(this, mAddressList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEditClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                // Positions index mAddressList directly, so the adapter's rows must follow this
                // list's order.
                StoreAddressBean bean = mAddressList.get(position);
                Intent intent = new Intent(ReceiveAddressActivity.this, AddedEditAddressActivity.class);
                intent.putExtra("addressBean", bean);
                // The "type" extra is "edit" here and "add" for the title-bar button below.
                intent.putExtra("type", "edit");
                startActivity(intent);
                TigerUtil.startAcTransition(ReceiveAddressActivity.this);
            }
        });
        mTvOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReceiveAddressActivity.this, AddedEditAddressActivity.class)
                        .putExtra("type", "add"));
                TigerUtil.startAcTransition(ReceiveAddressActivity.this);
            }
        });
        mAdapter.setDeleteListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {

            }
        });
        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                // Outside select mode, row taps do nothing.
                if (select) {
                    StoreAddressBean bean = mAddressList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressBean", bean);
                    // RESULT_OK carries the chosen bean under "addressBean" back to the caller
                    // that started this screen for a result.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    private void getAddressData() {
        MagicNet.getInstance().getShopService().getAddressList(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The success state is shown before parsing, so an empty result or a
                            // JSON error afterwards replaces it with the empty or failed state.
                            showLoadSuccess();
                            JSONObject json = new JSONObject(response);
                            Type typeOriginRule = new TypeToken<List<StoreAddressBean>>() {
                            }.getType();
                            // The address array is read from the response's "data" field; if that
                            // field is missing, getString throws JSONException and the failed
                            // state is shown.
                            List<StoreAddressBean> addressList = new GsonBuilder().create().fromJson(json.getString("data"), typeOriginRule);
                            if (addressList != null) {
                                if (addressList.size() > 0) {
                                    // Clearing and then adding keeps the adapter's list reference
                                    // while replacing its contents, so fetching again does not
                                    // duplicate rows.
                                    mAddressList.clear();
                                    mAddressList.addAll(addressList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty result shows the empty state without clearing
                                    // mAddressList.
                                    showEmpty();
                                }
                            } else {
                                showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessState(EventNormal event) {
        // Only events with source 1009 trigger a fetch; all others are ignored.
        if (event.getEventFrom() == 1009) {
            getAddressData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
