/*
 * Wraps a list of user devices, each carrying only a device_id; the list is null when absent.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class SoundDeviceBean {

    private List<UserDevicesBean> user_devices;

    public List<UserDevicesBean> getUser_devices() {
        return user_devices;
    }

    public static class UserDevicesBean {

        private String device_id;

        public String getDevice_id() {
            return device_id;
        }
    }
}
