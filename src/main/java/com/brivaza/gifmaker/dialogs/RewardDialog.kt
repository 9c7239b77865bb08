/*
 * Shows the user how many coins they have earned, taken from the "goldCount" argument, and offers
 * either a rewarded ad to double them or a link to the VIP screen. The ad callback only sets
 * adReward. The coins are paid later, in onResume through checkAdReward, once the ad screen has
 * closed and this dialog is in front again. A paid reward adds goldCount a second time, opens a
 * new RewardDialog for that amount, and dismisses this one. PlaybackSignal fires whenever the
 * dialog is destroyed.
 */
package com.brivaza.gifmaker.dialogs

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.countdown.CoinManager
import app.editor.PlaybackSignal
import app.device.AppUtils
import app.util.FileUtils2
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.reward.RewardAdWrapper
import com.brivaza.adbase.reward.RewardDisplay
import com.brivaza.adbase.reward.RewardVm
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.ad.AdInfo
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst
import com.brivaza.gifmaker.databinding.DialogRewardBinding
import com.brivaza.gifmaker.ui.activities.user.VipActivity
import com.brivaza.gifmaker.utils.TextAppendWrapper
import com.brivaza.gifmaker.utils.toast

/**
 * The width is 80% of the screen width, so a 1080 px screen gives 864 px. A height of -2 is the
 * Android wrap-content value. Tapping outside cancels the dialog.
 */
class RewardDialog : BaseDialog<DialogRewardBinding>(DialogOption().apply {
    width = (FileUtils2.getScreenWidth() * 0.8f).toInt()
    height = -2
    alpha = 0.5f
    outAutoCancel = true
}) {

    private val adVm by viewModels<RewardVm>()

    // 是否已获得激励
    private var adReward = false
    // Stays 0 until initView copies it from the arguments; the same value is granted again after a
    // rewarded ad.
    private var goldCount = 0


    /**
     * 绑定普通奖励信息
     */
    private fun bindNormalInfo(goldCount: Int) {
        // Builds a single 18 sp line with the amount in its own color between two text parts that
        // share one color, then puts it into tvDialogRewardTips.
        TextAppendWrapper()
            .append(
                "恭喜您获得", TextAppendWrapper.TextOption(
                    textsize = FileUtils2.spToPx(18),
                    textColor = Color.parseColor("#333333")
                )
            )
            .append(
                goldCount.toString(), TextAppendWrapper.TextOption(
                    textsize = FileUtils2.spToPx(18),
                    textColor = Color.parseColor("#FF584C")
                )
            )
            .append(
                "金币", TextAppendWrapper.TextOption(
                    textsize = FileUtils2.spToPx(18),
                    textColor = Color.parseColor("#333333")
                )
            )
            .bindTextView(vb.tvDialogRewardTips)
    }

    // This runs on every resume, so adReward is cleared before dismiss and a later resume cannot
    // grant twice. For example, with goldCount 50 and a watched ad, 50 more coins are added and a
    // new dialog shows 50.
    private fun checkAdReward() {
        if (adReward) {
            val addGoldCount = goldCount
            CoinManager.getInstance().addCoins(addGoldCount)
            showRewardDialog(addGoldCount)
            adReward = false
            dismiss()
        }
    }

    // Runs function only when Time.valid() is true; otherwise it shows a toast and does nothing.
    private fun checkLocalTime(function: () -> Unit) {
        if (!Time.valid()) {
            "当前时间异常".toast()
            return
        }
        function()
    }

    // The casts to RewardAdWrapper throw if load or display returns another type. notValid shows a
    // toast only for LIMIT or ERROR; other statuses are silent.
    internal fun loadRewardAd() {
        val wrapper = adVm.load(requireActivity(), GromoreConst.rewardAdReq()) as RewardAdWrapper
        val displayed = wrapper.display(requireActivity(), object : RewardDisplay(requireActivity()) {
            override fun notValid(wrapper: RewardAdWrapper) {
                if (wrapper.status == AdStatus.LIMIT) {
                    requireContext().showToast(
                        "广告获取失败，鉴于应用平台的合规要求，当前渠道暂时无法提供符合要求的广告素材。"
                    )
                } else if (wrapper.status == AdStatus.ERROR) {
                    requireContext().showToast("广告加载失败")
                }
            }
        }) as RewardAdWrapper
        // Only records the reward here; the coins are added when onResume calls checkAdReward.
        displayed.watchReward(requireActivity()) { reward ->
            if (reward) {
                adReward = true
                AppUtils.showToast("奖励已发放")
            }
        }
    }

    // The new dialog gets no "showDouble" argument, so it shows the VIP button and cannot be
    // doubled again.
    private fun showRewardDialog(goldCount: Int) {
        val dialog = RewardDialog()
        val bundle = Bundle()
        bundle.putInt("goldCount", goldCount)
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "dialog_reawrd")
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun onWatchAdClick(view: View) {
        checkLocalTime {
            loadRewardAd()
        }
    }

    private fun onExchangeVipClick(view: View) {
        startActivity(Intent(requireContext(), VipActivity::class.java))
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlaybackSignal.fire()
    }

    override fun initView(view: View) {
        vb.image
            .setOnClickListener(this::onCloseClick)

        // A missing or zero amount closes the dialog at once and skips binding the text.
        val goldCount = arguments?.getInt("goldCount", 0) ?: 0
        if (goldCount == 0) {
            dismiss()
            return
        }
        this.goldCount = goldCount
        val showDouble = arguments?.getBoolean("showDouble", false) ?: false
        // Doubling is offered only when the caller passed showDouble and AdInfo allows reward ads;
        // otherwise the same button opens VipActivity.
        if (showDouble && AdInfo.canShowAd(AdType.REWARD)) {
            vb.firstText.text = "点击翻倍"
            vb.firstText.setOnClickListener(this::onWatchAdClick)
        } else {
            vb.firstText.text = "兑换会员"
            vb.firstText.setOnClickListener(this::onExchangeVipClick)
        }
        bindNormalInfo(goldCount)
    }

    override fun onResume() {
        super.onResume()
        checkAdReward()
    }


    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onExchangeVipClick(dialog: RewardDialog, view: View) {
            dialog.onExchangeVipClick(view)
        }
    }
}
