/*
 * Serializable skin record of a URL, md5, begin and end strings, a version and env. Each new
 * instance sets env to the name of MovieAppInfo's current env mode at the moment it is created.
 */
package com.taobao.movie.android.sdk.infrastructure.tms.model;

import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.Serializable;

public class SkinMo implements Serializable {
   public static final int KEY_NUM = 4;
   public String android_url;
   public String md5;
   public String beginDate;
   public String endDate;
   public int version;
   public String env;

   public SkinMo() {
      this.env = MovieAppInfo.getInstance().getEnvMode2().name();
   }
}
