/*
 * Builds on AsyncLoader: applyResult passes each result on to the subclass's handleResult, and
 * start issues the first page request through requestPage unless loading is set. applyResult,
 * blockedOperation and start each check the static hook first and, where it supports their id,
 * hand the call to it instead; otherwise blockedOperation throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class AbstractResultHandler<T> extends AsyncLoader<T> {
    private static transient ISurgeon $surgeonFlag;

    public AbstractResultHandler(Context context) {
        super(context);
    }

    /**
     * The superclass handles the result before handleResult sees it, and the boolean that
     * handleResult returns is dropped.
     */
    @Override
    protected void applyResult(boolean isEmpty, T last) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, isEmpty, last});
            return;
        }
        super.applyResult(isEmpty, last);
        handleResult(isEmpty, last);
    }

    protected abstract boolean handleResult(boolean isEmpty, T last);

    /**
     * 请求一页
     */
    abstract public void requestPage(String cacheKey);

    @Override
    protected final void blockedOperation() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            throw new IllegalStateException("这个方法不使用");
        }
        surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    @Override
    public boolean start() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (loading) {
            return false;
        }
        requestPage("0");
        return true;
    }

}
