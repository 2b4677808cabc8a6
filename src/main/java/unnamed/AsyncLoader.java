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
     * Sends the request; load() calls it. Loaders override it under the name loadData, requestData,
     * fetchData or doRequest: each default hands on to the next name.
     */
    protected void loadData() {
        requestData();
    }

    protected void requestData() {
        fetchData();
    }

    protected void fetchData() {
        doRequest();
    }

    protected void doRequest() {
    }

    /** The empty check under the name loaders override; by default PresenterLoader's. */
    protected boolean isDataEmpty(T data) {
        return super.isResultEmpty(data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isResultEmpty(Object result) {
        return isDataEmpty((T) result);
    }

    /**
     * Called by start() only when no load is marked as running; owners may also call it directly.
     */
    public void load() {
        loadData();
    }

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

    /**
     * Whether the next load is a refresh rather than a first load; doRefresh sets it.
     */
    protected boolean isRefresh;

    /**
     * Asked for by owners before a load. The loading state is reported on every start anyway
     * (onPreExecute), so this only records the wish.
     */
    protected boolean showLoading;

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowProgress(boolean showProgress) {
        setShowLoading(showProgress);
    }

    /** Recorded only, like showLoading: owners still start the load themselves. */
    protected boolean autoLoad;

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * start() under the names owners call it by; false while a load is running.
     */
    public boolean execute() {
        return start();
    }

    public boolean doLoad() {
        return start();
    }

    /**
     * Loads again as a refresh; false while a load is running.
     */
    public boolean doRefresh() {
        isRefresh = true;
        return start();
    }

    /** Stops the request in flight; loaders that own a service override it to cancel there. */
    public void cancelRequest() {
        cancel();
    }

    public boolean isRunning() {
        return isLoading();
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
     * By default passes the result through processData, which returns it unchanged.
     */
    protected Object toContentData(T object) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? surgeon.surgeon$dispatch("5", new Object[]{this, object}) : processData(object);
    }

    /** The content conversion under the name some loaders override; passes the result through. */
    protected Object processData(T object) {
        return object;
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
