/*
 * Returns its input unchanged: each parser overload gives back its key or subFeature argument, and
 * evalWithArgs returns the first argument as a String after one ctx.advance().
 */
package unnamed;

import java.util.List;

public class FirstArgEvaluator extends BaseEvaluator {
   @Override
   public Object parser(String feature, String subFeature, Object context, Object value) {
        return subFeature;
    }

   @Override
   public Object parser(String key, Object value) {
        return key;
    }

    @Override
    public Object evalWithArgs(List _args, ExpressionContext ctx) {
        String expression = (String) _args.get(0);
        ctx.advance();
        return expression;
    }
}
