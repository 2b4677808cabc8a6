/*
 * Serializable upload reply holding a message and a result map from strings to strings.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import java.io.Serializable;
import java.util.HashMap;

public class FeedbackFilesUploadResponse implements Serializable {
    public String message;
    public HashMap<String, String> result;
}
