/*
 * Static holder for one dialog and its builder, shared across listeners.
 */
package app.media;

import android.app.AlertDialog;

public class DialogHolder {
    public static AlertDialog.Builder builder;
    public static AlertDialog dialog;
}
