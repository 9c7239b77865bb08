package app.listeners;

import android.widget.RadioGroup;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.EditSettingActivity;
import com.brivaza.gifmaker.utils.EditManager;

public class CacheStrategyListener implements RadioGroup.OnCheckedChangeListener {

   public CacheStrategyListener(EditSettingActivity activity) {
      super();
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Maps the three radio buttons to cache strategies, with not_finished_radio mapping to NOFINISH. Any
      // other id leaves the current strategy unchanged.
      switch(checkedId) {
         case R.id.all_radio:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.ALL);
            break;
         case R.id.not_finished_radio:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.NOFINISH);
            break;
         case R.id.no_radio:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.NO);
            break;
         default:
            break;
      }
   }
}
