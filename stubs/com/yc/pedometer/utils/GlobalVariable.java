// Stand-in for the UTE band SDK (not here): its constants.
package com.yc.pedometer.utils;

public class GlobalVariable {

    /** SDK 保存连接状态（ble_connected）的 SharedPreferences 名 */
    public static final String SettingSP = "SettingSP";
}
