/*
 * Declares an empty interface in the mtop package with no methods.
 */
package com.taobao.movie.android.mtop;

public interface TraBizApi {

}
