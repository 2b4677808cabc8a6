/*
 * Serializable holder for a skin id with its folder and animation names.
 */
package com.taobao.movie.android.sdk.infrastructure.tms.model;

import java.io.Serializable;

public class CommentFavorSkinMo implements Serializable {
   public String animationName;
   public String folderName;
   public String skinId;
}
