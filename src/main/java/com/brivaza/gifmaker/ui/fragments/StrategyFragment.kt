/*
 * Runs a coin-earning task screen with four tasks (daily sign-in, lottery, rewarded video and
 * app-store review) plus a link to the VIP page. initView binds the views, fixes the tip texts and
 * observes PlaybackSignal, and each signal calls refreshStatus again. The load methods then set
 * each task button to a countdown, a ready label or a done label. Each CountdownTimer's refresh
 * removes the button's click listener and its expire hands the click back to this fragment, so
 * onClick only receives clicks on tasks that are ready. Every reward adds coins through
 * CoinManager and shows RewardDialog through the showRewardDialog extension.
 */
package com.brivaza.gifmaker.ui.fragments

import com.brivaza.base.bean.isSuccess
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.reward.RewardAdWrapper
import com.brivaza.adbase.reward.RewardDisplay
import com.brivaza.adbase.reward.RewardVm
import com.brivaza.base.utils.Time
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.ad.AdInfo
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst
import com.brivaza.gifmaker.dialogs.RewardDialog
import com.brivaza.gifmaker.dialogs.SigninDialog
import com.brivaza.gifmaker.ui.activities.user.VipActivity
import com.brivaza.gifmaker.utils.CommentObserver
import com.valdano.library.base.BaseFragment
import app.gifmaker.presenter.AdManager
import app.gifmaker.presenter.SigninManager
import app.deviceid.LotteryManager
import app.media.Prefs
import app.device.AppUtils
import app.countdown.CountdownTimer
import app.countdown.CoinManager
import app.support.Callback2
import app.editor.PlaybackSignal
import app.task.TaskHolder
import java.util.Objects

/**
 * All the view fields stay null until initView runs, and the load methods dereference them with
 * !!, so they must only be called after initView.
 */
class StrategyFragment : BaseFragment(), View.OnClickListener {
    private var adCountdownTimer: CountdownTimer? = null
    private var lotteryCountdownTimer: CountdownTimer? = null
    private var mConstraintFragmentComment: ConstraintLayout? = null
    private var mConstraintFragmentStrategyAd: ConstraintLayout? = null
    private var mConstraintFragmentStrategyLottery: ConstraintLayout? = null
    private var mConstraintFragmentStrategySignin: ConstraintLayout? = null
    private var mTvStrategyAd: TextView? = null
    private var mTvStrategyAdTips: TextView? = null
    private var mTvStrategyAdTitle: TextView? = null
    private var mTvStrategyComment: TextView? = null
    private var mTvStrategyCommentTips: TextView? = null
    private var mTvStrategyCommentTitle: TextView? = null
    private var mTvStrategyLottery: TextView? = null
    private var mTvStrategyLotteryTips: TextView? = null
    private var mTvStrategyLotteryTitle: TextView? = null
    private var mTvStrategySignin: TextView? = null
    private var mTvStrategySigninTips: TextView? = null
    private var mTvStrategySigninTitle: TextView? = null
    private var mTvStrategyVip: TextView? = null
    private var signinCountdownTimer: CountdownTimer? = null
    private val rewardVm: RewardVm by viewModels()

    /**
     * The "comment_task" preference makes the review reward one-time: once it is set, later clicks
     * only show a toast.
     */
    private fun comment() {
        if (Prefs.getBoolean2("comment_task", false)) {
            AppUtils.showToast("好评任务已完成")
            return
        }
        val commentObserver = CommentObserver()
        commentObserver.callback =
            object : CommentObserver.Callback2 {
                override fun success() {
                    // The label is set directly here because loadComment only runs on init or
                    // refresh.
                    mTvStrategyComment!!.text = "已完成"
                    if (TaskHolder.instance == null) {
                        TaskHolder.instance = TaskHolder(1)
                    }
                    Objects.requireNonNull(TaskHolder.instance)
                    // The flag is stored before coins are added, so the next loadComment call also
                    // shows the task as done.
                    Prefs.put("comment_task", true)
                    CoinManager.getInstance().addCoins(15)
                    val fragmentManager = childFragmentManager
                    fragmentManager.showRewardDialog(15, true)
                }

                override fun fail() {
                    AppUtils.showToast("好评失败")
                }
            }
        // The observer is added to the fragment lifecycle before the review page launches, so it
        // can follow the fragment through the round trip and report success or fail through the
        // callback.
        lifecycle.addObserver(commentObserver)
        commentObserver.launchCommentPage(requireContext())
    }

