/*
 * Screen where the balance kept in the shared config's quality field is spent on timed membership,
 * and where a rewarded ad can be watched for coins. initView binds the views and fills the combo
 * and privilege lists, and it subscribes to CoinManager.coinsLiveData so that loadLocalInfo
 * re-reads the config whenever that value is posted. A conversion deducts the cost, extends the
 * expiry held in duration, saves the config as JSON in Prefs and then posts it. An ad reward only
 * sets the two reward fields; the dialog appears on the next onResume, which then clears them.
 */
package com.brivaza.gifmaker.ui.activities.user

import com.brivaza.base.bean.isSuccess
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countdown.CoinManager
import app.device.AppUtils
import app.editor.FeatureItem
import app.editor.TimedRecord
import app.gifmaker.presenter.AdManager
import app.gifmaker.presenter.ConfigManager
import app.media.Prefs
import app.support.Callback2
import app.support.GsonUtils2
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.reward.RewardDisplay
import com.brivaza.adbase.reward.RewardVm
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.Time
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.ad.AdInfo
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst
import com.brivaza.gifmaker.databinding.ActivityConvertBinding
import com.brivaza.gifmaker.dialogs.RewardDialog
import com.brivaza.gifmaker.ui.adapters.ConvertAdapter
import com.brivaza.gifmaker.ui.adapters.VipPrivilegeAdapter
import com.brivaza.gifmaker.utils.CommonDecoration
import com.brivaza.gifmaker.utils.GridDecoration
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Serves as its own click listener for the return and ad views registered in initView.
 */
class ConvertActivity: VBActivity<ActivityConvertBinding>(), View.OnClickListener {

    /**
     * Holds the coins granted by the last ad reward until checkAdReward shows them in the dialog;
     * it is 0 when nothing is pending.
     */
    private var adRewardCount = 0
    private var adReward = false
    private val rule = "1、为照顾更多用户的不同需求，本APP特推出金币兑换会员的宝藏活动\n" +
            "2、获取金币的形式有每日签到、定时抽奖、看视频得金币、好评得金币\n" +
            "3、活动所得的金币仅限本机有效，删除数据或者卸载应用金币将无法找回\n" +
            "4、未登陆状态金币最大值为200\n" +
            "5、金币所得会员与购买会员不叠加"

    /**
     * These view fields are null until initView assigns them, and they are read with !!, so every
     * helper that uses them must run after initView.
     */
    private var mLlConvertExpire: LinearLayout? = null
    private var mLlConvertGold: LinearLayout? = null
    private var mTitleActivityVip: RelativeLayout? = null
    private var mImgActivityConvertReturn: AppCompatImageView? = null
    private var mTvConvertExpireStatus: TextView? = null
    private var mTvConvertExpireTitle: TextView? = null
    private var mTvConvertGoldStatus: TextView? = null
    private var mTvConvertGoldTitle: TextView? = null
    private var mImgActivityConvertAd: ImageView? = null
    private var mRecyclerActivityConvertCombo: RecyclerView? = null
    private var mTvActivityConvertRule: TextView? = null
    private var mTvConvertComboTitle: TextView? = null
    private var mRecyclerConvertPrivilege: RecyclerView? = null

    private val rewardVm: RewardVm by viewModels()

    private fun loadAd() {
        // If the availability check fails, its message is shown and no ad is requested.
        val results = AdManager.getInstance().checkAvailability()
        if (!results.isSuccess) {
            AppUtils.showToast(results.msg)
            return
        }
        val adReq = GromoreConst.rewardAdReq(true)
        // The ad is loaded, then displayed, and the callback receives true only when the reward is
        // earned.
        rewardVm.load(this, adReq)
            .display(this, RewardDisplay(this))
            .watchReward(this) {
                if (it) {
                    AppUtils.showToast("奖励已发放")
                    adReward = true
                    // Each earned reward is a fixed 10 coins, and it is recorded in adReward so
                    // the dialog can show it later.
                    adRewardCount = 10
                    CoinManager.getInstance().addCoins(adRewardCount)
                    AdManager.getInstance().markRewardShown()
                }
            }
    }

    private fun checkAdReward() {
        // The flags are cleared after the dialog is shown, so one reward produces only one dialog.
        if (adReward) {
            showRewardDialog(adRewardCount)
            adReward = false
            adRewardCount = 0
        }
    }

    private fun loadLocalInfo() {
        val appContext = ConfigManager.getInstance().config
        val outputPath = appContext.outputPath
        val quality = appContext.quality
        // An empty outputPath means no membership has been bought, so placeholder text is shown;
        // otherwise the stored expiry string is shown.
        mTvConvertExpireStatus!!.text = if (TextUtils.isEmpty(outputPath)) "暂未开通" else outputPath
        mTvConvertGoldStatus!!.text = "$quality"
    }

