/*
 * Push service from the IFlyHome SDK whose binder hands the service instance to components that
 * bind to it within the same process.
 */
package com.cyremex.babasmart.home.sound

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.iflytek.home.sdk.push.OsPushService

class PushServiceDemo : OsPushService() {

    inner class ServiceBinder : Binder() {
        fun getService(): PushServiceDemo {
            return this@PushServiceDemo
        }
    }

    private val binder = ServiceBinder()
    override fun onBind(intent: Intent): IBinder {
        return binder
    }
}