    /**
     * Gets its result in two stages: AdManager.rewardStatus decides whether a video may play at
     * all, and if it may not, its msg is shown as a toast. Otherwise the ad is loaded, displayed
     * and watched as one chain, with display and watchReward tied to viewLifecycleOwner.
     */
    private fun loadAd(rewardVm: RewardVm) {
        val systemSettingManager = AdManager.getInstance()
        val rest = systemSettingManager.rewardStatus()
        if (rest.isSuccess) {
            val activity = requireActivity()
            val rewardAdRequest = GromoreConst.rewardAdReq(true)
            val rewardAdWrapper = rewardVm.load(activity, rewardAdRequest) as RewardAdWrapper
            val activity2 = requireActivity()
            val rewardAdWrapper2 =
                rewardAdWrapper.display(
                    viewLifecycleOwner,
                    RewardDisplay(activity2),
                ) as RewardAdWrapper
            rewardAdWrapper2.watchReward(
                viewLifecycleOwner,
            ) { success: Boolean ->
                if (success) {
                    AppUtils.showToast("奖励已发放")
                    CoinManager.getInstance().addCoins(10)
                    val fragmentManager = childFragmentManager
                    fragmentManager.showRewardDialog(10, true)
                    AdManager.getInstance().onRewardGranted()
                }
            }
        } else {
            AppUtils.showToast(rest.msg)
        }
    }

    private fun loadComment() {
        if (Prefs.getBoolean2("comment_task", false)) {
            mTvStrategyComment!!.text = "已完成"
        }
    }

    /**
     * Reads the last draw time, defaulting to 0L when no draw has been stored, and builds a timer
     * from it. Any earlier timer is cancelled first so that two timers never write to the same
     * label.
     */
    private fun loadLottery() {
        val timestamp = Prefs.getLong2("lottery_time", 0L)
        if (lotteryCountdownTimer != null) {
            lotteryCountdownTimer!!.cancel()
        }
        lotteryCountdownTimer =
            CountdownTimer(timestamp, 10800000L)
        lotteryCountdownTimer!!.listener = object : CountdownTimer.CountdownListener {
            override fun refresh(date: String) {
                mTvStrategyLottery!!.text = date
                // Clearing the listener on every tick keeps the button from starting a draw while
                // the countdown is running.
                mTvStrategyLottery!!.setOnClickListener(null)
            }

            override fun expire() {
                mTvStrategyLottery!!.text = "点击抽奖"
                mTvStrategyLottery!!.setOnClickListener(this@StrategyFragment)
            }
        }
        lotteryCountdownTimer!!.start()
    }

    private fun loadSignin() {
        // A remaining time of zero or less means sign-in is open now, so the button becomes
        // clickable at once and no timer is made.
        val remainingTime = SigninManager.getInstance().getRemainingTime()
        if (remainingTime <= 0) {
            mTvStrategySignin!!.text = "立即签到"
            mTvStrategySignin!!.setOnClickListener(this)
            return
        }
        if (signinCountdownTimer != null) {
            signinCountdownTimer!!.cancel()
        }
        signinCountdownTimer =
            CountdownTimer(
                SigninManager.getInstance().startTime,
                remainingTime,
            )
        signinCountdownTimer!!.listener = object : CountdownTimer.CountdownListener {
            override fun refresh(date: String) {
                mTvStrategySignin!!.text = date
                mTvStrategySignin!!.setOnClickListener(null)
            }

            override fun expire() {
                mTvStrategySignin!!.text = "立即签到"
                mTvStrategySignin!!.setOnClickListener(this@StrategyFragment)
            }
        }
        signinCountdownTimer!!.start()
    }

