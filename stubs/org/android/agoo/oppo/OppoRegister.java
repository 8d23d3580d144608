// Stand-in for the Umeng OPPO push channel (a vendor push service not present on this host): registers nothing.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "OPPO push service not present, channel not registered");
    }
}
