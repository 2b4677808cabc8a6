/*
 * Carries a startValue and endValue pair of ints, both set at construction.
 */
package com.taobao.movie.android.app.community.youmaylike;

public class RefreshYouMayLikeBgEvent {
    public int startValue;
    public int endValue;
    public RefreshYouMayLikeBgEvent(int startValue,int endValue){
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
