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
        /**
         * The work ended without a result (the source was missing or the save failed).
         */
        void onComplete();

        /**
         * The work succeeded; path is where the result was saved.
         */
        void onSuccess(String path);
    }
}
