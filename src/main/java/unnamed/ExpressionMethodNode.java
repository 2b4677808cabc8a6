/*
 * Evaluates a method-call expression node: finds the parser registered under exprId in the runtime
 * context, evaluates each child argument node in order and hands the results to that parser. An
 * ExpressionFunctionBase parser is called after every argument and can stop or skip the rest
 * through a shared LoopControl; other parsers are called once with all arguments. TraceHub hooks
 * wrap each parser call, and a missing parser or thrown error is added to the context's DX error
 * list.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

import java.util.Arrays;

public class ExpressionMethodNode extends ExpressionNode {

    @Override
    public Object evaluate(@Nullable BaseEvent event, DXRuntimeContext dxRuntimeContext) {
        Object ret = null;
        try {
            IDXDataParser parser = null;
            // An exprId of 0 never triggers a lookup, so it falls through to the missing-parser
            // error entry below.
            if (exprId != 0) {
                parser = dxRuntimeContext.getParserMap().get(exprId);
            }
            if (parser != null) {
                ExpressionFunctionBase expressionFunctionBase = null;
                boolean needTransArgs = false;
                if (parser instanceof ExpressionFunctionBase) {
                    expressionFunctionBase = (ExpressionFunctionBase) parser;
                    needTransArgs = true;
                }
                int argSize = args != null ? args.size() : 0;
                LoopControl loopControl = new LoopControl();
                Object args[] = new Object[argSize];

                for (int i = 0; i < argSize; i++) {
                    ExpressionNode arg = this.args.get(i);
                    args[i] = arg.evaluate(event, dxRuntimeContext);
                    if (needTransArgs) {
                        // The trace hook sees only the arguments evaluated so far, while the
                        // parser receives the full array with later slots still null.
                        Object temp[] = Arrays.copyOfRange(args, 0, i + 1);
                        TraceHub.getInstance().doBeforeEvaluateMethodWithDataOarserAndArgsAndContext(this, expressionFunctionBase, temp, dxRuntimeContext);
                        ret = expressionFunctionBase.evaluate(args, dxRuntimeContext, loopControl, i);
                        TraceHub.getInstance().doAfterEvaluateMethodWithResult(this, ret, dxRuntimeContext);
                        if (loopControl.stop) {
                            break;
                        }
                        // Skip jumps past arguments: with skip 2 at i 1, i becomes 3 and the loop
                        // increment makes it 4, so arguments 2 and 3 are never evaluated and stay
                        // null; skip is reset so it applies once.
                        if (loopControl.skip > 0) {
                            i += loopControl.skip;
                            loopControl.skip = 0;
                        }
                    }
                }
                if (!needTransArgs) {
                    TraceHub.getInstance().doBeforeEvaluateMethodWithDataOarserAndArgsAndContext(this, expressionFunctionBase, args, dxRuntimeContext);
                    ret = parser instanceof JsonArgFunction ? ((JsonArgFunction) parser).evaluateWithJson(event, args, dxRuntimeContext) : parser.evalWithArgs(args, dxRuntimeContext);
                    TraceHub.getInstance().doAfterEvaluateMethodWithResult(this, ret, dxRuntimeContext);
                }
            } else {
                com.taobao.android.dinamicx.d.a_2 errorInfo = new com.taobao.android.dinamicx.d.a_2("ASTNode", "ASTNode_METHOD_NODE", 100001);
                errorInfo.e = "exprId:" + exprId;
                dxRuntimeContext.getDxError().c.add(errorInfo);
            }
        } catch (Throwable e) {
            com.taobao.android.dinamicx.d.a_2 errorInfo = new com.taobao.android.dinamicx.d.a_2("ASTNode", "ASTNode_METHOD_NODE", 100002);
            errorInfo.e = ExceptionUtils.getStackTrace(e);
            dxRuntimeContext.getDxError().c.add(errorInfo);
            ExceptionUtils.printOrThrow(e, true);
        }

        return ret;
    }

    public static class LoopControl {
        public boolean stop;
        public int skip = 0;

        public LoopControl() {
        }
    }
}
