package com.brivaza.base.net

import fd.a_2

import hd.f_2
import hd.j_2
import hd.y_2

import okhttp3.ResponseBody

interface IDownloadNetService {
    /**
     * BaseNetRepo always passes a map here, empty when no data is given.
     */
    @f_2
    fun download(@y_2 url: String?, @j_2 params: Map<String, String> = emptyMap()): a_2<ResponseBody>
}
