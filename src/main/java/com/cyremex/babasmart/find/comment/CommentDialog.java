/*
 * Shows a bottom sheet of comments for one video and lets the user post a new one. The constructor
 * builds the dialog once. showDialog then either reopens it with the cached list or clears the
 * list and calls getCommentData, whose result replaces the contents of commentList. commentList is
 * the same list object CommentAdapter renders, so each change to it is followed by a notify call.
 * Sending goes through sendComment and, on success, puts a locally built comment at the top
 * instead of reloading.
 */
package com.cyremex.babasmart.find.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.bean.CommentBean;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途：视频评论dialog
 */
public class CommentDialog {
    private Activity mActivity;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private CommentAdapter mCommentAdapter;
    /**
     * Created in init before initRecyclerView hands it to CommentAdapter by reference, so the
     * adapter never receives null.
     */
    private List<CommentBean> commentList;
    private EditText mEtContent;
    /**
     * The video the list currently belongs to; set in showDialog and read by both requests for its
     * id.
     */
    private FindVideoInfo videoInfo;
    /**
     * True only after a fetch for videoInfo succeeded and was parsed; a failed or unparsable fetch
     * leaves it false, so the next show of the same video fetches again.
     */
    private boolean commentLoaded;

    public CommentDialog(Activity activity) {
        this.mActivity = activity;
        init();
    }

    public void init() {
        View contentView = View.inflate(mActivity, R.layout.dialog_comment, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is the screen height minus 150dp, so it never reaches the top of the screen;
        // e.g. a 2000px screen where 150dp comes to 450px gives a 1550px tall sheet.
        layoutParams.height = TigerUtil.getScreenPixelSize(mActivity)[1] - TigerUtil.dpToPx(mActivity, 150);
        mDialog.setContentView(contentView, layoutParams);
        commentList = new ArrayList<>();
        ImageView iv_close = contentView.findViewById(R.id.commentD_iv_close);
        mRecyclerView = contentView.findViewById(R.id.commentD_recyclerview);
        RelativeLayout rl_comment = contentView.findViewById(R.id.commentD_rl_comment);
        Button btn_send = contentView.findViewById(R.id.commentD_btn_send);
        mEtContent = contentView.findViewById(R.id.commentD_et_content);
        btn_send.setOnClickListener(v -> {
            // Text made only of spaces trims to empty and is rejected with a toast, so no blank
            // comment is sent.
            if (TigerUtil.isEmpty(mEtContent.getText().toString().trim())) {
                ToastUtil.showToastShort(mActivity, mActivity.getString(R.string.input_content));
            } else {
                sendComment();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the dialog still has focus, before the dialog
                // goes away.
                hideSoftInputMine();
                mDialog.dismiss();
            }
        });

        initRecyclerView();
        final Window dialogWindow = mDialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mDialog.onWindowAttributesChanged(lp);
        // Touching outside also dismisses, which runs the dismiss listener below just as the close
        // button does.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal drops focus and the typed draft, so the next show starts with an
                // empty box.
                mEtContent.clearFocus();
                mEtContent.setText("");
            }
        });
    }

    public void showDialog(FindVideoInfo info) {
        if (mDialog != null) {
            // Reopening for the same video reuses the loaded list and skips the request. A new
            // video, or the first show, triggers a fetch. info must not be null. The previous
            // video's comments are cleared before the new request is sent.
            if (videoInfo != null && videoInfo.getVideoId() == info.getVideoId() && commentLoaded) {
                mDialog.show();
            } else {
                videoInfo = info;
                commentLoaded = false;
                commentList.clear();
                // The adapter is notified at once, so the old rows vanish while the new request is
                // pending.
                mCommentAdapter.notifyDataSetChanged();
                getCommentData();
                mDialog.show();
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommentAdapter = new CommentAdapter(mActivity, commentList);
        mRecyclerView.setAdapter(mCommentAdapter);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputMine2() {
        if (mDialog != null && mDialog.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) SmartApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mDialog.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputMine() {
        // The window token comes from the focused view, so the keyboard is hidden only when some
        // view in the dialog holds focus; any exception is printed and ignored.
        try {
            if (mDialog.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) SmartApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取评论
     */
    private void getCommentData() {
        // The video id is the only body parameter and the token goes alongside it. The request
        // runs on the io scheduler and the callbacks run on the main thread, so the list and
        // adapter are only touched on the UI thread.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"videoId", videoInfo.getVideoId()});
        MagicNet.getInstance().getTigerService().getCommentList(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    Type type = new TypeToken<List<CommentBean>>() {
                    }.getType();
                    // The response's data field is read as a string and parsed by Gson into a list
                    // of CommentBean. A missing data field throws JSONException, which is printed,
                    // leaving the list empty and commentLoaded false.
                    List<CommentBean> beans = (List<CommentBean>) new GsonBuilder().create().fromJson(object.getString("data"), type);
                    // Clearing before addAll makes the result replace the list rather than append
                    // to it.
                    commentList.clear();
                    commentList.addAll(beans);
                    mCommentAdapter.notifyDataSetChanged();
                    commentLoaded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToastShort(mActivity, message);
            }
        });
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // content is captured here and reused in the success callback, so edits made while the
        // request is pending don't change the row that gets added.
        String content = mEtContent.getText().toString().trim();
        // The author's picture, name and phone come from UserInfoManager and are sent with the
        // text and the video id.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"pid", 0, "tcontent", content, "uheadUrl", UserInfoManager.getInstance().getUserPic()
                , "uname", UserInfoManager.getInstance().getUserName(), "userPhone", UserInfoManager.getInstance().getUserPhone(), "videoId", videoInfo.getVideoId()});
        MagicNet.getInstance().getTigerService().sendCommentData(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String t) {
                // After a successful post the box is cleared and the keyboard hidden, while the
                // dialog stays open.
                mEtContent.setText("");
                hideSoftInputMine2();
                CommentBean bean = new CommentBean();
                bean.setVideoId(videoInfo.getVideoId());
                bean.setUname(UserInfoManager.getInstance().getUserName());
                bean.setUheadUrl(UserInfoManager.getInstance().getUserPic());
                bean.setTcontent(content);
                // The new comment is built from local data and put at index 0 with
                // notifyItemInserted, so it shows at the top without another fetch.
                commentList.add(0, bean);
                mCommentAdapter.notifyItemInserted(0);
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToastShort(mActivity, message);
            }
        });
    }
}
