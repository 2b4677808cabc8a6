/*
 * Submits to the battle given by id, with an itemId, and is typed to a Boolean result. It is the
 * only request here that sets NEED_ECODE true.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;

public class SubmitBattleRequest extends BaseRequest<Boolean> {
    public String id;
    public String itemId;

    public SubmitBattleRequest() {
        this.API_NAME = "mtop.film.MtopCommunityAPI.submitBattle";
        this.VERSION = "9.1";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
