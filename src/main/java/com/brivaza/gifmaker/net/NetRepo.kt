/*
 * Wraps the requests of the NetApi Retrofit service in Rest results, so callers get a success or
 * failure value rather than a thrown Exception. Each request method awaits the service response,
 * turns a server-side failure (success false) into Rest.fail with the server's msg and code,
 * checks the payload's runtime type before casting it, and maps caught exceptions to failures
 * carrying either the HTTP status code or a fixed network message. config adds a second stage that
 * pulls the "val" entry out of a key/value map and parses it into the requested type;
 * loadCommonConfig and loadAuditConfig are thin calls onto it. The object also acts as the
 * PayNetService for the pay module, with prePay and checkOrderPay rewrapping order results as that
 * module's PrePayOrder and IOrder types.
 */
package com.brivaza.gifmaker.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.base.net.BaseNetRepo
import com.brivaza.base.utils.toGsonObj
import com.brivaza.base.utils.toJsonBody
import com.brivaza.gifmaker.ad.AdStrategyConfig
import com.brivaza.gifmaker.bean.ConfigBean
import com.brivaza.gifmaker.bean.LoginBean
import com.brivaza.gifmaker.bean.OrderBean
import com.brivaza.gifmaker.bean.OrderStatusBean
import com.brivaza.gifmaker.bean.PageData
import com.brivaza.gifmaker.bean.RegisterRequestBean
import com.brivaza.gifmaker.bean.ServerConfigBean
import com.brivaza.gifmaker.bean.TTFBean
import com.brivaza.gifmaker.bean.UpdateBean
import com.brivaza.gifmaker.bean.UserInfoResp
import com.brivaza.gifmaker.bean.VipBean
import com.brivaza.gifmaker.utils.HttpConstants
import com.brivaza.pay.IOrder
import com.brivaza.gifmaker.bean.PayChannel
import com.brivaza.pay.PayNetService
import com.brivaza.pay.PrePayOrder

import util.FilePaths

import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * A single shared instance; the service proxy comes from the BaseNetRepo base through service(),
 * and this object only adds the URL setup and the typed request wrappers.
 */
object NetRepo : BaseNetRepo<NetApi>(true, false), PayNetService {

    /**
     * Retrofit rejects a base URL that does not end in "/", so a value that already ends in "/" is
     * returned unchanged and any other value gets "/" joined onto it through FilePaths.join.
     */
    override fun baseUrl(): String {
        return HttpConstants.BASE_URL.let {
            if (it.endsWith("/")) it else FilePaths.join(it, "/")
        }
    }

    /**
     * Points the download Retrofit builder at the same normalized base URL as the regular service,
     * so both resolve relative paths against one root.
     */
    override fun processDownload(builder: Retrofit.Builder) {
        builder.baseUrl(baseUrl())
    }

