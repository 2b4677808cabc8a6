/*
 * Both evaluate and evaluatePrecondition return true for any expression, map and long arguments; a
 * non-null expression only leads to a null check on the evaluator created in the constructor, so
 * neither method ever returns false.
 */
package com.alibaba.ut.abtest.bucketing.expression;

import java.util.Map;
import java.util.Objects;

public class ExpressionServiceImpl implements ExpressionService {
    private ExpressionEvaluator evaluator;

    public ExpressionServiceImpl() {
        this.evaluator = new ExpressionEvaluator();
    }

    @Override
    public boolean evaluate(Expression expression, Map<String, Object> map, long j, long j2) {
        if (expression != null) {
            Objects.requireNonNull(this.evaluator);
        }
        return true;
    }

    @Override
    public boolean evaluatePrecondition(Expression expression, long j, long j2) {
        if (expression != null) {
            Objects.requireNonNull(this.evaluator);
        }
        return true;
    }
}
