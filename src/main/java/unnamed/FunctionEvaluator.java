/*
 * Evaluates an expression function in one of two behaviours fixed by the int given at
 * construction. Mode 0 walks a path string against the context's current object one token at a
 * time. Any other mode compares two integer arguments in evalWithArgs. The parser overloads feed
 * into the two-argument parser.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.StringTokenizer;

public class FunctionEvaluator extends BaseFunction
{
  /**
   * 0 selects path resolution; every other value takes the default branches.
   */
  public final int mode;

  public FunctionEvaluator(int paramInt)
  {
    this.mode=paramInt;
  }

  @Override
  public Object evalWithArgs(List paramList, ExpressionContext paramExpressionContext) {
      switch (this.mode) {
          case 0:
              // Mode 0 reads only the first argument, which must be a String, and resolves it
              // against the context's current object.
              return parser((String) paramList.get(0), paramExpressionContext.getCurrentObject());
          default:
              // Needs exactly two arguments: ["7","3"] gives true, ["3","3"] gives false, and
              // ["a","1"] gives false through the NumberFormatException below.
              if(paramList == null || paramList.size()!= 2) {
                  return Boolean.valueOf(false);
              }else{
                  try{
                      return ((Integer.parseInt(paramList.get(0).toString())) > (Integer.parseInt(paramList.get(1).toString())))
                              ? (Object) Boolean.valueOf(true) : (Object) Boolean.valueOf(false);
                  }catch(NumberFormatException numberFormatException) {
                      return Boolean.valueOf(false);
                  }
              }
      }
  }

  @Override
  public Object parser(String paramString, Object paramObject){
    switch(this.mode) {
          case 0: {
            // string check Empty
            if (!TextUtils.isEmpty(paramString)) {
              // 按照空格 或者 “."  或者“["  或者“]” 来分割对应的 String
              StringTokenizer stringTokenizer = new StringTokenizer(paramString, " .[]", false);
              while (stringTokenizer.hasMoreTokens()) {
                // Each token is passed to e.a with the current object, and the result becomes the
                // object for the next token.
                paramObject = com.taobao.android.dinamic.expression.parser.resolver.e.a(paramObject, stringTokenizer.nextToken());
              }
            }
            // A null or empty path returns the object unchanged.
            return paramObject;
          }
          default:
              return null;
      }
  }

    @Override
    public Object parser(String paramString1, String paramString2, Object paramObject1, Object paramObject2) {
        switch (this.mode) {
            case 0:
                // Both branches ignore the first string and the second object.
                return parser(paramString2, paramObject1);
            default:
                return parser(paramString2, paramObject1);
        }
    }

    @Override
    public Object parser(String paramString, ExpressionContext paramExpressionContext) {
        switch (this.mode) {
            case 0:
                return parser(paramString, paramExpressionContext.getCurrentObject());
            default:
                // Non-zero modes pass namespace, scope and default object to the four-argument
                // overload, which uses only the string and the scope.
                return parser(paramExpressionContext.getNamespace(), paramString, paramExpressionContext.getScope(), paramExpressionContext.getDefaultObject());
        }
    }
}
