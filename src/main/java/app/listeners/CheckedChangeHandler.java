/*
 * Routes a compound button's checked changes to one of two screens, and the constructor used
 * decides which. The settings form hands the event to SettingActivity.onTeenSwitchChanged. The
 * scale form toggles two layouts of a ScaleActivity itself. kind and target are final, so one
 * instance always serves the same screen.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.SettingActivity;
import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The constructors only ever set kind to 0 or 1; any value other than 0 falls into the
        // scale branch.
        switch (this.kind) {
            case 0:
                SettingActivity.onTeenSwitchChanged((SettingActivity) this.target, buttonView, isChecked);
                break;
            default:
                ScaleActivity context = (ScaleActivity) this.target;
                // Checked shows optionsLayout and hides sizeContainer, and unchecked does the
                // reverse, so exactly one of the two is visible after each change.
                if (isChecked) {
                    context.sizeContainer.setVisibility(View.GONE);
                    context.optionsLayout.setVisibility(View.VISIBLE);
                    break;
                }
                context.sizeContainer.setVisibility(View.VISIBLE);
                context.optionsLayout.setVisibility(View.GONE);
                break;
        }
    }

    public CheckedChangeHandler(SettingActivity settingActivity) {
        this.kind = 0;
        this.target = settingActivity;
    }

    public CheckedChangeHandler(ScaleActivity scaleActivity) {
        this.kind = 1;
        this.target = scaleActivity;
    }
}
