/*
 * Counts clicks on a view and restarts the count whenever more than 1000 ms pass between two
 * clicks, so the threshold is five clicks, each within a second of the one before.
 */
package app.support;

import android.view.View;

import com.brivaza.gifmaker.ui.adapters.PrivilegeCallbackStub;

public class RapidClickDetector implements View.OnClickListener {

    public RapidClickCallback callback;

    public interface RapidClickCallback {
    }

    public RapidClickDetector(int i) {
    }

    public long lastClickTime;

    public int clickCount;

    @Override
    public void onClick(View view) {
        long thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime > 1000) {
            clickCount = 0;
        }
        clickCount++;
        lastClickTime = thisClickTime;
        if (clickCount >= 5) {
            if (callback != null) {
                // 回调必须是 PrivilegeCallbackStub
                PrivilegeCallbackStub stub = (PrivilegeCallbackStub) callback;
                throw new RuntimeException("error point");
            } else {
                clickCount = 0;
                lastClickTime = 0;
            }
        }
    }
}
