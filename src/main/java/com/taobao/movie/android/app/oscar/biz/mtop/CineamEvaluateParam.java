/*
 * Empty parameter class that declares no fields or methods.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

public class CineamEvaluateParam {
}
