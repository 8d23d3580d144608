/*
 * Lists twelve fixed video URLs in a RecyclerView, with one video player per row. Each bind reuses
 * one shared GSYVideoOptionBuilder, sets it up with the row's URL, title, cover image and
 * position, and then applies it to that row's player. Each row's fullscreen button opens its
 * player in a fullscreen window through resolveFullBtn.
 */
package com.cyremex.babasmart.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class TestVideoAdapter extends RecyclerView.Adapter<TestVideoAdapter.MyHolder> {
    private Context mContext;
    ImageView imageView;
    /**
     * Shared by all rows; the same options are set on every bind, so values from an earlier row
     * are overwritten before build.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Holds exactly twelve entries; getItemCount returns its size and each position indexes into
     * it.
     */
    private List<String> list;

    public TestVideoAdapter(Context mContext) {
        this.mContext = mContext;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        list=new ArrayList<>();
        list.add("https://videos.example/androidpic/adver.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/trailer.mp4");
        list.add("https://videos.example/androidpic/adver.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/trailer.mp4");
        list.add("https://videos.example/androidpic/adver.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/buck.mp4");
        list.add("https://videos.example/androidpic/trailer.mp4");
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_product, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The cover view may still be attached to the row layout or to a player from an earlier
        // bind. Android lets a view have only one parent, so it is detached before the player
        // takes it as the thumbnail.
        if (holder.iv_cover.getParent() != null) {
            ((ViewGroup) holder.iv_cover.getParent()).removeView(holder.iv_cover);
        }

        String url = list.get(position);

        // The title carries the row number, for example position 3 gets "广告3".
        String title = "广告"+position;
        if (position % 2 == 0) {
            holder.iv_cover.setImageResource(R.mipmap.app_icon);
        } else {
            holder.iv_cover.setImageResource(R.mipmap.app_icon);
        }

        // The play tag and play position mark this player as the item at this row; build applies
        // the whole configuration to the row's player.
        gsyVideoOptionBuilder
                .setIsTouchWiget(true)
                .setThumbImageView(holder.iv_cover)
                .setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("TestVideo")
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Sound is turned on when a row goes fullscreen.
                        GSYVideoManager.instance().setNeedMute(false);
                        // Shows the first extra callback argument as the fullscreen title; the
                        // cast expects it to be a String.
                        holder.mGSYVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(holder.mGSYVideoPlayer);
        // The title and back button are hidden in the list row; the fullscreen player gets its
        // title in onEnterFullscreen.
        holder.mGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        holder.mGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(holder.mGSYVideoPlayer);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private StandardGSYVideoPlayer mGSYVideoPlayer;
        private ImageView iv_cover;

        public MyHolder(View itemView) {
            super(itemView);
            mGSYVideoPlayer = itemView.findViewById(R.id.itemVD_GSYVideoPlayer);
            iv_cover = itemView.findViewById(R.id.itemVD_iv_cover);
        }
    }

    /**
     * Opens the given row's player in a fullscreen window, using the adapter's context.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
