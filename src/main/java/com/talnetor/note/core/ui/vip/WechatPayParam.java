/*
 * Carries a set of payment request strings that have getters only. Nothing in the class assigns
 * its fields, so values must come from code that writes private fields directly, such as a
 * reflection-based JSON mapper. Because it is Serializable, an instance can be passed in an Intent
 * extra or a Bundle.
 */
package com.talnetor.note.core.ui.vip;

import java.io.Serializable;

public class WechatPayParam implements
        Serializable {
    private String appid;
    private String nonceStr;
    private String packageVal;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
