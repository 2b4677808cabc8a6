/*
 * A list of annotation classes that is filled when it is built with ApiVersion, ApiName, NeedEcode
 * and NeedSession, and that keeps the MtopInvotation passed to it.
 */
package com.taobao.movie.android.app.annotation;

import com.taobao.movie.android.app.annotation.requestAnnotation.ApiName;
import com.taobao.movie.android.app.annotation.requestAnnotation.ApiVersion;
import com.taobao.movie.android.app.annotation.requestAnnotation.NeedEcode;
import com.taobao.movie.android.app.annotation.requestAnnotation.NeedSession;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public class MtopInvotation$1 extends ArrayList<Class<? extends Annotation>> {
    public final MtopInvotation this$0;

    public MtopInvotation$1(MtopInvotation this$0) {
        this.this$0 = this$0;
        // ArrayList keeps insertion order, so anything iterating this list sees ApiVersion first
        // and NeedSession last.
        add(ApiVersion.class);
        add(ApiName.class);
        add(NeedEcode.class);
        add(NeedSession.class);
    }
}
