/*
 * Declares a method annotation, kept at runtime, that names a response class, and the class must
 * extend BaseResponseT.
 */
package com.taobao.movie.android.app.annotation.requestAnnotation;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ResponseClazz {
    // This member has no default, so every use must name a class, and the compiler rejects any
    // class that is not a subtype of BaseResponseT.
    Class<? extends BaseResponseT> value();
}
