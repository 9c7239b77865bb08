/*
 * Reads an open device identifier through a bound system service, binding only on the first call
 * and reusing that state afterwards. getOpenDeviceId first reads the boolean from c() on the
 * object held in the client's field b. Only when that boolean is true does it call a() on the same
 * object for the string. The method returns null when the bind failed, when field b is null or
 * when c() throws.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class ZuiIdProvider implements IdSupplier {

    /**
     * Set after the first bind attempt whether or not the bind succeeded, so this instance never
     * retries a failed bind.
     */
    public boolean initialized = false;

    public n1.b_2 client;

    public boolean connected = false;

    @Override
    public String getOpenDeviceId(Context context) {
        boolean supported = false;
        String str = null;
        if (!this.initialized) {
            n1.b_2 newClient = new n1.b_2();
            this.client = newClient;
            newClient.a = context;
            newClient.d = null;
            newClient.c = new n1.a_2(newClient);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE; connected becomes true only when bindService
            // returned true, and the call does not wait for the connection itself.
            this.connected = (newClient.a.bindService(intent, newClient.c, 1) ? 1 : -1) == 1;
            this.initialized = true;
        }
        if (this.connected) {
            n1.b_2 current = this.client;
            try {
                l1.a_2 service = current.b;
                // A RemoteException here leaves supported false, so the method returns null.
                if (service != null) {
                    supported = service.c();
                }
            } catch (RemoteException unused) {
            }
            if (supported) {
                n1.b_2 checked = this.client;
                if (checked.a == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                try {
                    l1.a_2 service = checked.b;
                    if (service != null) {
                        str = service.a();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return str;
            }
        }
        return null;
    }
}
