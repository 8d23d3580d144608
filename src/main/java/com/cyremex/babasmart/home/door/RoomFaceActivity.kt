/*
 * Shows up to three face photos per room and lets the user replace or add them. initView reads
 * faceId and roomId from the intent, then getFace fetches the room records from the server.
 * dealData flattens each record's dyFacePic JSON into picList, tagging each entry with its slot
 * key "one", "two" or "three", and the adapter displays that list. Tapping upload on a row, or the
 * add button, sets picType to a slot key and opens a single-image picker. uploadPic then sends the
 * file as Base64 with that key and faceId, and reloads through getFace on success. picType is
 * shared state: it is written before selectPic and read later in uploadPic, so it must be set
 * before the picker opens.
 */
package com.cyremex.babasmart.home.door

import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.DoorRoomBean
import com.cyremex.babasmart.bean.FaceBean
import com.cyremex.babasmart.util.GlideEngine
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileInputStream
import java.io.IOException
import org.json.JSONObject

class RoomFaceActivity : BaseTitleActivity() {

    /**
     * Sent as "id" with every upload; it stays 0 when the intent has no "id" extra.
     */
    private var faceId = 0
    private var roomId = 0
    /**
     * Slot key for the next upload, one of "one", "two" or "three"; uploadPic reads whatever value
     * was set last.
     */
    private var picType = "one"
    private lateinit var adapter: RoomFaceAdapter
    /**
     * Holds the room records from the last successful getFace.
     */
    private lateinit var roomList: MutableList<DoorRoomBean>
    /**
     * The adapter keeps this same list object, so it is changed in place with clear and add and is
     * never reassigned.
     */
    private lateinit var picList: MutableList<FaceBean>

    override fun onCreateActivity() {
        mTvTitleBase.text = "房屋人脸管理"
    }

    override fun initView() {

        // Must run before getFace, because dealData uses the lateinit lists and adapter that this
        // creates.
        initRecyclerview()

        faceId = intent.getIntExtra("id",0)
        roomId = intent.getIntExtra("roomId",0)
        getFace(roomId)
    }



