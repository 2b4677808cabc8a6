/*
 * Empty marker event. BlurTask posts it once blurring finishes so listeners know to read
 * getBlurredBitmap.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

public class BlurBackgroundEvent {
}
