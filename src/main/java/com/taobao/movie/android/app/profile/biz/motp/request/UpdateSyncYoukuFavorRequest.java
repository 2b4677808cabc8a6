/*
 * Marked deprecated, this request changes a user privacy setting chosen by bizType and status, and
 * expects a Boolean reply.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

@Deprecated
public class UpdateSyncYoukuFavorRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopMindAPI.modifyUserPrivacy";
    public String VERSION = "8.6";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int bizType;
    public int status;
}
