/*
 * A status string plus a nested MusicAccessBean holding a name, a value and a redirect_url. Both
 * levels expose getters only, and getMusic_access() returns null when no access block was filled
 * in.
 */
package com.cyremex.babasmart.bean;

public class SoundDataBean {

    private String status;
    private MusicAccessBean music_access;

    public String getStatus() {
        return status;
    }

    public MusicAccessBean getMusic_access() {
        return music_access;
    }

    public static class MusicAccessBean {

        private String name;
        private String value;
        private String redirect_url;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getRedirect_url() {
            return redirect_url;
        }
    }
}
