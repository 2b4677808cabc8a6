/*
 * Pairs a request with the Shawshank instance handling it and decides whether its payload needs
 * ecode.
 */
package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.ReflectUtil;

public class ShawshankRequestWrapper {

    @NonNull
    public Shawshank shawshank;
    @NonNull
    public ShawshankRequest request;

    public ShawshankRequestWrapper(@NonNull ShawshankRequest request, @NonNull Shawshank shawshank) {
        this.request = request;
        this.shawshank = shawshank;
    }

    /**
     * 判断请求是否需要ecode。
     *
     * @return true需要，false不需要。
     */
    public boolean isNeedEcode2() {
        boolean needEcode2 = false;
        // A missing payload counts as not needing ecode rather than failing.
        if (request.request == null) {
            needEcode2 = false;
        } else {
            // An MtopRequest carries the flag itself; any other payload, such as an
            // IMTOPDataObject, is read through ReflectUtil.needEcode.
            if (request.request instanceof MtopRequest) {
                MtopRequest mtopRequest = (MtopRequest) (request.request);
                needEcode2 = mtopRequest.isNeedEcode();
            } else {
                //反射获取
                needEcode2 = ReflectUtil.needEcode(request.request);
            }
        }
        return needEcode2;

    }
}
