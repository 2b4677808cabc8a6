/*
 * Banner model with an added action string, made serializable so it can travel in message
 * payloads.
 */
package com.taobao.movie.android.common.banner.sync;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.Serializable;

public class BannerMsgMo extends BannerMo implements Serializable {
    public String action;
}
