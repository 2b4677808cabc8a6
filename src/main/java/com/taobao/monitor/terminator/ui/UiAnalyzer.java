/*
 * Joins the analysis and result contracts, with each result as a string pair.
 */
package com.taobao.monitor.terminator.ui;

import androidx.annotation.Keep;

import unnamed.StringPair;

@Keep
public interface UiAnalyzer extends UiAnalysis, UiResult<StringPair> {

}
