/*
 * Lets an implementer report through needAuth whether authorization is required.
 */
package com.taobao.movie.android.integration.oscar.model;

public interface IVideoAuthMo {
    boolean needAuth();
}
