/*
 * Fragment wrapper contract: only the tracking calls of MovieUTResponsable.
 */
package com.taobao.movie.android.commonui.wrapper;

public interface MovieFragmentResponsable extends MovieUTResponsable {
}
