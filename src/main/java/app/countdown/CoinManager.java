/*
 * Keeps a running coin balance in the shared export config's quality field. addCoins adds to it,
 * caps it at 200 for a user who is not logged in and at 600 for everyone, and stores the config
 * back in ConfigManager. It then persists the config as JSON under the "local_role" preference and
 * posts it to coinsLiveData, so observers see the new total.
 */
package app.countdown;

import androidx.lifecycle.MutableLiveData;

import com.brivaza.gifmaker.bean.UserInfo;

import app.gifmaker.presenter.ConfigManager;
import app.gifmaker.presenter.UserInfoHolder;

import app.device.AppUtils;
import app.editor.ExportConfig;
import app.media.Prefs;
import app.support.GsonUtils2;

public class CoinManager {

    public static CoinManager instance;

    public static CoinManager getInstance() {
        if (instance == null) {
            instance = new CoinManager();
        }
        return instance;
    }

    public static MutableLiveData<ExportConfig> coinsLiveData = new MutableLiveData<>();

    /**
     * 更新金币数量
     *
     * @param coins 要添加的金币数量
     */
    public int addCoins(int coins) {
        ExportConfig exportConfig = ConfigManager.getInstance().exportConfig;
        UserInfo userInfo = UserInfoHolder.getInstance().userInfo;
        // Example: a guest at 180 adding 50 reaches 230, which is cut to 200 with a toast; a
        // logged-in user at 580 adding 50 is cut to 600.
        int coinsNum = exportConfig.quality + coins;
        if (!userInfo.isLogin() && coinsNum > 200) {
            AppUtils.showToast("游客最大可持有金币数为200,请前往登录");
            coinsNum = 200;
        }
        if (coinsNum > 600) {
            AppUtils.showToast("最大可持有金币数为600");
            coinsNum = 600;
        }
        exportConfig.quality = coinsNum;
        ConfigManager.getInstance().exportConfig = exportConfig;
        Prefs.putString("local_role", GsonUtils2.toJson(exportConfig));
        coinsLiveData.postValue(exportConfig);
        // Returns the requested amount, not the capped balance.
        return coins;
    }

}
