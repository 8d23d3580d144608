/*
 * Shows the user's shipping addresses from the mall service in a RecyclerView and lets the user
 * add, edit or delete them. When the "select" extra is set, tapping a row returns that address to
 * the caller as the activity result. mAddressList is the same list the adapter renders, so each
 * fetch or delete changes it in place and then notifies the adapter. Adding and editing happen in
 * AddedAddressActivity, and the list is reloaded when an EventNormal with eventFrom 1009 arrives
 * on the EventBus, which this activity joins in onCreateActivity and leaves in onDestroy. The
 * Gloading holder switches the content area between loading, empty, failed and loaded states.
 */
package com.cyremex.babasmart.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.MallAddressBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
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

/**
 * 收货地址
 */

public class ReceiveAddressActivity extends BaseTitleActivity {

  private RecyclerView mRecyclerView;
  /**
   * Created once in initView and handed to the adapter; it is changed in place, never reassigned,
   * so the adapter keeps rendering this same instance.
   */
  private List<MallAddressBean> mAddressList;
  /**
   * True when the screen was started to pick an address; only then does a row tap finish with a
   * result.
   */
  private boolean select;
  private ReceiveAddressAdapter mAdapter;
  private LinearLayout mLlContent;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_receive_address;
  }

  @Override
  protected void onCreateActivity() {
    EventBus.getDefault().register(this);
    mTvTitleBase.setText(getString(R.string.take_address));
    mTvOp1.setText(getString(R.string.add_address));
    mRecyclerView = (RecyclerView) findViewById(R.id.shipAD_recyclerView);
    mLlContent = (LinearLayout) findViewById(R.id.shipAD_ll_content);
    select = getIntent().getBooleanExtra("select", false);
    // Wraps the content layout so the loading, empty and failed views replace it; retry goes to
    // onLoadRetry, which fetches again.
    mHolder = Gloading.getDefault().wrap(mLlContent).withData(102).withRetry(this::onLoadRetry);
  }

  @Override
  protected void onLoadRetry() {
    super.onLoadRetry();
    getAddressData();
  }

  @Override
  protected void initView() {
    // The list must exist before initRecyclerView hands it to the adapter, and showLoading covers
    // the screen until getAddressData reports back.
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
        MallAddressBean addressBean = mAddressList.get(position);
        // Edit passes the bean, type "edit" and its list position; the add button below passes
        // only type "add".
        startActivity(new Intent(ReceiveAddressActivity.this, AddedAddressActivity.class).putExtra("addressBean", addressBean).putExtra("type", "edit")
            .putExtra("editPosition", position));
        TigerUtil.startAcTransition(ReceiveAddressActivity.this);
      }
    });
    mTvOp1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ReceiveAddressActivity.this, AddedAddressActivity.class).putExtra("type", "add"));
        TigerUtil.startAcTransition(ReceiveAddressActivity.this);
      }
    });
    mAdapter.setDeleteListener(new IViewClickListener() {
      @Override
      public void click(View v, int position) {
        deleteAddress(position);
      }
    });
    mAdapter.setItemClickListener(new IViewClickListener() {
      @Override
      public void click(View v, int position) {
        // Outside select mode a row tap does nothing.
        if (select) {
          MallAddressBean addressBean = mAddressList.get(position);
          Intent intent = new Intent();
          intent.putExtra("addressBean", addressBean);
          // The caller reads the chosen address from the "addressBean" extra along with RESULT_OK.
          setResult(RESULT_OK, intent);
          ReceiveAddressActivity.this.finish();
        }
      }
    });
  }

  private void deleteAddress(int position) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(getString(R.string.delete_the_address));
    builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The delete request goes out only after the user confirms.
        deleteMyAddress(position);
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), null);
    AlertDialog dialog = builder.create();
    dialog.show();
    dialogCenter(dialog);
  }

  private void getAddressData() {
    MagicNet.getInstance().getMallService().getAddressData(UserInfoManager.getInstance().getWebToken(), "get")
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MagicObserver() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mDisposable.add(d);
          }

          @Override
          public void onFailed(String message) {
            showLoadFailed();
          }

          @Override
          public void onSuccess(String t) {
            try {
              // The load state switches to success before parsing, and a JSONException switches it
              // to failed.
              showLoadSuccess();
              JSONObject object = new JSONObject(t);
              // data is read with getString and parsed again, which works whether the server sends
              // it as a nested object or as a JSON string.
              JSONObject data = new JSONObject(object.getString("data"));
              if (data.has("info") && !MagicUtil.isEmpty(data.getString("info"))) {
                Type type = new TypeToken<List<MallAddressBean>>() {
                }.getType();
                Gson gson = new GsonBuilder().create();
                // A missing or empty info, a null parse result or an empty array each show the
                // empty view instead of the list.
                List<MallAddressBean> addressList = gson.fromJson(data.getString("info"), type);
                if (addressList != null) {
                  if (addressList.size() > 0) {
                    // The list is replaced as a whole, so a reload after event 1009 does not
                    // duplicate rows.
                    mAddressList.clear();
                    mAddressList.addAll(addressList);
                    mAdapter.notifyDataSetChanged();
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
        });
  }

  private void deleteMyAddress(final int position) {
    // Sends both the row position and that address's uid, using the position captured when delete
    // was tapped.
    MagicNet.getInstance().getMallService().deleteAddress(UserInfoManager.getInstance().getWebToken(), "delete", position,
        mAddressList.get(position).getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MagicObserver() {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            mDisposable.add(d);
          }

          @Override
          public void onFailed(String message) {
            ToastUtil.showSingleToast(message);
          }

          @Override
          public void onSuccess(String t) {
            // After the removal, the rows after the gap are rebound. For example, with 5 rows and
            // position 1 deleted, 4 remain and positions 1 to 3 are refreshed so their click
            // positions match the list again.
            mAddressList.remove(position);
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, mAddressList.size() - position);
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void accessState(EventNormal eventNormal) {
    // 1009: 收货地址已变更
    if (eventNormal.getEventFrom() == 1009) {
      // Reloads the whole list from the server rather than patching one row.
      getAddressData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
