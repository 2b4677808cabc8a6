/*
 * Receives the records and attributes of one page stage, and offers a finish step and an
 * error-code query.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Map;

import unnamed.PooledRecord;

public interface StageModel {

    void finish();

    boolean hasErrorCode();

    void setDuration(long duration);

    void addStageElement(PooledRecord element);

    void setPageType(String pageType);

    void setRedirectUrl(String redirectUrl);

    void setAppearance(Map<String, ?> appearance);

}
