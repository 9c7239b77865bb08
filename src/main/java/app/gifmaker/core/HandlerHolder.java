package app.gifmaker.core;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {

    public HandlerListener listener;

    public Handler handler;

    public HandlerHolder() {

        // Posts go to the looper of the thread that constructs this holder.
        this.handler = new Handler(Looper.myLooper());
    }

    public interface HandlerListener {
    }
}
