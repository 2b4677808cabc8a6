/*
 * Adapts ScrollerBase onto an android.widget.OverScroller created from the given context. Fling,
 * forceFinished, isFinished and the current X and Y position pass straight through to that
 * scroller. Each method first reads the static instrumentation hook. When InstrumentAPI.support
 * accepts the method's key (2 to 6), the hook runs with this and the arguments, and its result is
 * returned instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class FlingScroller extends ScrollerBase {
    private static transient ISurgeon $surgeonFlag;

    protected final OverScroller scroller;

    public FlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // Primitive arguments are boxed into the array in declaration order, after this.
            surgeon.surgeon$dispatch("2", new Object[]{this, startX, startY, velocityX, velocityY,
                    minX, maxX, minY, maxY, overX, overY});
            return;
        }
        // overX and overY are the overscroll distances allowed past the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY,
                minX, maxX, minY, maxY,
                overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, finished});
            return;
        }
        // OverScroller.forceFinished sets the finished flag to the given value without moving the
        // current position.
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // The hook's result is unboxed by cast, so it must return a Boolean; a null result
            // would throw.
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            // As with isFinished, the hook must return an Integer here for the unboxing cast to
            // succeed.
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return scroller.getCurrY();
    }
}
