/*
 * Holds a lottie string and a boxed height, which stays null when absent.
 */
package com.taobao.movie.android.integration.oscar.model;

public class HomeBreadLottie {
    public String lottie;
    public Integer height;
}
