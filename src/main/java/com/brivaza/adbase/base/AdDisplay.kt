/*
 * Sets how a screen shows an ad wrapper. An ad counts as displayable only while its status is
 * VALID. Implementers must supply valid, while clear and notValid default to doing nothing. The
 * companion logs the eCPM details of the ad being shown.
 */
package com.brivaza.adbase.base

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import app.io.Logger

interface AdDisplay<T : AdWrapper<*>> {
    /**
     * LOADING, DISPLAYING, ERROR and every other status give false.
     */
    fun canDisplay(wrapper: T) = wrapper.status == AdStatus.VALID
    fun valid(wrapper: T)
    fun clear(wrapper: T) {}
    fun notValid(wrapper: T) {

    }

    companion object {
        private val logger by lazy { Logger.create("AdDisplay", false) }
        /**
         * Reads showEcpm once and logs every field on it; the lazy logger is created on the first
         * call.
         */
        fun logEcpmInfo(m: MediationBaseManager) {
            val modelBean = m.showEcpm
            logger.log {
                """
     EcpmInfo: 
     SdkName: ${modelBean.sdkName},
     CustomSdkName: ${modelBean.customSdkName},
     SlotId: ${modelBean.slotId},
     Ecpm: ${modelBean.ecpm},
     ReqBiddingType: ${modelBean.reqBiddingType},
     ErrorMsg: ${modelBean.errorMsg},
     RequestId: ${modelBean.requestId},
     RitType: ${modelBean.ritType},
     AbTestId: ${modelBean.abTestId},
     ScenarioId: ${modelBean.scenarioId},
     SegmentId: ${modelBean.segmentId},
     Channel: ${modelBean.channel},
     SubChannel: ${modelBean.subChannel},
     customData: ${modelBean.customData}
     """.trimIndent()
            }
        }
    }

}

/** Logs the eCPM of the shown ad, as AdDisplay.logEcpmInfo does. */
fun MediationBaseManager.logEcpmInfo() = AdDisplay.logEcpmInfo(this)
