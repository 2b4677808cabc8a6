/*
 * Moves a StateView between loading, content, empty, error and network-failure views as a network
 * request reports back, and passes non-empty results to the subclass. Callers set the flags with
 * the chained setters before the request starts. onPreExecute resets the per-request state,
 * hitCache and onSuccess send results through handleData, and onFail either shows the held cache
 * result or an error. Once a result has been delivered, hasData makes later failures show a toast
 * instead of a full-screen error view. The listener registers itself as the view's button
 * listener, so pressing the retry button ends in the subclass refresh().
 */
package com.taobao.movie.android.integration.common.listener;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.common.errCode.MtopErrorCode;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import unnamed.AppLogger;
import unnamed.EmptyDataState;
import unnamed.ExceptionStateView;
import unnamed.StateView;
import unnamed.ToastUtil;

public abstract class MtopResultDefaultListener<T> implements StateView.ButtonListener, MtopResultListener<T> {
    public static final String TAG = MtopResultDefaultListener.class.getSimpleName();
    public Context context;
    protected StateView stateChanger;
    /**
     * True once a non-empty result has been shown; from then on, failures show a toast instead of
     * replacing the content.
     */
    protected boolean hasData = false;
    protected boolean notReadCache = false;
    /**
     * When set, a cached result is held back and shown only if the network request fails.
     */
    protected boolean doNotCareWhetherCache;
    /**
     * Holds the cached result that hitCache keeps when doNotCareWhetherCache is set. onPreExecute
     * clears it, so a result from an earlier request is never reused.
     */
    protected T cacheData;
    /**
     * Return code of the last failure, passed to onEventListener(String, int) when the retry
     * button is pressed.
     */
    protected int mtopReturnCode;

    public MtopResultDefaultListener(Context context,StateView stateChanger){

        this.context = context;
        this.stateChanger = stateChanger;
        if(this.stateChanger != null) {
            // Registering here sends the state view's button presses to onEventListener.
            this.stateChanger.setOnViewStateButtonListener(this);
        }
    }

