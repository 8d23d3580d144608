/*
 * Manages the photo stored for one building. It loads the stored record and shows either an add
 * button when there is none, or the photo with an operations bar when there is one. The user can
 * then add, replace, delete or submit the photo. onCreateActivity reads housingId and starts
 * getData, whose callback fills whiteBean and calls updateUI. selectPic opens a single-image
 * gallery and hands the chosen file to addChangePic, which uploads it as Base64 and reloads
 * through getData on success. deletePic closes the screen on success, and updatePic sends the
 * current photosUrl. Every request carries the user token and housingId and shows a progress
 * dialog while it runs.
 */
package com.cyremex.babasmart.home.door

import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WhiteBean
import com.cyremex.babasmart.util.GlideEngine
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList

class AdminDetailActivity : BaseTitleActivity() {
    /**
     * Null until a detail response is parsed. updateUI chooses between its two layouts based on
     * it, and updatePic reads photosUrl from it.
     */
    private var whiteBean: WhiteBean? = null
    /**
     * Kept when the housingId extra is absent or not stored as a String, because getStringExtra
     * then returns null.
     */
    private var housingId = "0";
    override fun onCreateActivity() {
        val id = intent.getStringExtra("housingId");
        if (id != null) housingId = id;
        mTvTitleBase.text = intent.getStringExtra("housingName");
        getData()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The add button passes 0 and the change button passes 1, and addChangePic sends this
            // value unchanged as flagstr.
            selectPic(0);
        }
        findViewById<Button>(R.id.btn_change).setOnClickListener {
            selectPic(1);
        }
        findViewById<Button>(R.id.btn_delete).setOnClickListener {
            deletePic();
        }
        findViewById<Button>(R.id.btn_update).setOnClickListener {
            // Sends the URL from the last loaded detail, or null if no detail has loaded yet.
            updatePic(whiteBean?.photosUrl);
        }
    }

    private fun getData() {
        ProgressDialogUtil.showDialog(this, true)
        val param = MagicUtil.getParamsBody("housingId", housingId)
        MagicNet.getInstance().getTigerService()
            .getWhiteListHouseDetail(UserInfoManager.getInstance().getToken(), param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(nbString: String) {
                    try {
                        // The finishing check comes first, so no dialog or view work runs on an
                        // activity that is closing.
                        if (this@AdminDetailActivity.isFinishing()) return
                        ProgressDialogUtil.dismissDialog()
                        val result = JSONObject(nbString)
                        // Gson maps the data field directly onto WhiteBean. If the field is
                        // missing, getString throws, the catch leaves whiteBean unchanged and
                        // updateUI is not called.
                        whiteBean = GsonBuilder().create()
                            .fromJson(result.getString("data"), WhiteBean::class.java)
                        updateUI()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

            })
    }

    private fun updateUI() {
        // Only one of the add button and the ll_operate bar is visible. The user can add only when
        // no record is loaded, and can change, delete or submit only when one is.
        if (whiteBean != null) {
            findViewById<ImageView>(R.id.iv_add).visibility = View.GONE;
            findViewById<LinearLayout>(R.id.ll_operate).visibility = View.VISIBLE;
            // mall_default is shown while the image loads and again if loading fails.
            Glide.with(this)
                .load(whiteBean!!.photosUrl)
                .placeholder(R.mipmap.mall_default)
                .error(R.mipmap.mall_default).into(findViewById(R.id.iv_head));
        } else {
            findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE;
            findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE;
        }
    }

    private fun selectPic(state: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)                     //单选
            .setMinSelectNum(1)
            .setImageSpanCount(4)                   //一行的item数量
            .setSelectionMode(1)                    //单选
            .isPreviewImage(true)                   //预览图片
            .isDisplayCamera(false)                 //不展示拍照入口
            .isCameraAroundState(true)
            .isPreviewFullScreenMode(true)          //全面预览
            .isSelectZoomAnim(true)
            .isPreviewZoomEffect(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Minimum and maximum selection are both 1, so index 0 is the only entry the
                    // picker returns.
                    var path = result[0].realPath
                    val cutPath = result[0].cutPath
                    MagicLog.e("cutPath:" + cutPath)
                    MagicLog.e("path:=" + path)
                    // cutPath replaces the original path unless TigerUtil.isEmpty rejects it.
                    if (!TigerUtil.isEmpty(cutPath)) {
                        path = cutPath
                    }
                    MagicLog.e("===========:" + path)
                    addChangePic(state, path)
                }

                // Cancelling the picker does nothing, and the current screen state stays as it is.
                override fun onCancel() {}
            })
    }

    private fun addChangePic(state: Int, path: String) {
        ProgressDialogUtil.showDialog(this, true)
        var encodedString = ""
        try {
            val fis = FileInputStream(path)
            // The buffer is sized by available() and filled by a single read call before it is
            // encoded.
            val bis = ByteArray(fis.available())
            fis.read(bis)
            // Base64.DEFAULT output includes line breaks, and the whole string goes into picBase64
            // as it is.
            encodedString = Base64.encodeToString(bis, Base64.DEFAULT)
            try {
                fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            // If the read fails, the request is still sent, with picBase64 set to the empty
            // string.
            encodedString = ""
            e.printStackTrace()
        }

        // One call handles both adding and replacing, and flagstr carries the state chosen in
        // selectPic.
        val param = MagicUtil.getParamsBodyDefault("flagstr", state, "picBase64", encodedString, "housingId", housingId)
        MagicNet.getInstance().getTigerService()
            .addChangePic(UserInfoManager.getInstance().getToken(), param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(nbString: String) {
                    try {
                        if (this@AdminDetailActivity.isFinishing()) return
                        ProgressDialogUtil.dismissDialog()
                        // Reloading the detail lets updateUI show the record the server now holds
                        // after the upload.
                        getData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    private fun deletePic() {
        ProgressDialogUtil.showDialog(this, true)
        val param = MagicUtil.getParamsBody("housingId", housingId)
        MagicNet.getInstance().getTigerService()
            .deleteAdminPic(UserInfoManager.getInstance().getToken(), param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(nbString: String) {
                    try {
                        if (this@AdminDetailActivity.isFinishing()) return
                        ProgressDialogUtil.dismissDialog()
                       ToastUtil.showSingleToast("删除成功");
                       // After a delete, this screen closes instead of reloading the detail.
                       finish();
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

            })
    }
    private fun updatePic(url: String?) {
        ProgressDialogUtil.showDialog(this, true)
        // faceUrl is the URL the server already returned in the last getData, not a newly picked
        // file. On success only a toast is shown and nothing is reloaded.
        val param = MagicUtil.getParamsBody("housingId", housingId,"faceUrl",url)
        MagicNet.getInstance().getTigerService()
            .updateAdminPic(UserInfoManager.getInstance().getToken(), param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(nbString: String) {
                    try {
                        if (this@AdminDetailActivity.isFinishing()) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("提交成功");
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_admin_detail;
    }
}
