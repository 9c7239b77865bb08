package actions;

import android.view.View;

import com.brivaza.gifmaker.ui.fragments.MineFragment;
import com.brivaza.gifmaker.utils.CommentObserver;

import app.countdown.CoinManager;
import app.device.AppUtils;
import app.media.Prefs;

/**
 * The comment task started from the profile tab: done once, it pays 15 coins and the entry is
 * hidden, as in StrategyFragment.
 */
public class CommentCallback implements CommentObserver.Callback2 {

    public final MineFragment fragment;

    public CommentCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success() {
        Prefs.put("comment_task", true);
        CoinManager.getInstance().addCoins(15);
        fragment.commentLayout.setVisibility(View.GONE);
    }

    @Override
    public void fail() {
        AppUtils.showToast("好评失败");
    }
}
