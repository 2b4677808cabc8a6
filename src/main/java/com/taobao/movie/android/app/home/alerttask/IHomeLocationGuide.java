/*
 * Single query that shows a location guide and returns a boolean result.
 */
package com.taobao.movie.android.app.home.alerttask;

public interface IHomeLocationGuide {
    boolean showLocationGuide();
}
