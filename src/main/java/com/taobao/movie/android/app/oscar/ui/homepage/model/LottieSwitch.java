/*
 * Four feature switches stored as strings, not booleans, and each one defaults to "true".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.model;

public class LottieSwitch {
    public String animationEnabled = "true";
    public String loopEnabled = "true";
    public String splashEnabled = "true";
    public String dialogEnabled = "true";
}
