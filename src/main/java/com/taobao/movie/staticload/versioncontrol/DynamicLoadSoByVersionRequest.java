/*
 * Sets up the mtop request that fetches native-file properties by version, with the response read
 * as NativePropertiesInfos, sent without ecode or session.
 */
package com.taobao.movie.staticload.versioncontrol;

import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class DynamicLoadSoByVersionRequest extends BaseRequest<NativePropertiesInfos> {
    public DynamicLoadSoByVersionRequest()
    {
        API_NAME = "mtop.film.MtopIntegrationAPI.getNativePropsByVersion";
        VERSION = "9.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
}
