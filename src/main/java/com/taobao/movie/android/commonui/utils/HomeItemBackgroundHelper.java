/*
 * Applies an array of background drawables to an array of views, pairing them by index.
 */
package com.taobao.movie.android.commonui.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.taobao.movie.appinfo.util.LogUtil;

public class HomeItemBackgroundHelper {

    /**
     * 设置卡片背景
     */
    public static boolean setBackgrounds(View[] cards, Drawable[] back){
        boolean isSuc = false;
        if(areSizesMatched(cards,back)){
            for(int i =0; i<cards.length ; i++){
                try{
                    ViewCompat.setBackground(cards[i],back[i]);
                }catch (Exception e){
                    LogUtil.logStackTrace(e);
                }
            }
            // True means only that both arrays were non-null and equal in length, empty ones
            // included; a view whose setBackground threw, such as a null entry, is logged and
            // skipped.
            isSuc = true;
        }
        return isSuc;
    }

    /**
     * 匹配size
     */
    private static <T> boolean areSizesMatched(View[] views, T[] items){
        return views != null && items != null && items.length == views.length;
    }
}
