// Stand-in for the UTE band SDK (a device that is not here): the command result callback of BluetoothLeService.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

public interface ICallback {

    void OnResult(boolean result, int status);

    void OnDataResult(boolean result, int status, byte[] data);

    void onCharacteristicWriteCallback(int status);

    void onIbeaconWriteCallback(boolean result, int ibeaconSetOrGet, int ibeaconType, String data);

    void onQueryDialModeCallback(boolean result, int screenWith, int screenHeight, int screenCount);

    void onControlDialCallback(boolean result, int leftRightHand, int dialType);

    void onSportsTimeCallback(boolean result, String calendar, int sportsTime, int typeIndex);

    void OnResultSportsModes(boolean result, int status, boolean switchStatus, int sportsModes, SportsModesInfo info);

    void OnResultHeartRateHeadset(boolean result, int status, int sportStatus, int values, HeartRateHeadsetSportModeInfo info);
}
