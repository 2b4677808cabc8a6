/*
 * Debug hooks for the SDK: setting the API version, choosing HTTPS or GET, looking up mock
 * responses, reporting results for an MtopRequest, and a project name that may be null.
 */
package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mtopsdk.mtop.domain.MtopRequest;

public interface ShawshankSDKDebugCallback {

    void setApiVersion(@NonNull Object request);

    boolean isUseHttps();

    boolean queryMtopMockByKey(@NonNull MtopRequest request, @NonNull Object response);

    void reportMtopResult(@NonNull MtopRequest request, @NonNull Object response);

    boolean isGet();

    @Nullable
    String getProjectName();
}
