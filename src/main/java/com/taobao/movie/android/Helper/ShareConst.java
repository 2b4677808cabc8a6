/*
 * Declares no constants or methods, so implementing it adds nothing.
 */
package com.taobao.movie.android.Helper;

public interface ShareConst {
}
