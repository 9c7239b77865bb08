/*
 * Callback for a click that carries a type tag, the view, a position and a choice.
 */
package app.listener2;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(String type, View view, int position, int which);
}
