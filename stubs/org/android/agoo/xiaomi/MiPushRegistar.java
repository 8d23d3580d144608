// Stand-in for the Umeng Xiaomi push channel (a vendor push service not present on this host): registers nothing.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "Xiaomi push service not present, channel not registered");
    }
}
