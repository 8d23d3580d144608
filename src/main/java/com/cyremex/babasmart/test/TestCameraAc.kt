/*
 * Test screen that opens the system camera and shows the returned photo, and animates the custom
 * text view's sweep. A button launches the capture intent, and onActivityResult puts the thumbnail
 * into an image view. One second after initView runs, an animator drives the text view's percent
 * from 0 to 1 over three seconds.
 */
package com.cyremex.babasmart.test

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.os.Handler
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.view.MyCustomTextView

class TestCameraAc : BaseTitleActivity() {
    override fun setLayoutId(): Int {

        return R.layout.ac_test_camera_kt
    }

    override fun onCreateActivity() {

    }

    override fun initView() {
        findViewById<Button>(R.id.tc_btn_open_camera).setOnClickListener { openCamera() }
        Handler().postDelayed({startAnimate() }, 1000)


    }

    private fun startAnimate() {
        // ObjectAnimator finds setPercent by the property name "percent", so each frame calls the
        // view's setter, which redraws it.
        val anmite = ObjectAnimator.ofFloat(findViewById<MyCustomTextView>(R.id.test_myText), "percent", 0f, 1f)
        anmite.duration = 3000
        anmite.start()
    }


    private fun openCamera() {
        //吊起系统相机
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Request code 140 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 140)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 140) {
            val bundle = data!!.extras
            // When no output file is given, the camera app returns only a small thumbnail Bitmap
            // under the "data" extra.
            val bitmap = bundle!!.get("data") as Bitmap
            findViewById<ImageView>(R.id.tc_iv_phone).setImageBitmap(bitmap)

        }
    }

    private val myData:Int
        get() = 1


    private fun test123(){

    }

}
