// Stand-in for the Umeng vivo push channel (a vendor push service not present on this host): registers nothing.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push service not present, channel not registered");
    }
}
