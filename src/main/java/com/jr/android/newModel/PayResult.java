package com.jr.android.newModel;

import com.squareup.moshi.Json;

/**
 * A placed order: the Alipay order string, or the WeChat Pay request fields.
 */
public class PayResult {

    public String alipayurl;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    @Json(name = "package")
    public String package_;

    public String getPackage() {
        return package_;
    }
}
