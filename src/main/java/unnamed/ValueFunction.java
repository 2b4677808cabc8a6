/*
 * Evaluator whose behaviour depends on kind. Kind 0 tests whether the second of two numeric
 * arguments is at least the first, within EPS. Any other kind lower-cases a single string
 * argument.
 */
package unnamed;

import java.util.List;

public class ValueFunction extends BaseEvaluator {
  @Override public Object evalWithArgs(List args, ExpressionContext ec) {
    switch (kind) {
      case 0:
        if (args == null || args.size() != 2) return false;

        try {
          double x = Double.parseDouble(args.get(0).toString());
          double y = Double.parseDouble(args.get(1).toString());
          double delta = y - x;
          // For example, x=1 and y=1-1e-10 give delta -1e-10, which is within EPS, so the result
          // is true.
          return delta >= EPS || Math.abs(delta) < EPS;
        } catch (NumberFormatException e) {
          return false;
        }
      default:
        if (args == null || args.size() != 1) return null;

        Object source = args.get(0);
        if (source instanceof String) {
          return ((String) source).toLowerCase();
        }
        return null;
    }
  }

  private static final double EPS = 1e-9;
  public final int kind;

  public ValueFunction(int kind) {
    this.kind = kind;
  }
}
