/*
 * Serializable holder of two public URL strings, both null until assigned.
 */
package com.taobao.movie.android.common.accs;

import java.io.Serializable;

public class MessageBodyExt implements Serializable{

    public String imgUrl;
    public String bigPictureUrl;

    public MessageBodyExt() {

    }
}
