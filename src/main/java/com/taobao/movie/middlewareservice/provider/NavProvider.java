/*
 * Declares navigation to a target described by an ActionRequest, optionally with extra values in a
 * Bundle.
 */
package com.taobao.movie.middlewareservice.provider;

import android.content.Context;
import android.os.Bundle;

import com.velnotor.onearch.adapter.pom.ActionRequest;

public interface NavProvider {
    void toUri(Context context, ActionRequest request);

    void toUri(Context context, ActionRequest request, Bundle bundle);
}
