/*
 * Opens the compression algorithm intro dialog whenever the bound view is tapped. Each tap builds
 * a new dialog and shows it through the activity's support fragment manager under the tag
 * dialog_intro.
 */
package app.listeners;

import android.view.View;

import com.brivaza.gifmaker.dialogs.AlgorithmIntroDialog;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressIntroListener implements View.OnClickListener{
    public final GifCompressActivity activity;
    public GifCompressIntroListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        AlgorithmIntroDialog introDialog = new AlgorithmIntroDialog();
        introDialog.show(activity.getSupportFragmentManager(),"dialog_intro");
    }
}
