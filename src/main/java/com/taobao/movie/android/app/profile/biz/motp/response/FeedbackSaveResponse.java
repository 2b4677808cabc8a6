/*
 * Serializable save reply with public fields for success, the result string, and error and message
 * codes and text.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import java.io.Serializable;

public class FeedbackSaveResponse implements Serializable {
    public String errorCode;
    public String message;
    public String msgCode;
    public String msgInfo;
    public String result;
    public boolean success;
}
