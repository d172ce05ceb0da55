/*
 * Registration body for the push token. createInstance stores the token prefixed with "token ",
 * and DeviceInfo sets the device type to "android".
 */
package com.ralnetec.models;

public class GCMInfo {
    DeviceInfo device_info = new DeviceInfo(this);

    GCMInfo() {
    }

    public static GCMInfo createInstance(String token) {
        GCMInfo gcmInfo = new GCMInfo();
        gcmInfo.device_info.device_token = "token " + token;
        return gcmInfo;
    }

    static class DeviceInfo {
        /**
         * Transient, so Gson skips this back reference and does not serialize the owner again.
         */
        final transient GCMInfo owner;
        String device_token;
        String device_type;

        DeviceInfo(GCMInfo owner) {
            this.owner = owner;
            device_type = "android";
        }

    }


}
