/*
 * Reads the device id from TelephonyManager; a null id and any exception, such as a missing
 * permission, both give an empty string, so callers never get null.
 */
package com.dornevan.sleepbar.presenter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class ImeiUtil {

    /**
     * 设备 IMEI，设备不允许时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
