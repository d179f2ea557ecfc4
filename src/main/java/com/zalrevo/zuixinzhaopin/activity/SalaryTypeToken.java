/*
 * Supplies the SalaryBean type to Gson when SalaryPopupView parses a salary response.
 */
package com.zalrevo.zuixinzhaopin.activity;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.bean.SalaryBean;

class SalaryTypeToken extends TypeToken<SalaryBean> {
    final SalaryPopupView popup;

    SalaryTypeToken(SalaryPopupView popup) {
        this.popup = popup;
    }
}
