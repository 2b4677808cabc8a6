/*
 * Serializable data holder with three public string fields and no behavior.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FeedbackMo implements Serializable {
    public String errorCode;
    public String message;
    public String resultCode;
}
