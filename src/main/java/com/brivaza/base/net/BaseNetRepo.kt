/*
 * Base for a Retrofit repository: a subclass names its service interface as T and supplies
 * baseUrl. One lazily built OkHttpClient serves both the API service and a separate download
 * service. The client adds channel, version, package, platform, distribution and User-Agent
 * headers to each request. It can also add a persistent cookie jar, subclass hooks and debug
 * logging. service() builds the T implementation once and reuses it. The download methods block
 * and wrap every outcome in a Rest value.
 */
package com.brivaza.base.net

import androidx.annotation.WorkerThread

import app.cookie.UserAgentProvider

import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.IOUtils
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.getPayChannel
import com.brivaza.base.utils.getVersion

import retrofit2.converter.gson.GsonConverterFactory

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

abstract class BaseNetRepo<T>(private val useCookie:Boolean, debug:Boolean=false) {
    private val DEBUG = debug
    /**
     * Lazy, so a subclass override of generateHttpClient runs on first use rather than in the base
     * constructor, before the subclass's own fields are set.
     */
    private val client by lazy { generateHttpClient() }
    /**
     * Has no Gson converter because it only returns raw ResponseBody values, and it shares the
     * same client and headers.
     */
    private val downloadService by lazy {
        val builder = Retrofit.Builder()
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client)
        // Retrofit's build() requires a base URL: a processDownload override supplies it.
        processDownload(builder)
        builder.build().create(IDownloadNetService::class.java)
    }

    fun clearCookie(){
        // Acts only on a CookieJarImpl; with useCookie false, OkHttp's default jar is used, so
        // this does nothing.
        client.cookieJar.takeIf { it  is CookieJarImpl}?.apply { (this as CookieJarImpl).clear() }
    }

    abstract fun  baseUrl():String
    open fun  processDownload(builder: Retrofit.Builder){

    }

    @WorkerThread
    fun download(url: String, data: Map<String, String>? = null) = try {
        val call = downloadService.download(url ,data?: emptyMap())
        // execute() is synchronous and blocks the thread, hence the @WorkerThread requirement.
        val rsp = call.execute()
        when {
            !rsp.isSuccessful -> Rest.fail<ByteArray>(deverMsg = rsp.errorBody()?.toString(), msg = "请求失败")
            else -> {

                val body = rsp.body()
                val inputStream = body?.bytes()
                when {
                    inputStream == null -> Rest.fail<ByteArray>(msg = "请求失败")
                    else -> Rest.success(data = inputStream)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
            Rest.fail<ByteArray>(msg = "请求失败", error = e)
    }

    @WorkerThread
    fun download(url: String, output: OutputStream, data: Map<String, String>? = null): Rest<Boolean> = try {
        val call = downloadService.download(url ,data?:emptyMap())
        val rsp = call.execute()
        when {
            !rsp.isSuccessful -> Rest.fail(msg = "请求失败", deverMsg = rsp.errorBody()?.toString())
            else -> {
                var hasSave = false
                var inputStream: InputStream? = null
                inputStream = rsp.body()?.byteStream()
                if (inputStream != null) {
                    hasSave = IOUtils.copy(inputStream, output, false)
                }
                IOUtils.close(inputStream)
                when {
                    hasSave -> Rest.success(data = true)
                    else -> Rest.fail(msg = "下载失败")
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Rest.fail(msg = "请求失败", error = e)
    }

    open fun generateHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(100, TimeUnit.SECONDS)
        // Added before process(builder) and the logging interceptor, so application interceptors
        // added later see these headers and the log shows the final request.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val newBuilder = chain.request().newBuilder()
                // JaBaseApp.context must already be set before the first request goes out.
                val context=JaBaseApp.context
                val channelName = getChannel(context)
                newBuilder.addHeader("channelName", channelName)
                newBuilder.addHeader("versionCode", getVersion(context).toString())
                newBuilder.addHeader("packageName", context.packageName)
                newBuilder.addHeader("platformType", "2")
                val payChannel = getPayChannel(context)
                if (payChannel != null)
                    newBuilder.addHeader("distribution", payChannel)
                // OkHttp's addHeader rejects values with non-ASCII characters by throwing, so the
                // catch retries with the URL-encoded user agent.
                try {

                    newBuilder.addHeader("User-Agent", UserAgentProvider.getUserAgent())
                } catch (e: Exception) {
                    val userAgent = UserAgentProvider.getUserAgent()
                    newBuilder.addHeader("User-Agent", URLEncoder.encode(userAgent))
                }
                return chain.proceed(newBuilder.build())
            }
        })
        if (useCookie) {
            builder.cookieJar(CookieJarImpl())
        }

        // Resolves to the OkHttpClient.Builder overload; it runs after the default interceptor and
        // cookie jar are set.
        process(builder)

        if (DEBUG){
            builder.addInterceptor(LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .tag("BaseNetRepo")
                    .log(2)
                    .build())
        }
        return  builder.build()
    }

    open fun process(builder: OkHttpClient.Builder) {

    }


    fun generateService(): T {
        val builder = Retrofit.Builder()
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(client)
        builder.baseUrl(baseUrl())
        // The Retrofit.Builder overload runs after baseUrl is set, so a subclass can add
        // converters or replace the URL.
        process(builder)
        val retrofit = builder.build()
        // Example: for class UserRepo : BaseNetRepo<UserApi>(true), the generic superclass is
        // BaseNetRepo<UserApi>, so the argument is UserApi. This only works when the subclass
        // extends BaseNetRepo directly with a concrete class.
        val type = (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[0]!!
        return retrofit.create(type as Class<T>)
    }

    open fun process(builder: Retrofit.Builder) {
    }

    val httpClient:OkHttpClient
    get() = client

    private var mService: T? = null

    /**
     * The first call builds the service and stores it; every later call returns the same instance.
     */
    fun service(): T {
        if (mService == null) {
            mService = generateService()
        }
        return mService!!
    }
}