    /**
     * LotteryManager is created lazily on the first draw. drawReward decides the coin amount, and
     * that same amount goes to CoinManager and to the dialog.
     */
    private fun lottery() {
        if (LotteryManager.instance == null) {
            LotteryManager.instance = LotteryManager(3)
        }
        val reward = LotteryManager.instance.drawReward()
        // The draw time is stored before the coins are granted, and loadLottery reads it back as
        // the countdown start on its next call.
        Prefs.put("lottery_time", Time.currentTime())
        CoinManager.getInstance().addCoins(reward)
        val fragmentManager = childFragmentManager
        fragmentManager.showRewardDialog(reward, true)
    }

    /**
     * Runs the same four loads as initData, in the same order.
     */
    private fun refreshStatus() {
        loadSignin()
        loadLottery()
        loadAdStatus()
        loadComment()
    }

    private fun signin() {
        val signinDialog = SigninDialog()
        // The sign-in dialog is shown on the activity's fragment manager, while reward dialogs use
        // childFragmentManager.
        val fragmentManager = requireActivity().supportFragmentManager
        signinDialog.show(fragmentManager, "dialog_signin")
    }

    /**
     * Guards the timed tasks: when Time.valid() is false, the action is dropped with a toast
     * rather than run, so lottery and sign-in times are never taken from a clock that Time
     * rejects.
     */
    fun checkLocalTime(function: Callback2) {
        if (!Time.valid()) {
            AppUtils.showToast("当前时间异常")
            return
        }
        function.call()
    }

    override fun initData() {
        loadSignin()
        loadLottery()
        loadAdStatus()
        loadComment()
    }

    override fun initView(view: View) {
        mConstraintFragmentStrategySignin =
            view.findViewById<View>(R.id.constraint_fragment_strategy_signin) as ConstraintLayout
        mTvStrategySigninTitle = view.findViewById<View>(R.id.tv_strategy_signin_title) as TextView
        mTvStrategySigninTips = view.findViewById<View>(R.id.tv_strategy_signin_tips) as TextView
        mConstraintFragmentStrategyLottery =
            view.findViewById<View>(R.id.constraint_fragment_strategy_lottery) as ConstraintLayout
        mTvStrategyLotteryTitle = view.findViewById<View>(R.id.tv_strategy_lottery_title) as TextView
        mTvStrategyLotteryTips = view.findViewById<View>(R.id.tv_strategy_lottery_tips) as TextView
        mConstraintFragmentStrategyAd =
            view.findViewById<View>(R.id.constraint_fragment_strategy_ad) as ConstraintLayout
        mTvStrategyAdTitle = view.findViewById<View>(R.id.tv_strategy_ad_title) as TextView
        mTvStrategyAdTips = view.findViewById<View>(R.id.tv_strategy_ad_tips) as TextView
        mConstraintFragmentComment =
            view.findViewById<View>(R.id.constraint_fragment_comment) as ConstraintLayout
        mTvStrategyCommentTitle = view.findViewById<View>(R.id.tv_strategy_comment_title) as TextView
        mTvStrategyCommentTips = view.findViewById<View>(R.id.tv_strategy_comment_tips) as TextView
        mTvStrategySignin = view.findViewById<View>(R.id.tv_strategy_signin) as TextView
        mTvStrategyLottery = view.findViewById<View>(R.id.tv_strategy_lottery) as TextView
        mTvStrategyAd = view.findViewById<View>(R.id.tv_strategy_ad) as TextView
        mTvStrategyComment = view.findViewById<View>(R.id.tv_strategy_comment) as TextView
        mTvStrategyVip = view.findViewById<View>(R.id.tv_strategy_vip) as TextView
        mTvStrategyComment!!.setOnClickListener(this)
        mTvStrategyVip!!.setOnClickListener(this)
        // The tip texts are fixed here and not kept in sync with the coin amounts that the code
        // actually grants.
        mTvStrategySigninTips!!.text = "每日签到可获取13个金币"
        mTvStrategyLotteryTips!!.text = "每次抽奖随机获取10~15个金币"
        mTvStrategyAdTips!!.text = "观看视频可得10个金币"
        mTvStrategyCommentTips!!.text = "应用商店好评可得15个金币"
        // Observing with viewLifecycleOwner ties the refresh to the view's life, so after
        // onDestroyView no refresh touches the views.
        PlaybackSignal.signal
            .observe(viewLifecycleOwner) { refreshStatus() }
    }

