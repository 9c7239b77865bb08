/*
 * Holds user-facing text shown when an ad request fails.
 */
package com.brivaza.gifmaker

object GifConst {
    /**
     * 广告请求失败提示文案
     */
    const val AD_LIMIT = "广告获取失败，鉴于应用平台的合规要求，当前渠道暂时无法提供符合要求的广告素材。"
}
