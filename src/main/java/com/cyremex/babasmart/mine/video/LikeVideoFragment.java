/*
 * Shows the signed-in user's liked videos in a three-column grid, fetched from the server with the
 * user's phone number and token. onResume calls getData while mVideoList is empty, which covers
 * the first load. A retry on the loading holder or a 1028 event on the EventBus also reloads. A
 * successful response refills mVideoList, which the adapter shares, and each finished or failed
 * request posts 1029 so the host screen can stop its refresh indicator. Tapping a cell opens
 * VideoDetailActivity with the whole list and the tapped position.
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

public class LikeVideoFragment extends BaseFragment {

    private Context mContext;

    private RecyclerView mRecyclerView;
    private MyVideoAdapter mVideoAdapter;
    /**
     * The single list instance handed to MyVideoAdapter; loads refill it in place with clear and
     * addAll instead of replacing it, so the adapter keeps seeing the current items.
     */
    private List<FindVideoInfo> mVideoList;

    /**
     * Wraps mRecyclerView in loading, empty and failed states; its retry action calls getData
     * again.
     */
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

        mRecyclerView = view.findViewById(R.id.myVideo_recyclerview);
        mVideoList = new ArrayList<>();

        // Paired with the unregister in onDestroy; accessVideoState receives the events and reacts
        // only to 1028.
        EventBus.getDefault().register(this);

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
        // mVideoList is null before onViewCreated runs; while it is empty, each resume refetches,
        // so a response with no videos leads to another request on the next resume.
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
                // The cast holds because mVideoList is an ArrayList; the detail screen gets the
                // full list plus the index, so tapping the third cell passes position 2 into that
                // same list.
                bundle.putSerializable("videoList", (Serializable) mVideoList);
                intent.putExtras(bundle);
                intent.putExtra("videoPosition", position);
                intent.putExtra("videoType", 10); // 喜欢的类型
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
                .getLikeVideo(UserInfoManager.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Tracks the subscription in the base fragment's mDisposable container.
                        LikeVideoFragment.this.mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Expects the body to carry a data member whose resultList is a JSON
                            // array of videos; a missing key throws JSONException and lands in the
                            // catch below.
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            Type type = new TypeToken<List<FindVideoInfo>>() {
                            }.getType();
                            GsonBuilder builder = new GsonBuilder();
                            List<FindVideoInfo> list = builder.create().fromJson(data.getString("resultList"), type);

                            // The holder leaves the loading state before the list is checked. It
                            // then falls back to the empty view when resultList is null or has no
                            // items, and mVideoList is left as it was.
                            holder.showLoadSuccess();
                            if (list != null) {
                                if (list.size() > 0) {
                                    mVideoList.clear();
                                    mVideoList.addAll(list);
                                    mVideoAdapter.notifyDataSetChanged();
                                } else {
                                    holder.showEmpty();
                                }
                            } else {
                                holder.showEmpty();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showEmpty();
                        } finally {
                            // Runs after both the parsed path and the JSONException path, so the
                            // host's refresh indicator is told to stop either way.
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
        // Only the swipe-refresh signal posted by VideoControlActivity reloads this list; other
        // event codes are ignored.
        if (normal.getEventFrom() == 1028) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
