/*
 * Two ways to get a MAC address: WifiManager's connection info, which gives "" on null or any
 * error, and a scan of the network interfaces that takes the first one with a hardware address.
 */
package com.dornevan.sleepbar.presenter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    /**
     * Wi-Fi 的 MAC 地址，设备不允许时返回 ""
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本机网卡的 MAC 地址，形如 "AA:BB:CC:DD:EE:FF"，没有时返回 null
     */
    public static String getLocalMacAddress() {
        try {
            // The first interface in the system's order with a non-empty address wins, so the
            // result need not be the Wi-Fi card.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits, with a colon before all but the
                    // first; for example, bytes 0x0A and 0xFF give "0A:FF".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
        }
        // Also reached after a swallowed exception, so null means either no address or an error.
        return null;
    }
}
