/*
 * Handles the three login routes (password, verification code, Wx code), each on the view model's
 * coroutine scope. Each route calls NetRepo and passes the result to afterLogin, which saves the
 * user info on success and then posts the result to loginResult.
 */
package com.brivaza.gifmaker.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.gifmaker.bean.UserInfoResp
import com.brivaza.gifmaker.net.NetRepo
import app.gifmaker.presenter.UserInfoHolder
import kotlinx.coroutines.launch

class LoginPresenter : ViewModel() {

    val loginResult = MutableLiveData<Rest<UserInfoResp>>()

    /**
     * Posts failures too, so observers must check isSuccess themselves. The save runs before
     * postValue, so observers already see the stored user.
     */
    internal fun afterLogin(rest: Rest<UserInfoResp>) {
        if (rest.isSuccess()) {
            UserInfoHolder.getInstance().saveUserInfo(rest.data().toUserInfo())
        }
        loginResult.postValue(rest)
    }

    fun loginByPwd(phone: String, password: String) {
        viewModelScope.launch {
            val rest = NetRepo.loginByPassword(phone, password)
            afterLogin(rest)
        }
    }

    fun loginByVerifyCode(phone: String, code: String) {
        viewModelScope.launch {
            val rest = NetRepo.loginByCode(phone, code)
            afterLogin(rest)
        }
    }

    fun loginByWx(code: String) {
        viewModelScope.launch {
            val rest = NetRepo.loginByWx(code)
            afterLogin(rest)
        }
    }
}
