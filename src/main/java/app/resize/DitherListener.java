/*
 * Maps the dither radio-group selection onto the panel's current paramBean: the force, auto and
 * none buttons set DITHER, AUTO and NONE. It reads panel.paramBean on every change, so a bean
 * swapped in by AlgorithmPanel receives later choices.
 */
package app.resize;

import android.widget.RadioGroup;

import com.cs.encoder.base.DitherOption;
import com.brivaza.gifmaker.R;

public class DitherListener implements RadioGroup.OnCheckedChangeListener{
    public final AlgorithmPanel panel;

    public DitherListener(AlgorithmPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves the dither option
        // unchanged.
        switch (checkedId){
            case R.id.button_dither_force:
                panel.paramBean.setDitherOption(DitherOption.DITHER);break;
            case R.id.button_dither_auto:
                panel.paramBean.setDitherOption(DitherOption.AUTO);break;
            case R.id.button_dither_not:
                panel.paramBean.setDitherOption(DitherOption.NONE);break;
        }
    }
}
