package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Tracks one in-flight load through the loading flag; while it is set, start() refuses.
 */
public abstract class AsyncLoader<T> extends PresenterLoader<T> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set only in onPreExecute and cleared by onSuccess, onFail and reset.
     */
    protected boolean loading = false;

    public AsyncLoader(Context context) {
        super(context);
    }

    /**
     * Called by start() only when no load is marked as running.
     */
    protected abstract void load();

    /**
     * Only clears the flag; a request already running is not stopped.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        loading = false;
    }

    /**
     * Returns false without loading while busy. The flag is not set here, so two calls before
     * onPreExecute both reach load().
     */
    public boolean start() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        if (loading) {
            return false;
        }
        load();
        return true;
    }

    public boolean isLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return loading;
    }

    @Override
    public void onFail(int requestId, int errorType, String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, requestId, errorType, errorMessage});
            return;
        }
        // Cleared before the superclass runs, so anything it calls already sees isLoading() false.
        loading = false;
        super.onFail(requestId, errorType, errorMessage);
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Set before the superclass call so work it triggers sees the loader busy.
        loading = true;
        super.onPreExecute();
    }

    @Override
    public void onSuccess(T object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, object});
            return;
        }
        loading = false;
        super.onSuccess(object);
    }

    @Override
    protected void onLoadResult(boolean hasMore, final T data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, hasMore, data});
        }
    }

    /**
     * By default passes the result through unchanged.
     */
    protected Object convertResult(T object) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? surgeon.surgeon$dispatch("5", new Object[]{this, object}) : object;
    }
    
    @Override
    protected void onCacheResult(final Boolean cache, final T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, cache, t});
        }
    }
    
    @Override
    protected void onLoadStart(final boolean reset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, reset});
        }
    }

    @Override
    protected void onLoadError(final boolean validate, final int httpStatus, final int errcode, final String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, validate, httpStatus, errcode, msg});
        }
    }
}
