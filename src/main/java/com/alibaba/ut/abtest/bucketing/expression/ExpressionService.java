/*
 * Contract for evaluating experiment conditions: a precondition tied to an experiment and version,
 * and a full check against caller-supplied runtime variables.
 */
package com.alibaba.ut.abtest.bucketing.expression;

import java.util.Map;

import unnamed.Expression;

public interface ExpressionService {
    /**
     * 预条件判断
     */
    boolean evaluatePrecondition(Expression expression, long experimentId, long versionId);

    /**
     * 条件是否成立
     */
    boolean evaluate(Expression expression, Map<String, Object> runtimeVariables, long experimentId, long versionId);
}
