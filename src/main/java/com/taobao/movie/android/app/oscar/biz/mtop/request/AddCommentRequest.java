/*
 * Describes an add-comment call. The inherited constructor runs the four setters, and setApi
 * writes the API name there; the field initializers run afterwards and fix the version to "5.0"
 * and both flags to true. Callers fill content, subject, userId, showId, remark and type before
 * sending.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class AddCommentRequest extends BaseRequest {

    /**
     * Starts at 4, and no setter ever changes it.
     */
    public int platform = 4;

    public String API_NAME;

    public String VERSION = "5.0";

    public int remark;

    public String content; // 评论内容

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;

    public long userId; // 发评论者id

    public int type;

    public String subject; // 评论对像编码

    public long showId; // 评论所属showId


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCommentAPI.addComment";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "5.0";
    }


    @Override
    public void setNeedEcode() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }


    @Override
    public void setNeedSid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
