package app.listeners;

import app.elvara.ElvaraPresenter;
import com.brivaza.gifmaker.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitAfterCallback implements Function0<Unit> {
   private final MainActivity activity;

   public ExitAfterCallback(MainActivity mainActivity) {
      activity = mainActivity;
   }

   /**
    * Syncs the bank back to data before finishing; the cast requires modeController to be a
    * ElvaraPresenter.
    */
   @Override
   public Unit invoke() {
      ((ElvaraPresenter) activity.modeController).syncBankToData();
      activity.finish();
      return Unit.INSTANCE;
   }
}
