/*
 * Application entry point that sets up process-wide state. onCreate fills the static context
 * holders, initializes MMKV, registers an activity lifecycle manager, and runs initSdks only if
 * the read_protocol flag is already stored. initSdks runs once; it restores user info, the reward
 * ad gate and the export config from Prefs JSON, then initializes payment, Umeng analytics, the ad
 * base and Bugly crash reporting, and sets the screen width and scale used by FileUtils2. A static
 * transfer map hands objects to a single later reader.
 */
package com.brivaza.gifmaker.base;

import app.support.GsonUtils2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivaza.adbase.AdConfig;
import com.brivaza.base.manager.ActivityLifecycleManager;
import com.brivaza.base.utils.Time;
import com.brivaza.gifmaker.ad.AdInfo;
import com.brivaza.gifmaker.bean.UserInfo;
import com.brivaza.gifmaker.manager.DeviceManager;
import com.brivaza.gifmaker.net.NetRepo;
import com.brivaza.pay.BrivazaPay;
import com.brivaza.pay.PayModule;
import com.brivaza.pay.PayNetService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.drarorix.base.utils.TimeUnit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.gifmaker.presenter.AdManager;
import app.gifmaker.presenter.ConfigManager;
import app.gifmaker.presenter.UserInfoHolder;
import app.gifmaker.presenter.UserInfoRepository;
import app.gifmaker.presenter.RewardLimitRepository;
import app.gifmaker.presenter.LocalRoleRepository;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.editor.RewardAdGate;
import app.editor.ExportConfig;

import org.litepal.LitePal;

import app.media.AppInfo;
import app.media.Prefs;
import app.util2.AppUtils;
import app.util2.FileUtils2;
import app.context.AppContextHolder;
import app.callback.ActivityCallback;

public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context appContext;
    public static int sVersionCode;
    public static Map<String, Object> transferMap = new HashMap<>();

    /**
     * A one-shot read: the entry is removed as it is returned, so a second call with the same key
     * gives null. The cast is unchecked, so a wrong T fails only where the result is used.
     */
    public static <T> T takeTransfer(String key) {
        Object object = transferMap.get(key);
        transferMap.remove(key);
        return (T) object;
    }

    public static void putTransfer(String key, Object object) {
        transferMap.put(key, object);
    }

    //友盟Appkey
    public String umengAppKey = "YOUR_UMENG_APP_KEY";

    //友盟渠道
    public final String getChannel() {
        // Reads CHANNEL from the application's manifest meta-data; an empty value, a missing key
        // or any exception during the lookup all give null.
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean initialized = false;

    public void initSdks() {
        // The flag is set before any of the work, so later calls return at once even if an earlier
        // call threw partway through.
        if (initialized) return;

        initialized = true;

        DeviceManager.INSTANCE.init(this);
        LitePal.initialize(this);

        UserInfoHolder userInfoHolder = UserInfoHolder.getInstance();
        String userJson = Prefs.getString2("user_info", "");
        // With no saved JSON, a default user is created instead of parsing.
        userInfoHolder.setUserInfo(!TextUtils.isEmpty(userJson)
                ? (UserInfo) GsonUtils2.fromJson(userJson, new UserInfoRepository(userInfoHolder).getType())
                : userInfoHolder.createDefault());

        // the saved reward limit is only valid for the day it was written
        AdManager adManager = AdManager.getInstance();
        String rewardJson = Prefs.getString2("reward_limit", "");
        if (TextUtils.isEmpty(rewardJson)) {
            adManager.reset();
        } else {
            RewardAdGate gate = (RewardAdGate) GsonUtils2.fromJson(rewardJson, new RewardLimitRepository(adManager).getType());
            // The stored gate date is compared as a string with today formatted by the manager's
            // own dateFormat; a match keeps and re-saves the gate, and anything else resets it.
            if (adManager.dateFormat.format(new Date(Time.currentTime())).equals(gate.date)) {
                adManager.gate = gate;
                adManager.save();
            } else {
                adManager.reset();
            }
        }

        ConfigManager configManager = ConfigManager.getInstance();
        String roleJson = Prefs.getString2("local_role", "");
        if (TextUtils.isEmpty(roleJson)) {
            // On first run a new ExportConfig is created, assigned to the manager and written back
            // as JSON in one step.
            Prefs.putString("local_role", GsonUtils2.toJson(configManager.exportConfig = new ExportConfig()));
        } else {
            ExportConfig config = (ExportConfig) GsonUtils2.fromJson(roleJson, new LocalRoleRepository(configManager).getType());
            configManager.exportConfig = config;
            // expired role is cleared
            if (System.currentTimeMillis() > config.duration) {
                config.looping = false;
                config.outputPath = "";
            }
            configManager.save(configManager.exportConfig);
        }

        BrivazaPay.INSTANCE.init(new PayModule() {
            @NonNull
            @Override
            public PayNetService payService() {
                return NetRepo.INSTANCE;
            }

            @NonNull
            @Override
            public String wxAppId() {
                return "YOUR_WECHAT_APP_ID";
            }
        });

        //友盟统计初始化
        UMConfigure.preInit(this, umengAppKey, getChannel());
        // The channel read from the manifest, possibly null, is passed to both Umeng calls.
        UMConfigure.init(this, umengAppKey, getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置Activity页面统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        //统计SDK是否支持采集在==子进程==中打点的自定义事件
        UMConfigure.setProcessEvent(true);
        //初始化adbase
        AdConfig.INSTANCE.init(appContext, AdInfo.INSTANCE);

        // Bugly crash reporting
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        FileUtils2.screenWidth = metrics.widthPixels;
        // Scale maps a 750-pixel-wide design onto the real screen width; on a 1080-pixel-wide
        // screen it is 1080 / 750 = 1.44.
        FileUtils2.scale = FileUtils2.screenWidth * 1f / 750f;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = new AppContextHolder();
        }
        AppContextHolder.context = this;
        // MMKV is initialized here, before the Prefs read below and before initSdks.
        MMKV.initialize(this);
        AppUtils.appContext = this;

        instance = this;
        appContext = this;
        final String packageName = getPackageName();
        sVersionCode = AppInfo.getVersionCode(this);
        final String channel = getChannel();

        // The lifecycle manager receives 60 seconds converted to milliseconds and an
        // ActivityCallback bound to this application.
        registerActivityLifecycleCallbacks(new ActivityLifecycleManager(TimeUnit.SECOND.toMs(60), new ActivityCallback(this)));

        boolean protocol_is_read = Prefs.getBoolean2("read_protocol", false);
        // Until the stored read_protocol flag is true, onCreate starts none of the SDKs.
        if (protocol_is_read) {
            initSdks();
        }
    }

}
