/*
 * Provides a DinamicX expression function named triple that returns args[1] when args[0] is true
 * and args[2] otherwise. It is evaluated step by step over loop indices, and it ends the loop
 * through mLoopControl.stop.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class TripleDxFunction extends ExpressionFunctionBase {

    @Override
    public String getDxFunctionName() {
        return "triple";
    }

    @Override
    public Object evaluate(
            Object[] args,
            DXRuntimeContext dxRuntimeContext,
            ExpressionMethodNode.LoopControl mLoopControl,
            int loopIndex
    ) {
        // Under the new fast-return logic, a false condition at index 0 also sets skip to 1 and
        // clears stop.
        if (dxRuntimeContext != null && dxRuntimeContext.isOpenNewFastReturnLogic() && loopIndex==0) {
            if (DxValueUtils.isTrue(args[0])) {
                return null;
            } else {
                mLoopControl.skip=1;
                mLoopControl.stop=false;
            }
        }

        // Index 0 yields nothing. At index 1 a true condition returns args[1] and stops, while a
        // false one falls through to index 2, which returns args[2]. Any later index just stops.
        if (loopIndex <1) {
            return null;
        } else if (loopIndex==1) {
            if(DxValueUtils.isTrue(args[0])){
                mLoopControl.stop = true;
                return args[1];
            }else{
                return null;
            }
        } else if (loopIndex == 2){
            mLoopControl.stop = true;
            return args[2];
        }else{
            mLoopControl.stop = true;
            return null;
        }
    }

}
