/*
 * Scan callback used when more pictures are added: it closes the progress dialog, appends the
 * scanned paths to the activity's data and refreshes the adapter if one exists.
 */
package app.listeners;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;
import media.scan.PathsCallback;

import java.util.List;

public class FrameLoadCallback implements PathsCallback {
 private final PictureListActivity activity;
 private final SeperateProgressDialog dialog;

 public FrameLoadCallback(PictureListActivity activity, SeperateProgressDialog dialog) {
  this.activity=activity;
  this.dialog=dialog;
 }

 @Override
 public void onPathsCollected(List<String> paths) {
  dialog.dismiss();
  FrameEntity frameEntity;
  // type 2 appends new frames after the already selected ones
  if (activity.type == 2) {
   // Indices continue from the current count: with 3 frames held and 2 new paths, the new entities
   // get indices 3 and 4.
   int index = activity.frames2.size();
   for (String pathStr : paths) {
    frameEntity = new FrameEntity(index, pathStr);
    activity.frames2.add(frameEntity);
    index++;
   }
  } else {
   activity.pathList.addAll(paths);
  }
  if (activity.adapter != null) {
   activity.adapter.notifyDataSetChanged();
  }
 }
}
