/*
 * Runnable that shows the message given at construction as a toast via AppUtils.showToast; the
 * activity argument is not stored.
 */
package app.listeners;

import app.device.AppUtils;
import com.brivaza.gifmaker.ui.activities.VideoActivity;

public class ErrorLogRunnable implements Runnable {
 private final String message;

 public ErrorLogRunnable(VideoActivity activity, String message) {
  this.message=message;
 }

 @Override
 public void run() {
  AppUtils.showToast(message);
 }
}
