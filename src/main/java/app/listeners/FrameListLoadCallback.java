/*
 * Scan callback that builds the picture list screen once paths arrive: it closes the progress
 * dialog, copies the paths into a new list and wires the grid, adapter and drag-to-reorder helper
 * to it.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.brivaza.gifmaker.dialogs.SeperateProgressDialog;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;
import com.brivaza.gifmaker.utils.GridDecoration;
import com.brivaza.gifmaker.utils.NewItemTouchHelper;
import media.scan.PathsCallback;

import java.util.ArrayList;
import java.util.List;

public class FrameListLoadCallback implements PathsCallback{
 private final PictureListActivity activity;
 private final SeperateProgressDialog dialog;

 public FrameListLoadCallback(PictureListActivity activity, SeperateProgressDialog dialog) {
  this.activity=activity;
  this.dialog=dialog;
 }

 @Override
 public void onPathsCollected(List<String> pathList) {
  dialog.dismiss();
  activity.pathList = new ArrayList<>();
  activity.pathList.addAll(pathList);
  // The activity, adapter and touch helper all hold this same list object, so a change made
  // through any one of them is seen by the others.
  activity.adapter.paths = activity.pathList;
  activity.touchHelper = new NewItemTouchHelper<>(activity.adapter, activity.pathList);
  // Three columns per row.
  activity.recyclerView.setLayoutManager(new GridLayoutManager(activity.mActivity, 3));
  activity.recyclerView.setAdapter(activity.adapter);
  activity.recyclerView.addItemDecoration(new GridDecoration(10, 10));
  ItemTouchHelper itemTouchHelper = new ItemTouchHelper(activity.touchHelper);
  itemTouchHelper.attachToRecyclerView(activity.recyclerView);
 }
}
