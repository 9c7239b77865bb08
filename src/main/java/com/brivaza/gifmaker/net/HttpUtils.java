/*
 * Sends asynchronous GET and form-POST requests through one OkHttpClient whose cookies are kept in
 * SharedPreferences, so they survive restarts. The constructor builds the client once. get and
 * post each build a Request tagged with the static requestTag and enqueue it, so results come only
 * through the ResultCallback on OkHttp's background threads, not as a return value. Singleton
 * holds the instance that getInstance2 returns.
 */
package com.brivaza.gifmaker.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.brivaza.gifmaker.base.BaseApplication;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import r9.HttpConfig;
import r9.HttpLogger;
import r9.NetworkInterceptor;
import r9.RequestInterceptor;
import r9.ResultCallback;

public class HttpUtils {
    public OkHttpClient client;
    /**
     * Static, so one value is shared by every instance and used for each request built after it is
     * set; changing it affects all later get and post calls.
     */
    public static String requestTag;//请求的tag

    public HttpUtils(HttpConfig httpConfig) {
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(BaseApplication.b));
        // Application interceptors run in the order they are added: RequestInterceptor first, then
        // the logger, so the log shows any changes RequestInterceptor makes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(cookieJar)//持久化cookie
                .addInterceptor(new RequestInterceptor(this));
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(this));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//log打印级别
        // The network interceptor runs after the application interceptors, once per real network
        // exchange, including redirects and retries; connect, read and write each get their own
        // 20-second limit.
        client = builder.addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(new NetworkInterceptor(this))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();//超时配置
    }

    public enum Singleton {
        INSTANCE;
        private HttpUtils mHttpUtils;

        public HttpUtils getInstance() {
            return mHttpUtils;
        }

        /**
         * Enum constants are created when the enum class is first initialized, so the HttpUtils is
         * built once, on first use of INSTANCE, with a null config.
         */
        Singleton() {
            mHttpUtils = new HttpUtils(null);
        }
    }

    public static HttpUtils getInstance2() {
        return Singleton.INSTANCE.getInstance();
    }

    /**
     * get异步请求，参数拼接到url上
     **/
    public <T> void get(String url, Map<String, String> params, ResultCallback<T> resultCallback) {
        StringBuffer sb = new StringBuffer();
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            // This runs only when params is non-null; a null map sends url unchanged.
            sb.append(url + "?");//起始为?
            while (iterator.hasNext()) {
                String s = iterator.next();
                sb.append(s + "=" + params.get(s) + "&");
            }
            String temp = sb.toString();
            // Drops the trailing character: for url "u" and {a=1,b=2} the buffer is "u?a=1&b=2&"
            // and becomes "u?a=1&b=2". An empty map leaves "u?", and only the "?" is removed.
            // Pairs follow the map's iteration order.
            url = temp.substring(0, temp.length() - 1);
        }

        Request.Builder bu = new Request.Builder();
        bu.url(url);
        bu.tag(requestTag);
        bu.addHeader("Accept", "application/json,text/plain,*/*");
        bu.method("GET", null);//默认就是GET请求，可以省略
        Request request = bu.build();
        Call call = client.newCall(request);
        call.enqueue(resultCallback);
    }

    /**
     * post异步请求，参数以表单提交
     *
     * @param url       请求接口
     * @param params    请求参数
     * @param callback  回调
     */

    public <T> void post(String url, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // Unlike in get, params must be non-null here, since its key set is iterated directly;
        // each pair goes into the form body, and url itself is sent with no query string.
        Iterator<String> iterator = params.keySet().iterator();
        StringBuffer sb = new StringBuffer();
        sb.append(url + "?");//起始为?
        while (iterator.hasNext()) {
            String s = iterator.next();
            String value = params.get(s);
            sb.append(s + "=" + value + "&");
            //builder使用
            builder.add(s, value);
        }
        String temp = sb.toString();
        temp.substring(0, temp.length() - 1);
        FormBody formBody = builder.build();

        Request.Builder bu = new Request.Builder();
        bu.url(url);
        bu.addHeader("Accept", "application/json,text/plain,*/*");
        bu.tag(requestTag);
        bu.post(formBody);
        Request request = bu.build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }
}
