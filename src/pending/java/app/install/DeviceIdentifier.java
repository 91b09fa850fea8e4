/*
 * Looks up the device's IMEI and MAC address and caches each one in a field after its first
 * lookup, returning an empty string when nothing usable is found. The IMEI is read only when the
 * phone-state permission check passes. The MAC lookup tries three sources in turn and stops at the
 * first result that isInvalidMac accepts. Every lookup failure is caught and ignored, so these
 * methods return a value instead of throwing.
 */
package app.install;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceIdentifier {
    public final Context appContext;

    public String macAddress;
    public String imei;

    public DeviceIdentifier(Context appContext) {
        this.appContext = appContext;
    }


    /**
     * 获取IMEI
     *
     * @return IMEI
     */
    @SuppressLint("HardwareIds")
    public String getImei() {
        // Any cached value, including "", skips the lookup; only null starts a new one.
        if (imei != null) {
            return imei;
        }
        String imei = null;
        if (PermissionUtils.hasReadPhoneStatePermission(appContext)) {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // getImei exists from API 26; older releases only offer getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    imei = tm.getImei();
                else
                    imei = tm.getDeviceId();
            } catch (Throwable e) {
                //ignore
            }
        }
        // Null, empty or either listed placeholder becomes "", so the field is set and the lookup
        // isn't run again.
        if (isInvalidImei(imei)) {
            imei = "";
        }
        this.imei = imei;
        return this.imei;
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    public String getMacAddress() {
        if (macAddress != null) {
            return macAddress;
        }
        String macAddress = null;
        //尝试从WifiInfo获取
        try {
            // First source: the system service named by encodedValue06, cast to WifiManager.
            WifiManager wm = (WifiManager) appContext.getSystemService(EncodedValues.encodedValue06);
            if (wm != null) {
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (wifiInfo != null) {
                    macAddress = wifiInfo.getMacAddress();
                }
            }
        } catch (Throwable e) {
            //ignore
        }

        // An invalid result is reset to null so the next source runs; a valid one is cached and
        // returned at once.
        if (isInvalidMac(macAddress)) {
            macAddress = null;
        } else {
            this.macAddress = macAddress;
            return this.macAddress;
        }

        //尝试从文件获取
        try {
            // Second source: the first line of the file at the path in encodedValue08.
            BufferedReader br = new BufferedReader(new FileReader(new File(EncodedValues.encodedValue08)));
            macAddress = br.readLine();
        } catch (Throwable e) {
            //ignore
        }

        if (isInvalidMac(macAddress)) {
            macAddress = null;
        } else {
            this.macAddress = macAddress;
            return this.macAddress;
        }


        //尝试遍历获取
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Third source: the hardware address of the interface whose name equals
                // encodedValue07, ignoring case. It is formatted as colon-separated uppercase hex
                // pairs, e.g. bytes 0A and 1B give "0A:1B". If several interfaces match, the last
                // one wins.
                if (EncodedValues.encodedValue07.equalsIgnoreCase(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            res1.append(String.format("%02X:", b));
                        }
                        // Drops the trailing colon; an empty address leaves "".
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        macAddress = res1.toString();
                    }
                }
            }
        } catch (Throwable e) {
            //ignore
        }

        // If every source failed, "" is cached, as for the IMEI, so later calls skip the lookup.
        if (isInvalidMac(macAddress)) {
            macAddress = "";
        }
        this.macAddress = macAddress;
        return this.macAddress;
    }


    public final boolean isInvalidMac(String macStr) {
        return TextUtils.isEmpty(macStr)
                || macStr.equals(EncodedValues.encodedValue12);
    }

    public final boolean isInvalidImei(String imeiStr) {
        return TextUtils.isEmpty(imeiStr)
                || imeiStr.equals(EncodedValues.encodedValue10)
                || imeiStr.equals(EncodedValues.encodedValue11);
    }
}
