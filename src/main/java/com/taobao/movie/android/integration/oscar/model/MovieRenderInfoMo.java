package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

/**
 * 影片动效素材信息
 * */
public class MovieRenderInfoMo implements Serializable {
    /**
     * 影片环境框粒子动效色组信息
     * */
    public List<String> posterBorderColorList;

    /**
     *影片环境框粒子动效是否可连
     * */
    public boolean posterBorderLoop;

    /**
     * 观影权益文案
     * */
    public String movieBenefitText;

    /**
     * 观影权益文案是否可连
     * */
    public boolean movieBenefitTextLoop;

    /**
     * 用户币动效素材URL
     * */
    public String coinAnimationLottieUrl;
    
    /**
     * 影片大气氛图
     * */
    public String movieAtmospherePic;
    
    /**
     * 影片大气氛效果LottieUrl
     * */
    public String movieAtmosphereLottieUrl;
    
}