    public MtopResultDefaultListener setNotUseCache(boolean need) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        notReadCache = need;
        return this;
    }

    public MtopResultDefaultListener setHasData(boolean has) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        hasData = has;
        return this;
    }

    public MtopResultDefaultListener setDoNotCareWhetherCache(boolean doNotCareWhetherCache) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.doNotCareWhetherCache = doNotCareWhetherCache;
        return this;
    }

    @Override
    public void onPreExecute() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "onPreExecute hasData=" + hasData +",notReadCache="+notReadCache+",doNotCareWhetherCache="+ doNotCareWhetherCache);
        /**
         * 请求前需要重置一下返回码
         */
        mtopReturnCode = MtopErrorCode.RESULT_CODE_SUC;
        cacheData = null;
        // Loading shows here only when no content is on screen and no cached result is about to be
        // displayed. With both cache flags false, hitCache decides what the view shows instead.
        if (!hasData && (notReadCache || doNotCareWhetherCache)) {
            showLoadingState();
        }
    }

    @Override
    public void hitCache(boolean firstRequest, T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // In this mode the cached result is only kept, not displayed; onSuccess or onFail decides
        // later whether it is used.
        if (doNotCareWhetherCache) {
            if (firstRequest) {
                cacheData = result;
            }
        } else {
            // A cache hit on the first request is displayed at once; any other cache hit only
            // shows the loading view.
            if (firstRequest) {
                handleData(true, result);
            } else {
                showLoadingState();
            }
        }
    }

    @Override
    public void onSuccess(T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        handleData(false, result);
    }

    @Override
    public void onFail(int resultCode, int returnCode, String message) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Shows the kept cache result as an ordinary cache result; if the failure was a network
        // failure, a toast is shown as well.
        if (doNotCareWhetherCache && cacheData != null) {
            if (resultCode == MtopErrorCode.RESULT_CODE_NETWORK) {
                ToastUtil.showToast(context.getString(R.string.error_network_failure));
            }
            handleData(true, cacheData);
        } else {
            // Stored so the retry handler receives the return code of this failure.
            this.mtopReturnCode = returnCode;
            showExceptionState(resultCode, returnCode);
        }
    }

    public abstract void onDataReceived(boolean fromCache, T result);

    /**
     * By default every result counts as non-empty, so the empty state is reached only when a
     * subclass overrides this.
     */
    public boolean isDataEmpty(T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return false;
    }

    private void handleData(Boolean fromCache, T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (isDataEmpty(result)) {
            showEmptyState(fromCache, result);
        } else {
            // hasData is set before onDataReceived, so any later failure shows a toast instead of
            // replacing this content.
            hasData = true;
            onDataReceived(fromCache, result);
            showCoreState();
        }
    }

    /**
     * Returning null makes showEmptyState fall back to the plain EmptyDataViewState.
     */
    public EmptyDataState.EmptyDataStateInfo processEmpty() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    public ExceptionStateView.ExceptionViewState processReturnCode(int returnCode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ExceptionStateView.ExceptionViewState viewState;
        // Every branch is clickable and has the same button text. Only 70003 gets its own title,
        // and 40000/40001 produce the same state as the default.
        switch (returnCode) {
            case 40000:
            case 40001:
                viewState = new ExceptionStateView.ExceptionViewState()
                        .setClickable(true)
                        .setTitle(context.getString(R.string.error_system_failure))
                        .setButtonText(context.getString(R.string.error_network_btn));
                break;
            case 70003:
                viewState = new ExceptionStateView.ExceptionViewState()
                        .setClickable(true)
                        .setTitle(context.getString(R.string.error_message_70003))
                        .setButtonText(context.getString(R.string.error_network_btn));
                break;
            default:
                viewState = new ExceptionStateView.ExceptionViewState()
                        .setClickable(true)
                        .setTitle(context.getString(R.string.error_system_failure))
                        .setButtonText(context.getString(R.string.error_network_btn));
                break;
        }
        return viewState;
    }

    @Override
    public void onEventListener(String eventType) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Forwards the stored return code, which is RESULT_CODE_SUC if the last request did not
        // fail.
        onEventListener(eventType, mtopReturnCode);
    }

    public abstract void refresh();

    public void onEventListener(String eventType, int returnCode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // By default the return code is ignored, and every retry just calls refresh.
        refresh();
    }

    protected void showLoadingState() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (stateChanger != null) {
            stateChanger.showViewWithState("LoadingViewState");
        }
    }

    protected void showCoreState() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (stateChanger != null) {
            stateChanger.showViewWithState("CoreViewState");
        }
    }

    protected void showEmptyState(Boolean fromCache, T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (stateChanger != null) {
            EmptyDataState.EmptyDataStateInfo emptyInfo = processEmpty();
            if (emptyInfo == null) {
                stateChanger.showViewWithState("EmptyDataViewState");
            } else {
                stateChanger.showViewWithState(emptyInfo);
            }
        }
    }

    public void showExceptionState(int resultCode, int returnCode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (stateChanger != null) {
            // A network failure shows NetErrorViewState only when no content is on screen.
            // Otherwise it shows a toast, using the current BaseActivity's own toast when one is
            // available.
            if (resultCode == MtopErrorCode.RESULT_CODE_NETWORK) {
                if (hasData) {
                    // The tracked activity reference can be empty, so the result is null-checked
                    // before it is used.
                    Activity activity = MovieApplication.loadPackageProperties().getActivityTracker().getCurrentActivityRef().get();
                    if (activity!=null && activity instanceof BaseActivity){
                        ((BaseActivity)activity).toast(context.getString(R.string.error_network_failure),Toast.LENGTH_SHORT);
                    }else{
                        ToastUtil.showToast(context.getString(R.string.error_network_failure));
                    }
                } else {
                    stateChanger.showViewWithState("NetErrorViewState");
                }
            } else {
                ExceptionStateView.ExceptionViewState exceptionViewState = processReturnCode(returnCode);
                // When content is on screen, only clickable states are shown, as a toast of their
                // title. With the base processReturnCode every state is clickable.
                if (hasData) {
                    if (exceptionViewState.isClickable()) {
                        ToastUtil.showToast(exceptionViewState.title);
                    }
                } else {
                    stateChanger.showViewWithState(exceptionViewState);
                }
            }
        }
    }
}
