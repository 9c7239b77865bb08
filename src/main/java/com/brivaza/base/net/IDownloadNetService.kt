/*
 * A Retrofit interface that fetches a raw ResponseBody from a full per-call URL, with optional
 * query parameters.
 */
package com.brivaza.base.net

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

import okhttp3.ResponseBody

interface IDownloadNetService {
    @GET
    fun download(@Url url: String?, @QueryMap params: Map<String, String> = emptyMap()): Call<ResponseBody>
}
