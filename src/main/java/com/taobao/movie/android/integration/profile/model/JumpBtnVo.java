/*
 * Serializable record of the target of a jump button: page code, cinema id, show id and jump URL.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class JumpBtnVo implements Serializable {

    public String pageCode;
    public String cinemaId;
    public String showId;
    public String jumpUrl;
}
