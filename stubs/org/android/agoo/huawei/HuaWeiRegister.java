// Stand-in for the Umeng Huawei push channel (a vendor push service not present on this host): registers nothing.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        Log.i("HuaWeiRegister", "Huawei push service not present, channel not registered");
    }
}
