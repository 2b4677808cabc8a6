/*
 * Carries the Boolean result of the feedback submission as a BaseResponseT and is Serializable.
 */
package com.taobao.movie.android.app.feedback.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.io.Serializable;

public class FeedbackSubmitResponse extends BaseResponseT<Boolean> implements Serializable{
}
