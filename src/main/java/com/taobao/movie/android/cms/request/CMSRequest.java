/*
 * Request description for the CMS fetch, typed to CMSResponse through BaseRequest.
 * markRequestLabel returns "standard" unless hook id "1" is supported.
 */
package com.taobao.movie.android.cms.request;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.cms.model.CMSResponse;

public class CMSRequest extends BaseRequest<CMSResponse> {
    private static transient ISurgeon $surgeonFlag;
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String args;
    public String patternName;
    public String patternVersion;

    /**
     * The constructor fixes the API name, version and both flags. args, patternName and
     * patternVersion are not set here and stay null until a caller fills them.
     */
    public CMSRequest() {
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
        this.API_NAME = "mtop.film.cc.aristotle.get";
        this.VERSION = "1.0";
    }

    @Override
    @NonNull
    public String markRequestLabel() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{this}) : "standard";
    }
}
