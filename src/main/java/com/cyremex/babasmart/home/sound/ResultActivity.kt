/*
 * Displays the response string passed in the result extra. A missing or empty value opens an error
 * dialog that closes the screen, a JSON object is shown pretty-printed, and anything else is shown
 * as raw text.
 */
package com.cyremex.babasmart.home.sound

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyremex.babasmart.R
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 浅色状态栏，深色图标
        if (Build.VERSION.SDK_INT >= 23) {
            // OR-ing keeps the flags already set on the decor view while adding dark status bar
            // icons.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.activity_result)
        val response = intent.getStringExtra("result")
        if (response.isNullOrEmpty()) {
            AlertDialog.Builder(this).setTitle("请求出错")
                    .setMessage("未接受到响应体")
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        finish()
                    }.show()
        } else {
            supportActionBar?.title = "请求结果"
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val gson = GsonBuilder().setPrettyPrinting().create()
            // Text that is not JSON, or JSON that is not an object such as [1,2], makes parse or
            // asJsonObject throw, so the catch shows the raw string instead.
            try {
                findViewById<TextView>(R.id.result_text).text = gson.toJson(
                    JsonParser().parse(response).asJsonObject
                )
            } catch (e: Exception) {
                e.printStackTrace()
                findViewById<TextView>(R.id.result_text).text = response
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow closes the screen, and the item is still passed on to the superclass.
            android.R.id.home ->
                finish()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
