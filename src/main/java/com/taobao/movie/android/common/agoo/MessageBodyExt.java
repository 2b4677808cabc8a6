/*
 * Serializable holder for two image URLs attached to a pushed message.
 */
package com.taobao.movie.android.common.agoo;

import java.io.Serializable;

public class MessageBodyExt implements Serializable {

    public String imgUrl;//图片地址

    public String bigPictureUrl;//大图地址
}
