package app.deviceid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.manager.DefaultManager;
import app.manager.Manager;
import app.storage.StorageHelper;

/**
 * Moved out of AppUtils and left out of the build (see build-excludes.txt): the device-id library
 * internals that nothing in the app calls. getIdProvider picks a vendor id source by brand, but
 * most of those sources (and the obfuscated types below) are not in the sources; getManager
 * needs a manager and storage helper that are missing as well.
 */
public class DeviceIdSources {

    public static j3.e_2 cacheManager;

    // Picks the vendor-specific device id source by the device brand
    public static IdSupplier getIdProvider(Context context) {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("")) {
            return new UodisIdProvider();
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("") || str.equalsIgnoreCase("blackshark")) {
            return new NativeAdController(0);
        }
        if (str.equalsIgnoreCase("vivo")) {
            return new BannerAdController(0);
        }
        if (str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus") || str.equalsIgnoreCase("realme")) {
            return new OppoIdProvider();
        }
        if (str.equalsIgnoreCase("lenovo") || str.equalsIgnoreCase("")) {
            return new ZuiIdProvider();
        }
        if (str.equalsIgnoreCase("nubia")) {
            return new DownloadInfo(0);
        }
        if (str.equalsIgnoreCase("samsung")) {
            return new SamsungIdProvider();
        }
        String systemProperty = AppUtils.getSystemProperty("ro.build.version.emui");
        String systemProperty2 = AppUtils.getSystemProperty("hw_sc.build.platform.version");
        boolean z = true;
        if (TextUtils.isEmpty(systemProperty) && TextUtils.isEmpty(systemProperty2)) {
            z = false;
        }
        if (z) {
            return new UodisIdProvider();
        }
        if (str.equalsIgnoreCase("") || str.equalsIgnoreCase("mblu")) {
            return new BannerAdAdapter(0);
        }
        return null;
    }

    public static Manager getManager(Context context, String str) {
        if (context == null) {
            return null;
        }
        if (DefaultManager.instance == null) {
            StorageHelper helper;
            synchronized (StorageHelper.class) {
                if (StorageHelper.instance == null) {
                    StorageHelper.instance = new StorageHelper(context, str);
                }
                helper = StorageHelper.instance;
            }
            DefaultManager.helper = helper;
            DefaultManager.instance = new DefaultManager();
        }
        return DefaultManager.instance;
    }

}
