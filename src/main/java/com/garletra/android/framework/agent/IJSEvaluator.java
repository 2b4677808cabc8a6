/*
 * Declares one callback that receives a script string to evaluate.
 */
package com.garletra.android.framework.agent;

public interface IJSEvaluator {
	public void evaluate(String script);
}
