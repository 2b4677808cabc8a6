/*
 * Request for deleting the comment named by commentId. setApi writes the API name during
 * construction. The version and both true flags come from field initializers, which run
 * afterwards, so the flag setters assign nothing.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 删除评论
 *
 */
public class DeleteCommentRequest extends BaseRequest {

    public String API_NAME;

    public String VERSION = "5.0";

    public long commentId; // 评论ID

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCommentAPI.deleteComment";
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
