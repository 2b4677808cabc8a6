/*
 * Request-type ids are offset from the class's identity hash code, so the values can differ
 * between runs.
 */
package com.taobao.movie.android.net.rxjava;

public class RxRequestType {

    /**
     * For example, if hashCode() is 1000, the two ids are 1001 and 1002.
     */
    public static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_DISCUSS_DELETE = RxRequestType.class.hashCode() + 1;
    public static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_REPORT_DISCUSS_SHARE = OSCAR_REQUEST_TYPE_FILM_DETAIL_DISCUSS_DELETE+ 1;
}
