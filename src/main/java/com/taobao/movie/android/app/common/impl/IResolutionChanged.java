/*
 * Defines a one-method contract whose implementers report a boolean flag on request.
 */
package com.taobao.movie.android.app.common.impl;

public interface IResolutionChanged {
    boolean isChangingResulotionTips();
}
