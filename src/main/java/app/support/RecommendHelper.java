/*
 * Shows a recommendation dialog at most once per silent interval, measured from a stored
 * last-shown time. The dialog's callback opens a share chooser with text built from the app name
 * and a stored share address. showRecommendByStrategy maps a stored strategy number to that
 * interval.
 */
package app.support;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.brivaza.base.JaBaseApp;
import com.brivaza.gifmaker.dialogs.RecommendDialog;

import app.media.AppInfo;
import app.media.Prefs;

public class RecommendHelper {

    /**
     * 显示推荐内容，带频率异间隔
     */
    public static void showRecommend(FragmentManager fragmentManager, long recommendInterval) {
        long currentTime = System.currentTimeMillis();
        long lastRecommendTime = Prefs.getLong2("last_recommend_time", 0);
        // An interval of 0 passes as soon as any time has elapsed since the stored time, which
        // defaults to 0 when absent.
        if (currentTime - lastRecommendTime > recommendInterval) {
            RecommendDialog dialog = new RecommendDialog();
            dialog.setRecommendCallback(new RecommendDialog.RecommendCallback() {
                @Override
                public void call() {
                    Context context = JaBaseApp.context;
                    String content = new StringBuilder("我发现一个好用的gif制作软件：").append(AppInfo.getAppName(JaBaseApp.context))
                            .append(",快来试试吧！").append(Prefs.getString2("share_address", "")).toString();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                    sendIntent.setType("text/plain");
                    Intent chooser = Intent.createChooser(sendIntent, "分享到");
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
                    // Activity.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                }
            });

            dialog.safeShow(fragmentManager, "recommend");
        }
    }

    /**
     * 按照策略决定推荐分享的静默间隔：
     * 0: 任何时候都可以
     * 1：1天1次
     * 2: 7天1次
     */
    public static void showRecommendByStrategy(FragmentManager fragmentManager) {
        int strategy = Prefs.getInt2("RECOMMEND_SILENT_STRATEGY", 0);
        // A strategy value other than 0, 1 or 2 matches no case and shows nothing. Case 1 waits
        // 86,400,000 ms and case 2 waits 604,800,000 ms.
        switch (strategy) {
            case 0:
                showRecommend(fragmentManager, 0);
                break;
            case 1:
                showRecommend(fragmentManager, 24 * 60 * 60 * 1000L);
                break;
            case 2:
                showRecommend(fragmentManager, 7 * 24 * 60 * 60 * 1000L);
                break;
        }
    }
}
