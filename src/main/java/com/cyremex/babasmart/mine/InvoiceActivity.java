/*
 * Shows the user's saved invoice entries, loaded from the mall service, inside a Gloading wrapper
 * that switches between loading, content, empty and failed states. The op button opens
 * AddInvoiceActivity to add an entry, and the edit icon opens it with the chosen bean and its
 * position. A long press asks for confirmation and then deletes the entry on the server and in the
 * list. When the activity is opened with the "select" extra, tapping a row returns that bean as
 * the activity result. An EventNormal whose eventFrom is 1016 triggers a reload, which is how
 * changes made elsewhere are shown.
 */
package com.cyremex.babasmart.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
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

public class InvoiceActivity extends BaseTitleActivity {

    private List<InvoiceBean> mList;
    private InvoiceAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlContent;

    /**
     * Read from the "select" intent extra, default false; only when true does a row tap return a
     * result.
     */
    private boolean select;//发票选择

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.my_invoice));
        mTvOp1.setText(getString(R.string.add_invoice));

        mList = new ArrayList<>();
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.invoice_recyclerview);
        mLlContent = findViewById(R.id.invoice_ll_content);

        // Wraps the content layout so the base class's show* calls can swap its state views; retry
        // calls onLoadRetry, which reloads.
        mHolder = Gloading.getDefault().wrap(mLlContent).withData(100).withRetry(this::onLoadRetry);

        select = getIntent().getBooleanExtra("select", false);
        getData();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getData();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        showLoading();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new InvoiceAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        mTvOp1.setOnClickListener(view -> {
            // The "add" type tells AddInvoiceActivity to create a new entry instead of editing
            // one.
            startActivity(new Intent(InvoiceActivity.this, AddInvoiceActivity.class).putExtra("type","add"));
            TigerUtil.startAcTransition(InvoiceActivity.this);
        });

        mAdapter.setItemLongClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                deleteData(position);
            }
        });

        // Edit passes the bean and its list position, so the editor knows which entry is being
        // changed.
        mAdapter.setEditClickListener((view,i) -> {
            InvoiceBean bean = mList.get(i);
            Intent intent = new Intent(InvoiceActivity.this, AddInvoiceActivity.class);
            intent.putExtra("type","edit");
            intent.putExtra("invoiceBean",bean);
            intent.putExtra("editPosition", i);
            startActivity(intent);
            TigerUtil.startAcTransition(InvoiceActivity.this);
        });

        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // When not in select mode a plain tap does nothing; editing and deleting have
                // their own triggers.
                if(select){
                    InvoiceBean bean = mList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("invoiceBean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void deleteData(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_sure));
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The uid is read only when the user confirms, from whatever is at that position
                // at that moment.
                deleteInvoice(position, mList.get(position).getUid());
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    private void getData(){
        // The request runs on the io scheduler and the observer's callbacks run on the main
        // thread, so list and adapter changes happen on the UI thread.
        MagicNet.getInstance().getMallService().getInvoiceData(UserInfoManager.getInstance().getWebToken(),"get").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MagicObserver() {
            @Override
            public void onSuccess(String json) {
                try {
                    // Success is shown before parsing; a JSONException below switches the state to
                    // failed.
                    showLoadSuccess();
                    JSONObject object1 = new JSONObject(json);
                    // "data" holds a JSON string that is parsed again; its "info" field is turned
                    // by Gson into the list of InvoiceBean.
                    if (!MagicUtil.isEmpty(object1.getString("data"))) {
                        JSONObject object = new JSONObject(object1.getString("data"));
                        if (object.has("info")) {
                            Type type = new TypeToken<List<InvoiceBean>>(){}.getType();
                            List<InvoiceBean> list = new GsonBuilder().create().fromJson(object.getString("info"), type);
                            if (list != null) {
                                if (list.size() > 0) {
                                    // A non-empty result replaces the whole list instead of adding
                                    // to it.
                                    mList.clear();
                                    mList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A null list, an empty list, a missing "info" field or an
                                    // empty "data" value all lead to the empty state.
                                    showEmpty();
                                }
                            } else {
                                showEmpty();
                            }
                        } else {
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
            public void onFailed(String message) {
                showLoadFailed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Each subscription is added to the base class's mDisposable.
                mDisposable.add(d);
            }
        });
    }

    private void deleteInvoice(int position, String uid) {
        // The server is sent both the list position and the entry's uid.
        MagicNet.getInstance().getMallService().deleteInvoice(UserInfoManager.getInstance().getWebToken(), "delete", position, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MagicObserver() {
            @Override
            public void onSuccess(String json) {
                // Once the activity is finishing, the list is no longer changed.
                if (isFinishing()) return;
                mList.remove(position);
                mAdapter.notifyItemRemoved(position);
                // Rows after the removed one are rebound, because each row's listeners hold the
                // position from its last bind. Example: with 5 entries and position 1 deleted, 4
                // remain and positions 1 to 3 are refreshed (4 - 1 = 3).
                mAdapter.notifyItemRangeChanged(position, mList.size()-position);
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showSingleToast(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable.add(d);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateActivity, so a destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1016) {
            getData();
        }
    }
}
