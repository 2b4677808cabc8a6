/*
 * Describes a request for an artiste's images, answered as ImagesMo, keyed by artiste id and city
 * code.
 */
package com.taobao.movie.android.app.cineaste.ui.viewmodel;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;

public class ArtisteImageByIdRequest extends BaseRequest<ImagesMo> {
    public String API_NAME = "mtop.film.MtopArtisteAPI.getArtisteImageById";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String artisteId;
    public String cityCode;

    @Override
    public String getNetCacheUrl() {
        // The cache key joins API name, version, artiste id and city code with hyphens, so an
        // unset id appears as the text null.
        return API_NAME + "-" + VERSION + "-" + artisteId + "-" + cityCode;
    }
}
