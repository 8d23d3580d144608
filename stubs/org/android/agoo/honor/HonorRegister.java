// Stand-in for the Umeng Honor push channel (a vendor push service not present on this host): registers nothing.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public class HonorRegister {
    public static void register(Context context) {
        Log.i("HonorRegister", "Honor push service not present, channel not registered");
    }
}
