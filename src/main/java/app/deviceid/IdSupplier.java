package app.deviceid;

import android.content.Context;

/**
 * A vendor-specific source of the device's open (advertising) id; null when the device does not
 * provide one.
 */
public interface IdSupplier {
    String getOpenDeviceId(Context context);
}
