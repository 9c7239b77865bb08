/*
 * Fetches an open device identifier from a system service by binding to it, waiting for its binder
 * and making one raw Binder transaction. getOpenDeviceId creates a ServiceWaiter, whose
 * onServiceConnected puts the binder on a queue while the calling thread blocks in waitForBinder
 * for up to five seconds. After a successful bind the service is unbound in every outcome, and
 * each call binds anew.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UodisIdProvider implements IdSupplier {

    @Override
    public String getOpenDeviceId(Context context) {
        ServiceWaiter serviceWaiter = new ServiceWaiter();
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("");
        // Flag 1 is Context.BIND_AUTO_CREATE; when binding fails, nothing is awaited and null is
        // returned.
        if (context.bindService(intent, serviceWaiter, 1)) {
            try {
                // ServiceConnection callbacks arrive on the main thread, so a call made from that
                // thread cannot receive the binder. The poll then returns null after five seconds,
                // the null binder throws on transact, and the catch below turns this into a null
                // result.
                IBinder waitForBinder = serviceWaiter.waitForBinder();
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The request carries only the interface token and uses transaction code 1;
                    // the reply is checked for a remote exception before the string is read.
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    waitForBinder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            } catch (Exception unused) {
            } finally {
                context.unbindService(serviceWaiter);
            }
        }
        return null;
    }

    public static final class ServiceWaiter implements ServiceConnection {
        public final LinkedBlockingQueue<IBinder> queue;
        /**
         * Set by the first waitForBinder call, so a second call throws IllegalStateException.
         */
        public boolean retrieved;

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        public ServiceWaiter() {
            this.retrieved = false;
            this.queue = new LinkedBlockingQueue<>();
        }

        // Waits up to five seconds for the bound service; may be called only once
        public IBinder waitForBinder() throws InterruptedException {
            if (!this.retrieved) {
                this.retrieved = true;
                return this.queue.poll(5, TimeUnit.SECONDS);
            }
            throw new IllegalStateException();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The queue is unbounded, so put does not wait; a binder from a later reconnect
                // would stay in the queue unread.
                this.queue.put(iBinder);
            } catch (InterruptedException unused) {
            }
        }
    }
}