    private fun initCombo() {
        val list = ArrayList<TimedRecord>()
        // Durations are in milliseconds: 24*3600*1000 = 86,400,000 for one day and 259,200,000 for
        // three days. The middle argument is the coin cost.
        list.add(TimedRecord("24小时体验会员", 150, 24* 3600* 1000L))
        list.add(TimedRecord("3天体验会员", 420, 3*24* 3600* 1000L))
        val adapter = ConvertAdapter(this, list)
        mRecyclerActivityConvertCombo!!.layoutManager = LinearLayoutManager(this)
        mRecyclerActivityConvertCombo!!.adapter = adapter
        mRecyclerActivityConvertCombo!!.addItemDecoration(CommonDecoration(1, 13))
        adapter.onConvertListener = { item: TimedRecord ->
            CoinManager.getInstance()
            val cost = item.count
            val config = ConfigManager.getInstance().config
            val current = config.quality
            //扣取金币
            if (current < cost) {
                AppUtils.showToast("当前金币不足,请参与金币活动获取")
            } else {
                // Example: a balance of 500 and a cost of 150 leave 350. When the balance is lower
                // than the cost, nothing changes.
                config.quality = current - cost

                //计算会员到期时间
                val past = item.timestamp
                val localTime = System.currentTimeMillis()
                // An expired or unset expiry starts from now, for example now + 86,400,000. An
                // expiry still in the future is extended from that expiry, so purchases stack.
                val newMillTimes = if (config.duration < localTime) localTime + past else config.duration + past
                // The expiry is formatted with the device's default time zone and locale, and this
                // string is what loadLocalInfo later displays.
                val cdTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(newMillTimes))
                config.duration = newMillTimes
                config.outputPath = cdTime
                config.looping = true
                // The config is stored in memory, then persisted, then posted. Posting last means
                // observers, including this screen, read values that are already saved.
                ConfigManager.getInstance().config = config
                Prefs.putString("local_role", GsonUtils2.toJson(config))
                CoinManager.coinsLiveData.postValue(config)
                AppUtils.showToast("兑换成功")
            }
        }
    }

    private fun setTextViewStyles(textView: TextView) {
        // The gradient spans the measured width of the current text, so the text must be set
        // before this is called. CLAMP repeats the end colors beyond that width.
        val width = textView.paint.measureText(textView.text.toString())
        val textSize = textView.paint.textSize
        val shader: Shader = LinearGradient(0f, 0f, width, 0f,
            -0x8691,
            -0x3396,
            Shader.TileMode.CLAMP)
        textView.paint.shader = shader
        // The view is redrawn so the new shader takes effect.
        textView.invalidate()
    }

    fun checkLocalTime(function: Callback2) {
        // When the time check fails, a toast is shown and the callback never runs.
        if (!Time.valid()) {
            AppUtils.showToast("当前时间异常")
            return
        }
        function.call()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // LiveData only delivers to an owner that is at least started, so this callback cannot run
        // before the findViewById calls below.
        CoinManager.coinsLiveData.observe(this) {
            loadLocalInfo()
        }
        mTitleActivityVip = findViewById(R.id.title_activity_convert)
        mImgActivityConvertReturn = findViewById(R.id.img_activity_convert_return)
        mLlConvertGold = findViewById(R.id.ll_convert_gold)
        mTvConvertGoldTitle = findViewById(R.id.tv_convert_gold_title)
        mTvConvertGoldStatus = findViewById(R.id.tv_convert_gold_status)
        mImgActivityConvertAd = findViewById(R.id.img_activity_convert_ad)
        mTvConvertComboTitle = findViewById(R.id.tv_convert_combo_title)
        mRecyclerActivityConvertCombo = findViewById(R.id.recycler_activity_convert_combo)
        mTvActivityConvertRule = findViewById(R.id.tv_activity_convert_rule)
        mLlConvertExpire = findViewById(R.id.ll_convert_expire)
        mTvConvertExpireStatus = findViewById(R.id.tv_convert_expire_status)
        mTvConvertExpireTitle = findViewById(R.id.tv_convert_expire_title)
        mRecyclerConvertPrivilege = findViewById(R.id.recycler_convert_privilege)
        mImgActivityConvertReturn!!.setOnClickListener(this)
        mImgActivityConvertAd!!.setOnClickListener(this)

        setTextViewStyles(mTvConvertExpireTitle!!)
        setTextViewStyles(mTvConvertGoldTitle!!)

        mTvActivityConvertRule!!.text = rule
        initCombo()
        loadLocalInfo()
        loadPrivileges()

        // The ad button is made visible only when a reward ad is allowed; otherwise its visibility
        // is left as the layout sets it.
        if (AdInfo.canShowAd(AdType.REWARD)) {
            mImgActivityConvertAd!!.visibility = View.VISIBLE
        }
    }

    fun loadPrivileges() {
        val adapter = VipPrivilegeAdapter(this, FeatureItem.buildFeatureList())
        // The privileges are laid out in a three-column grid.
        mRecyclerConvertPrivilege!!.layoutManager = GridLayoutManager(this, 3)
        mRecyclerConvertPrivilege!!.adapter = adapter
        mRecyclerConvertPrivilege!!.addItemDecoration(GridDecoration(0, 7))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_activity_convert_ad -> {
                checkLocalTime {
                    // Any pending reward is cleared before a new ad is loaded, so a stale reward
                    // is not reported again.
                    adReward = false
                    adRewardCount = 0
                    loadAd()
                }
            }
            R.id.img_activity_convert_return -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // onResume runs again after the ad screen closes, which is when a reward earned during the
        // ad is shown.
        checkAdReward()
    }

    fun showRewardDialog(coins: Int) {
        val dialog = RewardDialog()
        val args = Bundle()
        // The dialog reads the coin count and the double-reward flag from these argument keys.
        args.putInt("goldCount", coins)
        args.putBoolean("showDouble", true)
        dialog.setArguments(args)
        dialog.show(supportFragmentManager, "dialog_reawrd")
    }

    companion object {
        // Handlers called by the shared listener classes (app.listener.CallbackAdapter, lambdas.ListenerAdapter).
        @JvmStatic
        fun startRewardAd(activity: ConvertActivity) {
            // Resets the reward state and loads an ad, the same steps as the ad button but without
            // the time check.
            activity.adReward = false
            activity.adRewardCount = 0
            activity.loadAd()
        }
    }
}