    private fun initRecyclerview() {
        roomList = ArrayList()

        picList = ArrayList()

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.face_recyclerview).layoutManager = layoutManager
        adapter = RoomFaceAdapter(this, picList)
        findViewById<RecyclerView>(R.id.face_recyclerview).adapter = adapter
        // Replacing a row reuses that row's slot key, so the new photo goes to the same position
        // on the server.
        adapter.setUploadClick { _, position ->
            picType = picList[position].type
            selectPic()
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The next slot is chosen by count: 0 gives "one", 1 gives "two", 2 gives "three".
            // With three or more entries picType keeps its old value, but dealData hides the add
            // button in that case.
            val size = picList.size
            if (size == 0) {
                picType = "one"
            } else if (size == 1) {
                picType = "two"
            } else if (size == 2) {
                picType = "three"
            }
            selectPic()
        }






    }

    /**
     * 请求门禁列表
     */
    private fun getFace(roomId:Int) {
        ProgressDialogUtil.showDialog(this, true)
        // The body carries roomId and the current userId; the token travels as a separate
        // argument.
        val requestBodyImg = MagicUtil.getParamsBody(
            "roomId", roomId,
            "userId", UserInfoManager.getInstance().userId)
        val service = MagicNet.getInstance().tigerService
        service.getDoorList(UserInfoManager.getInstance().token, requestBodyImg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        // When the activity is finishing, the response is ignored and no UI is
                        // touched.
                        if (isFinishing) {
                            return
                        }
                        //更新UI必须主线程
                        ProgressDialogUtil.dismissDialog()
                        val jsonObject = JSONObject(json)
                        val listType = object : TypeToken<List<DoorRoomBean?>?>() {}.type
                        // "data" holds a JSON array string, and Gson parses it through the
                        // TypeToken list type.
                        val data = jsonObject.getString("data")
                        //通过gson的fromJson方法，第一个参数就是json字符串，第二个参数就是我们需要解析成对象的列表类型
                        val userList: List<DoorRoomBean> =
                            GsonBuilder().create().fromJson<List<DoorRoomBean>>(data, listType)
                        // This runs only after parsing succeeds, so a malformed response leaves
                        // roomList unchanged.
                        roomList.clear()
                        roomList.addAll(userList)

                        dealData()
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

    /**
     * Rebuilds picList in record order, and within each record in slot order one, two, three. For
     * example, records {one, three} and {two} give [one, three, two]. Records with an empty
     * dyFacePic add nothing.
     */
    private fun dealData() {
        picList.clear()
        if(roomList.size>0){
            for(item in roomList){
                val dyFacePic = item.dyFacePic
                if(!TigerUtil.isEmpty(dyFacePic)){
                    // JSONObject throws on a malformed string, and that exception leaves this loop
                    // partway through.
                    val jsonObject = JSONObject(dyFacePic)
                    if (jsonObject.has("one")) {
                        val faceBean = GsonBuilder().create().fromJson(jsonObject.getString("one"), FaceBean::class.java)
                        faceBean.type = "one"
                        picList.add(faceBean)
                    }
                    if (jsonObject.has("two")) {
                        val faceBean = GsonBuilder().create().fromJson(jsonObject.getString("two"), FaceBean::class.java)
                        faceBean.type = "two"
                        picList.add(faceBean)
                    }
                    if (jsonObject.has("three")) {
                        val faceBean = GsonBuilder().create().fromJson(jsonObject.getString("three"), FaceBean::class.java)
                        faceBean.type = "three"
                        picList.add(faceBean)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        adapter.notifyDataSetChanged()
        // The add button is hidden once three or more photos exist and shown otherwise.
        if(picList.size>=3){
            findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
        }


    }

    /**
     * Opens the gallery for exactly one image, with no camera tile, and hands the chosen file to
     * uploadPic.
     */
    private fun selectPic() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .isCameraAroundState(true)
            .isPreviewFullScreenMode(true)
            .isSelectZoomAnim(true)
            .isPreviewZoomEffect(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The cropped path is used when it is not empty; otherwise the original
                    // realPath is used.
                    var path = result[0].realPath
                    val cutPath = result[0].cutPath
                    MagicLog.e("cutPath:" + cutPath)
                    MagicLog.e("path:=" + path)
                    if (!TigerUtil.isEmpty(cutPath)) {
                        path = cutPath
                    }
                    MagicLog.e("===========:$path")
                    uploadPic(path)
                }
                override fun onCancel() {
                    //取消
                }
            })
    }

    /**
     * 上传人脸照片
     * dyFacePic     Base64编码的照片
     * dyFacePicKey  照片位置（one/two/three）
     * id
     */
    private fun uploadPic(path: String) {
        // Reads the file into a byte array sized by available() and encodes it with
        // Base64.DEFAULT. On an IOException it shows a toast and returns before any request is
        // sent.
        var txtStr = ""

        try {
            val inputStream = FileInputStream(path)
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            txtStr = Base64.encodeToString(bytes, Base64.DEFAULT)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.showSingleToast("图片读取失败")
            return
        }
        MagicLog.e(picType)
        MagicLog.e("====:$faceId")
        // dyFacePicKey tells the server which slot to overwrite, and id names the record being
        // updated.
        val requestBodyImg = MagicUtil.getParamsBody(
            "dyFacePic", txtStr,
            "dyFacePicKey", picType,
            "id", faceId
        )
        ProgressDialogUtil.showDialog(this, true)
        val service = MagicNet.getInstance().tigerService
        service.updateFacePic(UserInfoManager.getInstance().token, requestBodyImg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        if (isFinishing) {
                            return
                        }
                        //更新UI必须主线程
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("上传成功")
                        // Reloads the list so the new photo and its registration remark are shown.
                        getFace(roomId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On failure the message is shown and the dialog is closed; no reload happens.
                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_room_face
    }


}
