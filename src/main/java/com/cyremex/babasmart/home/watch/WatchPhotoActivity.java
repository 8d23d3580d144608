/*
 * Shows the current watch's photos in a vertical list and opens a tapped photo full size. initView
 * sets up the list over mPhotoList and starts the request; the reply replaces that same list's
 * contents and notifies the adapter, and the click handler reads the URL from it by position. The
 * large-photo dialog is built on the first tap and reused after that.
 */
package com.cyremex.babasmart.home.watch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.WatchPhotoBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 设备拍摄的照片：列表来自当前设备(getWatchIMEI)，点击查看大图
 */
public class WatchPhotoActivity extends BaseTitleActivity {

    /**
     * Shared with the adapter; replies change it in place and never replace it, so the adapter
     * keeps seeing the data.
     */
    private List<WatchPhotoBean> mPhotoList = new ArrayList<>();
    private WatchPhotoAdapter mAdapter;
    private BigPhotoDialog mBigPhotoDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_photo_album;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("照片");
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WatchPhotoAdapter(this, mPhotoList);
        mAdapter.setClickListener((view, position) -> {
            // Created lazily so init runs once, on the first tap.
            if (mBigPhotoDialog == null) {
                mBigPhotoDialog = new BigPhotoDialog(this);
                mBigPhotoDialog.init();
            }
            mBigPhotoDialog.showDialog(mPhotoList.get(position).getUrl());
        });
        recyclerView.setAdapter(mAdapter);
        getPhotoData();
    }

    private void getPhotoData() {
        // Asks for photos by the tenant id and watch IMEI held in UserInfoManager.
        Call<ResponseBody> call = MagicNet.getInstance().getWatchApiService().getWatchPhoto(UserInfoManager.getInstance().getTenantId(),
                UserInfoManager.getInstance().getWatchIMEI());
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String json) {
                // Skips touching views when the reply arrives after the activity began finishing.
                if (isFinishing()) {
                    return;
                }
                try {
                    // The photo array sits under the reply's data key and is read back as text,
                    // then parsed with a TypeToken so Gson builds WatchPhotoBean items.
                    List<WatchPhotoBean> list = new GsonBuilder().create().fromJson(new JSONObject(json).getString("data"),
                            new TypeToken<List<WatchPhotoBean>>() {
                            }.getType());
                    // Clearing and refilling keeps the adapter's list reference valid.
                    mPhotoList.clear();
                    mPhotoList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A reply without data leaves the old list on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure shows the message and keeps the current list.
                ToastUtil.showSingleToast(message);
            }
        });
    }
}
