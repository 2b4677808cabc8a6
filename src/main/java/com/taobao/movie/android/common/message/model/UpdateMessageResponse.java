/*
 * Mark-as-read response whose typed body is a Boolean.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class UpdateMessageResponse extends BaseResponseT<Boolean> {}
