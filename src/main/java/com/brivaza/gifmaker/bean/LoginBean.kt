package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

/**
 * The answer to a registration (NetApi.registerAsync). The app reads none of it: after
 * registering the user logs in.
 */
@Keep
class LoginBean
