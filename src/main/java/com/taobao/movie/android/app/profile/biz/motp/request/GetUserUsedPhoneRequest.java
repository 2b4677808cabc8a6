/*
 * Requests the phone numbers the user has used, typed as a list of strings, with no parameters
 * beyond the endpoint fields.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

import java.util.List;

public class GetUserUsedPhoneRequest extends BaseRequest<List<String>> {
    public String API_NAME = "mtop.film.MtopUserAPI.getUserUsedPhone";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
