/*
 * Stores each algorithm parameter change from the panel on the reverse activity by replacing its
 * algorithmParam field.
 */
package ui.listener;

import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.ui.activities.fast.ReverseActivity;

import app.resize.AlgorithmPanel;

public class ReverseParamListener implements AlgorithmPanel.ParamListener {
    public final ReverseActivity activity;

    public ReverseParamListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParamChanged(AlgorithmParamBean bean) {
        // Only the most recent bean is kept; a null bean is stored as it is.
        activity.algorithmParam = bean;
    }
}
