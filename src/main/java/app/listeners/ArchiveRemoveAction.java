/*
 * Kotlin no-arg callback for the main screen that sets the store item's task flag, finishes the
 * activity, and then removes the saved archive for that item's store type.
 */
package app.listeners;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import app.store.StoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ArchiveRemoveAction implements Function0<Unit> {
   private final StoreItem item;
   private final MainActivity activity;

   public ArchiveRemoveAction(MainActivity activity, StoreItem item) {
      this.activity = activity;
      this.item = item;
   }

   @Override
   public Unit invoke() {
      item.taskFlag = true;
      activity.finish();
      GifSession.removeArchive(item.storeType);
      return Unit.INSTANCE;
   }
}