    /**
     * Sends the registration bean as a JSON body and returns the LoginBean payload; the try block
     * below is the shape every request method in this object follows.
     */
    suspend fun register(bean: RegisterRequestBean): Rest<LoginBean> {
        return try {
            // toJsonBody serializes the whole bean, so every field it holds ends up in the request
            // body.
            val resp = service().registerAsync(body = bean.toJsonBody()).await()
            // A server-side failure keeps the server's msg and code for the caller, and
            // resp.toString() goes in as the developer message for debugging.
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is LoginBean) {
                Rest.success(resp.data as LoginBean)
            } else {
                // The user-facing msg is left empty on a type mismatch; the developer message is a
                // fixed literal followed by the expected class and the actual payload.
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${LoginBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            // A cancellation is caught before the general Exception branch and returned as a
            // failed Rest with an empty msg and the exception's own message, so it is not reported
            // as a network error.
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // For an HTTP error status Retrofit throws HttpException, and its code() (for example
            // 404 or 500) is passed into the failure so callers can branch on the status.
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                // Any other exception, such as an I/O or parsing error, gets the fixed literal
                // message for display and the exception's message, or "" when it has none, for
                // debugging.
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Generic two-stage lookup: first fetches the config entry for key as a Map, then converts its
     * "val" entry into T. Being inline with reified T lets toGsonObj know the target type at each
     * call site, which is why convert must be noinline to be stored and called optionally.
     */
    suspend inline fun <reified T : Any> config(
        key: String,
        noinline convert: ((String) -> T?)? = null
    ): Rest<T> {
        // Stage one narrows the raw response to Rest<Map<String, Any>> using the same failure
        // mapping as the other request methods.
        val rest: Rest<Map<String, Any>> = try {
            val resp = service().getConfigAsync(key = key).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is Map<*, *>) {
                // Only the Map container is checked; because of type erasure the key and value
                // types are not verified by this cast.
                Rest.success(resp.data as Map<String, Any>)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${Map::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
        // A failure from stage one is logged and rewrapped as Rest<T>, so the caller sees the
        // original error without the parsing stage running.
        if (!rest.isSuccess) {
            rest.error?.printStackTrace()
            return Rest.fail(rest)
        }
        // Example: with key "common_config" and data {"val": "<json text>"}, the text goes to
        // convert when one is given; if convert is absent or returns null,
        // toGsonObj<ServerConfigBean> parses it, and a null from both gives a failure whose
        // exception message is the raw value. A missing "val" key becomes the text "null", and a
        // non-string value is converted through its toString form before parsing.
        return try {
            // the config value is a JSON string stored under "val"
            rest.value!!["val"].toString().let { convert?.invoke(it) ?: it.toGsonObj<T>() }
                ?.let { Rest.success(it) }
                ?: Rest.fail(Exception(rest.value!!["val"].toString()), "")
        } catch (e: Exception) {
            // Any exception thrown by convert or by parsing becomes a failure whose developer
            // message is the stage-one Rest's text, keeping the raw map visible.
            Rest.fail(e, "", rest.toString())
        }
    }

    /**
     * Reads the entry under the key "common_config" and parses it as ServerConfigBean with the
     * default Gson path, since no convert is passed.
     */
    suspend fun loadCommonConfig(): Rest<ServerConfigBean> {
        return config<ServerConfigBean>("common_config")
    }

    /**
     * Same lookup with the key "ad_strategy", parsed into AdStrategyConfig.
     */
    suspend fun loadAuditConfig(): Rest<AdStrategyConfig> {
        return config<AdStrategyConfig>("ad_strategy")
    }

    /**
     * Submits feedback text and contact as separate request parameters and returns whatever string
     * the server sends back.
     */
    suspend fun feedBack(content: String, contact: String): Rest<String?> {
        return try {
            val resp = service().feedBackAsync(content = content, contact = contact).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is String?) {
                // The check is against String?, so a null payload also passes and yields a success
                // holding null.
                Rest.success(resp.data as String?)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${String::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Fetches update information and returns only the inner DataBean, not the outer UpdateBean.
     */
    suspend fun getUpdateInfo(): Rest<UpdateBean.DataBean> {
        return try {
            val resp = service().getUpdateInfoAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UpdateBean.DataBean) {
                Rest.success(resp.data as UpdateBean.DataBean)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UpdateBean.DataBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Returns the hot label strings from the server as a List.
     */
    suspend fun getHotLabel(): Rest<List<String>> {
        return try {
            val resp = service().getHotLabelAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is List<*>) {
                // Only the List container is checked; the elements are not verified as String
                // here, so a mismatched element would surface only when a caller reads it.
                Rest.success(resp.data as List<String>)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${List::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Requests a verification code for the phone; type is forwarded as given, and the server's own
     * checks decide which values it accepts.
     */
    suspend fun getVerifyCode(phone: String, type: String): Rest<Any?> {
        return try {
            val resp = service().getVerifyCodeAsync(phone = phone, type = type).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else {
                // No type check is applied: any payload, including null, counts as success as long
                // as the server reported success.
                Rest.success(resp.data)
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Logs in with account and password and returns the UserInfoResp payload; loginByCode,
     * loginByWx, autoLogin and bindPhone return the same type through the same checks.
     */
    suspend fun loginByPassword(account: String, password: String): Rest<UserInfoResp> {
        return try {
            val resp = service().loginByPasswordAsync(account = account, password = password).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UserInfoResp) {
                Rest.success(resp.data as UserInfoResp)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UserInfoResp::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Logs in with a phone number and the code obtained through getVerifyCode.
     */
    suspend fun loginByCode(phone: String, code: String): Rest<UserInfoResp> {
        return try {
            val resp = service().loginByCodeAsync(phone = phone, code = code).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UserInfoResp) {
                Rest.success(resp.data as UserInfoResp)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UserInfoResp::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Logs in with a single code string, which is forwarded unchanged to loginByWxAsync.
     */
    suspend fun loginByWx(code: String): Rest<UserInfoResp> {
        return try {
            val resp = service().loginByWxAsync(code = code).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UserInfoResp) {
                Rest.success(resp.data as UserInfoResp)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UserInfoResp::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Takes no arguments and calls the user-info endpoint, returning the same UserInfoResp shape
     * as the explicit login methods.
     */
    suspend fun autoLogin(): Rest<UserInfoResp> {
        return try {
            val resp = service().getUserInfoAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UserInfoResp) {
                Rest.success(resp.data as UserInfoResp)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UserInfoResp::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Binds a phone using a verification code; the token argument is sent in the request's
     * password parameter.
     */
    suspend fun bindPhone(phone: String, code: String, token: String): Rest<UserInfoResp> {
        return try {
            val resp = service().bindPhoneAsync(phone = phone, code = code, password = token).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is UserInfoResp) {
                Rest.success(resp.data as UserInfoResp)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${UserInfoResp::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Returns the list of VipBean entries offered by the server; as with the other list calls,
     * only the List container type is verified.
     */
    suspend fun getVipBeanList(): Rest<List<VipBean>> {
        return try {
            val resp = service().getVipBeanListAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is List<*>) {
                Rest.success(resp.data as List<VipBean>)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${List::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * PayNetService entry: creates an order for the given id and channel, with orderId sent as the
     * vipId parameter and the channel's value converted to a string.
     */
    override suspend fun prePay(orderId: String, channel: PayChannel): Rest<PrePayOrder> {
        val rest: Rest<OrderBean> = try {
            // The channel value becomes text, so, for example, a channel whose value is 2 is sent
            // as "2".
            val resp = service().prePay(payChannel = channel.value.toString(), vipId = orderId).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is OrderBean) {
                Rest.success(resp.data as OrderBean)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${OrderBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
        // The OrderBean result is rewrapped as Rest<PrePayOrder>; a failure is carried over
        // through Rest.fail(rest) so the original error survives the type change.
        return if (rest.isSuccess) Rest.success(rest.data()) else Rest.fail(rest)
    }

    /**
     * PayNetService entry: delegates to checkOrderStatus and rewraps the OrderStatusBean as
     * IOrder, passing failures through unchanged.
     */
    override suspend fun checkOrderPay(orderId: String): Rest<IOrder> {
        val rest = checkOrderStatus(orderId)
        return if (rest.isSuccess) Rest.success(rest.data()) else Rest.fail(rest)
    }

    /**
     * Queries the current status of one order; checkOrderPay depends on this method for its
     * result.
     */
    suspend fun checkOrderStatus(orderId: String): Rest<OrderStatusBean> {
        return try {
            val resp = service().checkOrderStatusAsync(orderId = orderId).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is OrderStatusBean) {
                Rest.success(resp.data as OrderStatusBean)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${OrderStatusBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Unlike config(), this calls a dedicated endpoint with no key and expects a
     * ConfigBean.DataBean payload directly.
     */
    suspend fun getConfigInfo(): Rest<ConfigBean.DataBean> {
        return try {
            val resp = service().getConfigInfoAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is ConfigBean.DataBean) {
                Rest.success(resp.data as ConfigBean.DataBean)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${ConfigBean.DataBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * page and pageSize are forwarded without checks, so their range and whether paging starts at
     * 0 or 1 are decided by the server.
     */
    suspend fun getOrderList(page: Int, pageSize: Int): Rest<PageData<OrderStatusBean>> {
        return try {
            val resp = service().getOrderListAsync(page = page, pageSize = pageSize).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is PageData<*>) {
                // Only the PageData container is checked; the element type OrderStatusBean is
                // assumed by the cast, not verified.
                Rest.success(resp.data as PageData<OrderStatusBean>)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${PageData::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Returns the same OrderStatusBean type as checkOrderStatus but through the order-detail
     * endpoint.
     */
    suspend fun getOrderDetail(orderId: String): Rest<OrderStatusBean> {
        return try {
            val resp = service().getOrderDetailAsync(orderId = orderId).await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is OrderStatusBean) {
                Rest.success(resp.data as OrderStatusBean)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${OrderStatusBean::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * Returns the server's font entries as TTFBean.DataBean items; only the List container is
     * verified before the cast.
     */
    suspend fun loadServerTypeface(): Rest<List<TTFBean.DataBean>> {
        return try {
            val resp = service().loadServerTypefaceAsync().await()
            if (!resp.success) {
                Rest.fail(msg = resp.msg, code = resp.code, deverMsg = resp.toString())
            } else if (resp.data is List<*>) {
                Rest.success(resp.data as List<TTFBean.DataBean>)
            } else {
                Rest.fail(
                    msg = "",
                    deverMsg = "\u7c7b\u578b\u4e0d\u5339\u914d, \u9700\u8981\u7684\u7c7b\u578b${List::class}${resp.data} "
                )
            }
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail(e, e.code(), "")
            } else {
                Rest.fail(
                    e,
                    "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u67e5\u770b\u7f51\u7edc\u662f\u5426\u6b63\u5e38\u3002",
                    e.message ?: ""
                )
            }
        }
    }

}
