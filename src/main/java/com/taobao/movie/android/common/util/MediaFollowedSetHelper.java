/*
 * Sets a TextView's text, prefixing the followed label and three spaces through
 * AppKeyBuilder.concat when the media is followed; a null mediaMo shows originText alone.
 */
package com.taobao.movie.android.common.util;

import android.widget.TextView;

import com.taobao.movie.android.integration.friend.model.MediaMo;

import unnamed.AppKeyBuilder;

/**
 * 项目描述: 触点关注名称设置
 */
public class MediaFollowedSetHelper {
    public static void setFollowedText(TextView tv,String originText, MediaMo mediaMo){
        if(mediaMo!=null&&mediaMo.favorMedia){
            tv.setText(AppKeyBuilder.concat("已关注   ",originText));
        }else{
            tv.setText(originText);
        }
    }
}
