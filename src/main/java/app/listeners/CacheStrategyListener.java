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
      // Maps the three radio buttons to cache strategies, with btn_half mapping to NOFINISH. Any
      // other id leaves the current strategy unchanged.
      switch(checkedId) {
         case R.id.btn_all:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.ALL);
            break;
         case R.id.btn_half:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.NOFINISH);
            break;
         case R.id.btn_none:
            EditManager.setCacheStrategy(EditManager.CacheStrategy.NO);
            break;
         default:
            break;
      }
   }
}
