/*
 * Binds a list of FindVideoInfo items to video players that carry like, follow, comment, delete
 * and operate controls. onBindViewHolder reuses one GSYVideoOptionBuilder for every row, and only
 * the row at selectPosition starts playing; setSelectPosition moves that mark and rebinds the row.
 * Like and follow taps change the item and its views first, then call likeVideo or followUser,
 * whose failure callbacks undo the change in the list and rebind the row. When mVideoType is 11,
 * delete replaces the operate button, and deleteVideo removes the item only after the server
 * confirms.
 */
package com.cyremex.babasmart.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.comment.CommentDialog;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class FoundVideoAdapter extends RecyclerView.Adapter<FoundVideoAdapter.MyHolder> {

    private Activity mContext;
    /**
     * One builder serves every bind; each bind overwrites its URL, thumbnail and play position
     * before build applies them to that holder's player.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Position of the row allowed to start playback; -1 matches no position, so nothing plays
     * until setSelectPosition is called.
     */
    private int selectPosition = -1;
    /**
     * The caller's list reference is stored as given, and the rollback and delete code search and
     * change this same list.
     */
    private List<FindVideoInfo> list;
    private int mVideoType;//11：发布的视频
    /**
     * Optional; while it is null the operate button does nothing.
     */
    private IViewClickListener mOperateClickListener;
    /**
     * A single comment dialog is created with the adapter and reused for every row; showDialog
     * receives the tapped video.
     */
    private CommentDialog mCommentDialog;

    public FoundVideoAdapter(Activity mContext, List<FindVideoInfo> list, int videoType) {
        this.mContext = mContext;
        this.gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        this.list = list;
        this.mVideoType = videoType;
        this.mCommentDialog = new CommentDialog(mContext);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_video, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        FindVideoInfo videoInfo = list.get(position);
        // An Android view can have only one parent, so the cover is detached from its old parent
        // before the builder takes it as the player's thumbnail.
        if (holder.iv_cover.getParent() != null) {
            ViewGroup parent = (ViewGroup) holder.iv_cover.getParent();
            parent.removeView(holder.iv_cover);
        }
        // The "FindVideo" tag and the row position label this player; playback loops and caches
        // while playing, touch gestures are off and controls hide after 1200 ms.
        gsyVideoOptionBuilder.setIsTouchWiget(false).setThumbImageView(holder.iv_cover)
                .setUrl(videoInfo.getVideoUrl()).setCacheWithPlay(true).setRotateViewAuto(true)
                .setLockLand(true).setPlayTag("FindVideo").setLooping(true).setShowFullAnimation(false)
                .setNeedLockFull(false).setPlayPosition(position).setDismissControlTime(1200)
                .build(holder.mGSYVideoPlayer);
        holder.mGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Only the selected row starts; for example, after setSelectPosition(3) only the bind for
        // position 3 calls startPlayLogic and the other rows show their thumbnail.
        if (selectPosition == position) {
            holder.mGSYVideoPlayer.startPlayLogic();
        }
        GlideUseManager.load(mContext, holder.iv_author, videoInfo.getAuthorPictureUrl(), R.mipmap.ic_default_head);
        // The follow button is hidden on the current user's own videos, matched by phone number;
        // the item's phone must not be null, since equals is called on it.
        if (videoInfo.getUserPhone().equals(UserInfoManager.getInstance().getUserPhone())) {
            holder.iv_follow.setVisibility(View.GONE);
        } else {
            holder.iv_follow.setVisibility(View.VISIBLE);
        }
        // An isFollow of 0 shows the add icon, and any other value shows the minus icon.
        if (videoInfo.getIsFollow() == 0) {
            holder.iv_follow.setImageResource(R.mipmap.video_add);
        } else {
            holder.iv_follow.setImageResource(R.mipmap.video_minus);
        }
        // The checked state comes from the item before this bind's listener is installed.
        holder.btn_like.setChecked(videoInfo.getIsLike() == 1);
        holder.btn_like.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // When goLogin returns true the toggle is undone by unchecking the button, and no
                // request is sent.
                boolean isLogin = UserInfoManager.getInstance().goLogin(mContext);
                if (isLogin) {
                    holder.btn_like.setChecked(false);
                    return;
                }
                // The item and the counter change before the request, and likeVideo's onFailed
                // reverts them. For example, agreeNumber 5 becomes 6 in the highlight colour on
                // like, and an unlike takes it back to 5; a negative count shows as 0.
                videoInfo.setIsLike(checked ? 1 : 0);
                if (videoInfo.getIsLike() == 1) {
                    videoInfo.setAgreeNumber(videoInfo.getAgreeNumber() + 1);
                    holder.tv_like_count.setText(String.format("%s", videoInfo.getAgreeNumber() >= 0 ? videoInfo.getAgreeNumber() : 0) + "");
                    holder.tv_like_count.setTextColor(mContext.getResources().getColor(R.color.clr_F44242));
                    likeVideo(videoInfo.getVideoId(), true);
                } else {
                    videoInfo.setAgreeNumber(videoInfo.getAgreeNumber() - 1);
                    holder.tv_like_count.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_like_count.setText(String.format("%s", videoInfo.getAgreeNumber() >= 0 ? videoInfo.getAgreeNumber() : 0) + "");
                    likeVideo(videoInfo.getVideoId(), false);
                }
            }
        });
        holder.tv_like_count.setText(String.format("%s", videoInfo.getAgreeNumber() >= 0 ? videoInfo.getAgreeNumber() : 0) + "");
        holder.tv_comment_count.setText(String.format("%s", videoInfo.getAgreeNumber() >= 0 ? videoInfo.getAgreeNumber() : 0) + "");
        // A name that TigerUtil.isEmpty treats as empty shows just "@".
        holder.tv_title.setText("@" + (TigerUtil.isEmpty(videoInfo.getAuthorName()) ? "" : videoInfo.getAuthorName()));
        holder.tv_desc.setText(videoInfo.getVideoTitle());
        // Both branches set the colour because holders are recycled between items with different
        // like states.
        if (videoInfo.getIsLike() == 1) {
            holder.tv_like_count.setTextColor(mContext.getResources().getColor(R.color.clr_F44242));
        } else {
            holder.tv_like_count.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.tv_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the like button, the comment dialog opens only when goLogin returns
                // false.
                boolean isLogin = UserInfoManager.getInstance().goLogin(mContext);
                if (isLogin) {
                    return;
                }
                mCommentDialog.showDialog(videoInfo);
            }
        });
        // Type 11 rows show delete and hide operate; other types show operate and get an author
        // click listener with an empty body.
        if (mVideoType == 11) {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_operate.setVisibility(View.GONE);
        } else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_operate.setVisibility(View.VISIBLE);
            holder.iv_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // deleteVideo first asks for confirmation, and nothing is sent until the user confirms.
        holder.iv_delete.setOnClickListener(view -> deleteVideo(videoInfo.getVideoId(), position));
        holder.iv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperateClickListener != null) {
                    mOperateClickListener.click(v, position);
                }
            }
        });
        holder.iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A follow of 0 becomes 1 with the minus icon, and any other value becomes 0 with
                // the add icon; the item is updated before followUser so that a rebind shows the
                // new state.
                int status;
                if (videoInfo.getIsFollow() == 0) {
                    status = 1;
                    holder.iv_follow.setImageResource(R.mipmap.video_minus);
                } else {
                    status = 0;
                    holder.iv_follow.setImageResource(R.mipmap.video_add);
                }
                videoInfo.setIsFollow(status);
                followUser(videoInfo, status);
            }
        });
    }

    /**
     * Stores the playing row and notifies only that position, so onBindViewHolder runs for it and
     * calls startPlayLogic.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOperateClickListener(IViewClickListener operateClickListener) {
        this.mOperateClickListener = operateClickListener;
    }

    //点赞
    private void likeVideo(int videoId, boolean isLike) {
        // Names and values alternate in the array; isLike is 1 or 0, while isStoreup is always the
        // string "0".
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"isLike", isLike ? 1 : 0, "isStoreup", "0",
                "userPhone", UserInfoManager.getInstance().getUserPhone(), "videoId", videoId});
        // The request runs on the io scheduler and the callbacks arrive on the main thread, where
        // they can touch the list and notify the adapter.
        MagicNet.getInstance().getTigerService().likeVideo(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {

                    }

                    @Override
                    public void onFailed(String msg) {
                        // The item is found by videoId rather than by position, so the right row
                        // is reverted even if positions changed during the request. For example, a
                        // failed like sets isLike back to 0 and lowers agreeNumber by 1, then
                        // rebinds that row.
                        for (int i = 0; i < list.size(); i++) {
                            FindVideoInfo info = list.get(i);
                            if (info.getVideoId() == videoId) {
                                info.setIsLike(isLike ? 0 : 1);
                                info.setAgreeNumber(info.getAgreeNumber() + (isLike ? -1 : 1));
                                notifyItemChanged(i);
                                break;
                            }
                        }
                        ToastUtil.showSingleToast(msg);
                    }
                });
    }

    //加关注与取消
    private void followUser(FindVideoInfo videoInfo, int status) {
        // followUserPhone is the video author's phone and followPostPhone is the current user's;
        // status 1 follows and 0 unfollows, matching the two success toasts.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"followUserPhone", videoInfo.getUserPhone(),
                "followPostPhone", UserInfoManager.getInstance().getUserPhone(), "status", status});
        MagicNet.getInstance().getTigerService().followUser(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        if (status == 1) {
                            ToastUtil.showSingleToast("关注成功");
                        } else {
                            ToastUtil.showSingleToast("已取消关注");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Restores the previous state on the same object and rebinds its row,
                        // found with indexOf; if the item is no longer in the list, only the toast
                        // appears.
                        videoInfo.setIsFollow(status == 1 ? 0 : 1);
                        int index = list.indexOf(videoInfo);
                        if (index >= 0) {
                            notifyItemChanged(index);
                        }
                        ToastUtil.showSingleToast(msg);
                    }
                });
    }

    //删除视频
    private void deleteVideo(int videoId, int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setMessage(mContext.getString(R.string.delete_video));
        dialog.setPositiveButton(mContext.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent only from the positive button; the negative button has no
                // listener and just closes the dialog.
                RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"videoId", videoId, "userPhone", UserInfoManager.getInstance().getUserPhone()});
                MagicNet.getInstance().getTigerService().delMyVideo(UserInfoManager.getInstance().getToken(), body)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TigerObserver() {
                            @Override
                            public void onSuccess(String json) {
                                // An EventNormal with code 1008 is posted on the default EventBus
                                // before the local removal.
                                EventBus.getDefault().post(new EventNormal(1008));
                                // position is the value captured at bind time;
                                // notifyDataSetChanged rebinds every row so that later rows get
                                // their shifted positions.
                                list.remove(position);
                                notifyDataSetChanged();
                                // Removing the last video closes the hosting activity, unless it
                                // is already finishing.
                                if (list.size() <= 0 && !mContext.isFinishing()) {
                                    mContext.finish();
                                    TigerUtil.finishAcTransition(mContext);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                ToastUtil.showSingleToast(msg);
                            }
                        });
            }
        });
        dialog.setNegativeButton(mContext.getString(R.string.cancel), null);
        AlertDialog dlg = dialog.create();
        dlg.show();
        TigerUtil.dialogCenter(mContext, dlg);
    }

    //屏蔽用户
    private void blockUser(int authorId) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setMessage("确认要拉黑此用户吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A progress dialog covers the call, and both callbacks dismiss it before showing
                // their toast.
                ProgressDialogUtil.showDialog(mContext, true);
                Call<ResponseBody> responseBodyCall = MagicNet.getInstance().getApiService().blockUser(UserInfoManager.getInstance().getUserId(), authorId);
                MagicNet.getInstance().callAppData(responseBodyCall, new NetListener() {
                    @Override
                    public void onSuccess(String data) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast("操作成功");
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }
                });
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.create().show();
    }

    /**
     * Holds each item's views, found once when the holder is created so that binds skip the
     * lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private StandardGSYVideoPlayer mGSYVideoPlayer;
        private ImageView iv_cover;
        private ShineButton btn_like;
        private ImageView tv_discuss;
        private TextView tv_title, tv_desc, tv_like_count, tv_comment_count;
        private ImageView iv_author, iv_follow, iv_delete, iv_operate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mGSYVideoPlayer = itemView.findViewById(R.id.itemFD_customVideo);
            iv_cover = itemView.findViewById(R.id.itemFD_iv_cover);
            btn_like = itemView.findViewById(R.id.itemFD_btn_like);
            tv_like_count = itemView.findViewById(R.id.itemFD_tv_like_count);
            tv_discuss = itemView.findViewById(R.id.itemFD_tv_discuss);
            iv_author = itemView.findViewById(R.id.itemFD_iv_author);
            tv_desc = itemView.findViewById(R.id.itemFD_tv_desc);
            tv_title = itemView.findViewById(R.id.itemFD_tv_title);
            tv_comment_count = itemView.findViewById(R.id.itemFD_tv_comment_count);
            iv_delete = itemView.findViewById(R.id.itemFD_iv_delete);
            iv_operate = itemView.findViewById(R.id.itemFD_iv_operate);
            iv_follow = itemView.findViewById(R.id.itemFD_iv_attention);
        }
    }
}
