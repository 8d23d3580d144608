/*
 * Lets the user write a post with a title, a body and one of three categories, then sends it as
 * JSON to the shop service. The title-bar action calls checkPublish, which requires non-empty
 * trimmed text and a chosen category. It then calls publishPosts, which runs two TigerUtil.isNorm
 * checks, builds the body, and subscribes on the io scheduler with results delivered on the main
 * thread. On success the activity closes; on failure the server message is shown.
 */
package com.cyremex.babasmart.bbs;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishPostsActivity extends BaseTitleActivity {
    private EditText mEtTitle, mEtContent;
    private RadioGroup mRg;
    /**
     * Category chosen in the radio group. 0 means none chosen yet, which checkPublish rejects.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_publish_posts;
    }

    @Override
    protected void onCreateActivity() {
        mEtTitle = findViewById(R.id.pp_et_title);
        mEtContent = findViewById(R.id.pp_er_content);
        mRg = findViewById(R.id.pp_rg);
        mTvTitleBase.setText(getString(R.string.publish_posts));
        mTvOp1.setText(getString(R.string.publish_1));
        mTvOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPublish();
            }
        });
    }

    @Override
    protected void initView() {
        // Relies on mRg having been set in onCreateActivity before this runs. An id outside the
        // three cases leaves type unchanged, so clearing the group keeps the previous choice.
        mRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.pp_rb_1:
                    type = 1;
                    break;
                case R.id.pp_rb_2:
                    type = 2;
                    break;
                case R.id.pp_rb_3:
                    type = 3;
                    break;
            }
        });
    }

    private void checkPublish() {
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // The text is trimmed first, so a title of only spaces counts as empty.
        if (TigerUtil.isEmpty(title) || TigerUtil.isEmpty(content) || type==0) {
            ToastUtil.showSingleToast(getString(R.string.enter_publish));
            return;
        }
        publishPosts(title, content);
    }

    private void publishPosts(String title, String content) {
        // A true result from isNorm blocks sending; the title is checked before the content.
        if (TigerUtil.isNorm(title)) {
            ToastUtil.showToastShort(this, "标题不合规！");
            return;
        }
        if (TigerUtil.isNorm(content)) {
            ToastUtil.showToastShort(this, "内容不合规！");
            return;
        }
        // service_type is 1 when ToastUtil.isCN() returns true and 2 otherwise.
        int serviceType = ToastUtil.isCN() ? 1 : 2;
        ProgressDialogUtil.showDialog(this, true);
        // Nothing is ever added, so imgs is always sent as an empty list.
        List<String> list = new ArrayList<>();
        JSONObject js = new JSONObject();
        js.put("user_id", UserInfoManager.getInstance().getUserId());
        js.put("username", UserInfoManager.getInstance().getUserName());
        js.put("title", title);
        js.put("content", content);
        js.put("host_img", UserInfoManager.getInstance().getUserPic());
        js.put("type", type);
        js.put("imgs", list);
        js.put("service_type", serviceType);
        // The body is the JSON text with content type application/json; the token travels as a
        // separate argument.
        RequestBody body = RequestBody.Companion.create(js.toString(), MediaType.Companion.parse("application/json"));
        MagicNet.getInstance().getShopService().publishPosts(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding the subscription to mDisposable lets it be disposed of along with
                        // the rest of that collection.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The dialog is dismissed even when the activity is already finishing.
                        ProgressDialogUtil.dismissDialog();
                        // Once the activity is finishing, the callback does no other UI work.
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showSingleToast(getString(R.string.publish_ok1));
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showSingleToast(msg);
                    }
                });
    }
}
