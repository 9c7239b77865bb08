package com.brivaza.gifmaker.utils

import kotlin.jvm.JvmField

object HttpConstants {

    /**
     * Picks the host for BASE_URL; the endpoints below read it only once.
     */
    val LOCAL_SERVER = false
    val BASE_URL get() = withServerSetting(if (LOCAL_SERVER) "http://203.0.113.15:8011/picture-edit" else "https://www.picture-service.example/picture-edit")

    /**
     * With the JVM system property "gifmaker.server" set (e.g. http://127.0.0.1:8011, the stand-in
     * backend in stubs/server), that server replaces url's scheme and host and url's path is kept.
     * Without the property url is returned unchanged.
     */
    @JvmStatic
    fun withServerSetting(url: String): String {
        val server = System.getProperty("gifmaker.server") ?: return url
        return server.trimEnd('/') + java.net.URI(url).path
    }

    // Config
    val GET_CONFIG = "app/getExact"
    /**
     * These strings are built once when the object initializes, so they keep the BASE_URL seen at
     * that moment.
     */
    val TEXT_TYPEFACE_LIST = BASE_URL + "/font/list"// 字体列表
    val UPDATE = BASE_URL + "/app/info"// APP更新
    val USER_FEEDBACK = BASE_URL + "/feedback/save"// 意见反馈
    val DELETE_USER = BASE_URL + "/user/delete"// 注销账号
    val CONFIG_INFO = BASE_URL + "/app/config"
    val HOT_LABELS = BASE_URL + "/keyword/list"

    // User Login
    val LOGIN_PWD = BASE_URL + "/sso_new/loginByPassword"// 密码登录
    val LOGIN_VERIFY_CODE = BASE_URL + "/sso_new/loginByVerifyCode"// 验证码登录
    val LOGIN_WX = BASE_URL + "/sso_new/loginByWx"// 微信登录
    val ACCESS_VERIFY_VODE = BASE_URL + "/sms/code_by_type"// 获取验证码
    val USER_REGISTER = BASE_URL + "/sso_new/regist"// 注册
    val USER_INFO = BASE_URL + "/sso_new/get_user"// 用户信息
    val BIND_PHONE = BASE_URL + "/sso_new/bind_phone"// 绑定手机号

    // vip 支付
    val VIP_CARD_LIST = BASE_URL + "/vip-card/vip_card_list"// 卡片列表
    @JvmField val ORDER_VIP = BASE_URL + "/order/buy_vip"// 创建VIP订单
    val ORDER_REPAY = BASE_URL + "/order/repay"// 重新支付
    val CHECK_ORDER_STATUS = BASE_URL + "/order/check_order_pay" // 检查订单支付状态
    val GET_ORDER_DETAIL = BASE_URL + "/order/get_order"// 获取订单
    val GET_ORDER_LIST = BASE_URL + "/order/order_list"// 订单列表

}
