/*
 * Sends a phone number and a String bizType to sendsmsverifycode at version 6.6, answering with a
 * String; NEED_ECODE is false and NEED_SESSION is true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

public class SendSmsVerifyCodeRequest extends BaseRequest<String> {
    public String phone;
    public String bizType;

    public String API_NAME = "mtop.film.mtopphonelotteryflowapi.sendsmsverifycode";
    public String VERSION = "6.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

}
