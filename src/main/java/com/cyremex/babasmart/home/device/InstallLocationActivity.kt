/*
 * Shows one image full screen, loaded by Glide from the "img" string extra. Without that extra the
 * image view stays empty.
 */
package com.cyremex.babasmart.home.device

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cyremex.babasmart.R
import com.bumptech.glide.Glide

class InstallLocationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_install_location)
        // The fullscreen flag is set after setContentView and hides the status bar for this
        // window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val strImg = intent.getStringExtra("img")
        if (strImg != null) Glide.with(this).load(strImg)
            .into(findViewById<ImageView>(R.id.install_iv_location))
    }
}
