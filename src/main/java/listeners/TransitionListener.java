package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.brivaza.gifmaker.ui.activities.MainActivity;

/**
 * Ends the slide-in of an operate fragment: the bottom bar it covers is hidden until
 * MainFragmentCallback.closeFragment shows it again.
 */
public class TransitionListener extends AnimatorListenerAdapter {

    public final MainActivity activity;

    public TransitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.bottomBar.setVisibility(View.GONE);
    }
}
