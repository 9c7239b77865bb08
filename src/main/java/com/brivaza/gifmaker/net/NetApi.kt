/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method's @Url defaults to an
 * HttpConstants address, and a value passed in replaces it. Every call returns a Deferred, so the
 * Retrofit instance needs a call adapter that produces Deferred, and callers await it in a
 * coroutine. All replies are parsed into BaseResp, whose code is 0 only when ret is "0".
 */
package com.brivaza.gifmaker.net

import com.brivaza.gifmaker.bean.ConfigBean
import com.brivaza.gifmaker.bean.LoginBean
import com.brivaza.gifmaker.bean.OrderBean
import com.brivaza.gifmaker.bean.OrderStatusBean
import com.brivaza.gifmaker.bean.PageData
import com.brivaza.gifmaker.bean.TTFBean
import com.brivaza.gifmaker.bean.UpdateBean
import com.brivaza.gifmaker.bean.UserInfoResp
import com.brivaza.gifmaker.bean.VipBean
import com.brivaza.gifmaker.utils.HttpConstants
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NetApi {

    @GET
    fun getUpdateInfoAsync(@Url url: String = HttpConstants.UPDATE): Deferred<BaseResp<UpdateBean.DataBean>>

    //获取所有配置
    @GET
    fun getConfigInfoAsync(@Url url: String = HttpConstants.CONFIG_INFO): Deferred<BaseResp<ConfigBean.DataBean?>>

    @GET
    fun getHotLabelAsync(@Url url: String = HttpConstants.HOT_LABELS): Deferred<BaseResp<List<String>>>

    @GET
    fun getVipBeanListAsync(@Url url: String = HttpConstants.VIP_CARD_LIST): Deferred<BaseResp<List<VipBean>>>

    /**
     * The ms query defaults to the current time, so each request URL differs and no cached reply
     * for an earlier URL is reused.
     */
    @GET
    fun loadServerTypefaceAsync(@Url url: String = HttpConstants.TEXT_TYPEFACE_LIST, @Query("ms") ms: Long = System.currentTimeMillis()): Deferred<BaseResp<List<TTFBean.DataBean>>>

    @FormUrlEncoded
    @POST
    fun loginByCodeAsync(@Url url: String = HttpConstants.LOGIN_VERIFY_CODE, @Field("phone") phone: String, @Field("code") code: String): Deferred<BaseResp<UserInfoResp>>

    /**
     * The account argument is sent under the form name phone.
     */
    @FormUrlEncoded
    @POST
    fun loginByPasswordAsync(@Url url: String = HttpConstants.LOGIN_PWD, @Field("phone") account: String, @Field("password") password: String): Deferred<BaseResp<UserInfoResp>>

    @GET
    fun getUserInfoAsync(@Url url: String = HttpConstants.USER_INFO): Deferred<BaseResp<UserInfoResp>>

    /**
     * Every value is sent in the query string, and the request has no body.
     */
    @POST
    fun bindPhoneAsync(@Url url: String = HttpConstants.BIND_PHONE, @Query("phone") phone: String, @Query("code") code: String, @Query("password") password: String): Deferred<BaseResp<UserInfoResp>>

    /**
     * The payload is typed as Any, so callers can rely only on code and msg.
     */
    @GET
    fun getVerifyCodeAsync(@Url url: String = HttpConstants.ACCESS_VERIFY_VODE, @Query("phone") phone: String, @Query("type") type: String): Deferred<BaseResp<Any>>

    /**
     * Fetches one configuration entry by its ckey, returned as an untyped map.
     */
    @GET
    fun getConfigAsync(@Url url: String = HttpConstants.GET_CONFIG, @Query("ckey") key: String): Deferred<BaseResp<Map<String, Any>>>

    @GET
    fun loginByWxAsync(@Url url: String = HttpConstants.LOGIN_WX, @Query("code") code: String): Deferred<BaseResp<UserInfoResp>>

    /**
     * Paging uses the query names current and size for page and pageSize.
     */
    @GET
    fun getOrderListAsync(@Url url: String = HttpConstants.GET_ORDER_LIST, @Query("current") page: Int, @Query("size") pageSize: Int): Deferred<BaseResp<PageData<OrderStatusBean>>>

    @GET
    fun checkOrderStatusAsync(@Url url: String = HttpConstants.CHECK_ORDER_STATUS, @Query("orderId") orderId: String): Deferred<BaseResp<OrderStatusBean>>

    @GET
    fun getOrderDetailAsync(@Url url: String = HttpConstants.GET_ORDER_DETAIL, @Query("orderId") orderId: String): Deferred<BaseResp<OrderStatusBean>>

    @POST
    fun prePay(@Url url: String = HttpConstants.ORDER_VIP, @Query("payChannel") payChannel: String, @Query("vipId") vipId: String): Deferred<BaseResp<OrderBean>>

    @FormUrlEncoded
    @POST
    fun repayAsync(@Url url: String = HttpConstants.ORDER_REPAY, @Query("orderId") orderId: String): Deferred<BaseResp<OrderBean>>

    @POST
    fun feedBackAsync(@Url url: String = HttpConstants.USER_FEEDBACK, @Query("content") content: String, @Query("contactUs") contact: String): Deferred<BaseResp<String>>

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type.
     */
    @POST
    fun registerAsync(@Url url: String = HttpConstants.USER_REGISTER, @Body body: RequestBody): Deferred<BaseResp<LoginBean>>

}
