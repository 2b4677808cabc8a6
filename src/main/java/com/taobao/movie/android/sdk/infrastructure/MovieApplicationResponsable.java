/*
 * Callback contract with one no-argument exit action, whose effect each implementer defines.
 */
package com.taobao.movie.android.sdk.infrastructure;

public interface MovieApplicationResponsable {
    void exit();
}
