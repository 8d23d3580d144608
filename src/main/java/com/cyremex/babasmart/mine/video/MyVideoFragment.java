/*
 * Shows the signed-in user's published videos in a three-column grid. From the same response, it
 * reports the user's like, fan and follow counts to the host screen. getData is triggered by
 * onResume while mVideoList is empty, by the loading holder's retry, and by 1008 or 1028 events on
 * the EventBus. A successful response refills mVideoList in place for the shared adapter, then
 * posts the three counts as a 1027 event; each finished or failed request posts 1029 so the host
 * can stop its refresh indicator. Tapping a cell opens VideoDetailActivity with the whole list and
 * the tapped position.
 */
package com.cyremex.babasmart.mine.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.VideoDetailActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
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

public class MyVideoFragment extends BaseFragment {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private MyVideoAdapter mVideoAdapter;
    /**
     * The same list object the adapter holds; it is refilled with clear and addAll and is not
     * reassigned after onViewCreated.
     */
    private List<FindVideoInfo> mVideoList;

    private Gloading.Holder holder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_video;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroy; events delivered on the main thread go to
        // accessVideoState.
        EventBus.getDefault().register(this);
        mRecyclerView = view.findViewById(R.id.myVideo_recyclerview);
        mVideoList = new ArrayList<>();
        //状态布局
         holder = Gloading.getDefault().wrap(mRecyclerView).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        //显示加载中布局
        holder.showLoading();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onViewCreated runs; an empty list means nothing has loaded yet, so each
        // resume requests again until a non-empty result arrives.
        if (mVideoList != null) {
            if (mVideoList.size() ==0){
                getData();
            }
        }
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mVideoAdapter = new MyVideoAdapter(mContext, mVideoList);
        mRecyclerView.setAdapter(mVideoAdapter);

        mVideoAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                // mVideoList is an ArrayList, so the cast succeeds; with five videos and the
                // fourth tapped, the detail screen gets all five and position 3.
                bundle.putSerializable("videoList", (Serializable) mVideoList);
                intent.putExtras(bundle);
                intent.putExtra("videoPosition", position);
                intent.putExtra("videoType", 11); // 作品的类型
                startActivity(intent);
                TigerUtil.startAcTransition(getActivity());
            }
        });
    }

    private void getData() {

        RequestBody params = MagicUtil.getParamsBody(new String[]{"userPhone",
                UserInfoManager.getInstance().getUserPhone()});

        MagicNet
                .getInstance()
                .getTigerService()
                .getPublishVideo(UserInfoManager.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to the base fragment's mDisposable container.
                        MyVideoFragment.this.mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            Type type = new TypeToken<List<FindVideoInfo>>() {
                            }.getType();
                            GsonBuilder builder = new GsonBuilder();
                            List<FindVideoInfo> list = builder.create().fromJson(data.getString("resultList"), type);
                            // Loading ends before the list is inspected; a null or empty
                            // resultList switches to the empty view and leaves mVideoList
                            // unchanged.
                            holder.showLoadSuccess();
                            if (list != null) {
                                if (list.size() > 0){
                                    mVideoList.clear();
                                    mVideoList.addAll(list);
                                    mVideoAdapter.notifyDataSetChanged();
                                }else {
                                    holder.showEmpty();
                                }

                            }else {
                                holder.showEmpty();
                            }
                            // All three counts are required. If any key is missing, getString
                            // throws, the catch shows the empty view even when the grid was just
                            // filled, and no 1027 event is posted. With likeNumber 12, fansNumber
                            // 3 and followNumber 5, the message is "12,3,5", which
                            // VideoControlActivity splits back into three parts.
                            String result = data.getString("likeNumber") +
                                    "," +
                                    data.getString("fansNumber") +
                                    "," +
                                    data.getString("followNumber");

                            EventBus.getDefault().post(new EventNormal(1027, result));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showEmpty();
                        } finally {
                            // Runs on every exit from the try, including the JSONException path,
                            // so 1029 follows each successful response.
                            EventBus.getDefault().post(new EventNormal(1029));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        holder.showLoadFailed();
                        EventBus.getDefault().post(new EventNormal(1029));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessVideoState(EventNormal normal) {
        // Reloads on either code; 1028 comes from the host screen's swipe refresh.
        if (normal.getEventFrom() == 1008 ||
                normal.getEventFrom() == 1028){
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
