/*
 * Reuses PayVm's payment logic unchanged as this app's presenter.
 */
package com.brivaza.gifmaker.presenter

import com.brivaza.pay.viewmodels.PayVm

class PayPresenter : PayVm()
