/*
 * Describes a paged request for artiste pictures, answered as ImagesMo, that takes two artiste ids
 * and a page size and is labelled for the damai channel.
 */
package com.taobao.movie.android.app.cineaste.ui.viewmodel;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;

public class ArtistePicByIdRequest extends BaseRequest<ImagesMo> {
    public String API_NAME = "mtop.damai.artiste.home.pic";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String pageIndex = "1";
    public String pageSize;
    public String filmArtisteId;
    public String comboArtisteId;


    @Override
    public String getNetCacheUrl() {
        // pageIndex is not part of this key, so requests with the same ids and pageSize share one
        // cache key whatever the page.
        return API_NAME + "-" + VERSION + "-" + filmArtisteId + "-" + comboArtisteId + "-" + pageSize;
    }

    @NonNull
    @Override
    public String markRequestLabel() {
        // A fixed label that tags this request for BaseRequest.
        return "damai";
    }
}
