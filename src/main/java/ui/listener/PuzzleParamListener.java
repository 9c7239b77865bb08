/*
 * Stores each algorithm parameter change from the panel on the puzzle activity by replacing its
 * algorithmParam field.
 */
package ui.listener;

import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.ui.activities.fast.PuzzleActivity;

import app.resize.AlgorithmPanel;

public class PuzzleParamListener implements AlgorithmPanel.ParamListener {
    public final PuzzleActivity activity;

    public PuzzleParamListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParamChanged(AlgorithmParamBean bean) {
        // Each call overwrites the previous bean; a null bean is stored as it is.
        activity.algorithmParam = bean;

    }
}