    /**
     * Three outcomes: if rewarded ads are disabled for this AdType, the button is shown as not
     * open and left unclickable. If the gate allows a reward, it becomes clickable at once.
     * Otherwise a countdown runs from lastWatchTime with 5 * 60 * 1000L as its second argument.
     */
    fun loadAdStatus() {
        if (!AdInfo.canShowAd(AdType.REWARD)) {
            mTvStrategyAd!!.text = "暂未开放"
            mTvStrategyAd!!.setOnClickListener(null)
            return
        }
        val gate = AdManager.getInstance().rewardGate
        if (gate.checkRewardAvailable().isSuccess) {
            mTvStrategyAd!!.text = "点击观看"
            mTvStrategyAd!!.setOnClickListener(this)
        } else {
            // Any earlier timer is cancelled before it is replaced, for the same reason as in
            // loadLottery.
            if (adCountdownTimer != null) {
                adCountdownTimer!!.cancel()
            }
            adCountdownTimer =
                CountdownTimer(
                    gate.lastWatchTime,
                    5 * 60 * 1000L,
                )
            adCountdownTimer!!.listener = object : CountdownTimer.CountdownListener {
                override fun refresh(date: String) {
                    mTvStrategyAd!!.text = date
                    mTvStrategyAd!!.setOnClickListener(null)
                }

                override fun expire() {
                    mTvStrategyAd!!.text = "点击观看"
                    mTvStrategyAd!!.setOnClickListener(this@StrategyFragment)
                }
            }
            adCountdownTimer!!.start()
        }
    }

    /**
     * Clicks on the ad, lottery and sign-in buttons go through checkLocalTime. Clicks on the
     * review and VIP buttons do not, because neither depends on a stored timestamp.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_strategy_ad ->
                checkLocalTime { loadAd(rewardVm) }

            R.id.tv_strategy_comment -> comment()
            R.id.tv_strategy_lottery -> checkLocalTime { lottery() }
            R.id.tv_strategy_signin -> checkLocalTime { signin() }

            R.id.tv_strategy_vip ->
                startActivity(
                    Intent(
                        requireContext(),
                        VipActivity::class.java,
                    ),
                )
        }
    }

    /**
     * All three timers are cancelled before the view is destroyed, so no later tick or expire
     * writes to views that are gone.
     */
    override fun onDestroyView() {
        adCountdownTimer?.cancel()
        lotteryCountdownTimer?.cancel()
        signinCountdownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getRootView() = R.layout.fragment_strategy

    /**
     * Declared as a FragmentManager extension so that callers pick the manager the dialog attaches
     * to. The arguments are stored under the "goldCount" and "showDouble" keys, and the dialog is
     * shown with safeShow under the "reward_dialog" tag.
     */
    fun FragmentManager.showRewardDialog(goldCount: Int, doubleReward: Boolean) {
        val dialog = RewardDialog()
        val args = Bundle()
        args.putInt("goldCount", goldCount)
        args.putBoolean("showDouble", doubleReward)
        dialog.setArguments(args)
        dialog.safeShow(this, "reward_dialog")
    }

    companion object {
        // Handlers called by the shared listener classes (app.listener.CallbackAdapter, lambdas.ListenerAdapter).
        @JvmStatic
        fun onLotteryClick(fragment: StrategyFragment) {
            // This calls lottery directly, so it skips the checkLocalTime guard that onClick
            // applies.
            fragment.lottery()
        }
    }
}
