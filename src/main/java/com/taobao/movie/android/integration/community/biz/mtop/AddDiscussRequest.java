/*
 * Request whose public fields carry the body of a new discussion post and whose result type is
 * Long. The constructor copies this class's own API_NAME, VERSION, NEED_ECODE and NEED_SESSION
 * into the same-named BaseRequest fields.
 */
package com.taobao.movie.android.integration.community.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class AddDiscussRequest extends BaseRequest<Long> {

    /**
     * These four fields hide the BaseRequest fields of the same names; changing them after
     * construction does not reach the superclass copies the constructor set.
     */
    public String API_NAME = "mtop.film.MtopCommunityAPI.addDiscussion";
    public String VERSION = "7.9";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public Long discussionAreaId;

    /**
     * 讨论类型
     */
    public String type;

    /**
     * 讨论内容
     */
    public String content;
    /**
     * 图片列表
     */
    public String imageList;
    /**
     * 话题id
     */
    public Long subjectId;
    /**
     * 电影场次id
     */
    public String showId;

    public Double longitude;

    public Double latitude;

    /**
     * 位置
     */
    public String location;


    public String cityCode;

    public AddDiscussRequest() {
        super.API_NAME = API_NAME;
        super.VERSION = VERSION;
        super.NEED_ECODE = NEED_ECODE;
        super.NEED_SESSION = NEED_SESSION;
    }

}
