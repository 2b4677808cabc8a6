/*
 * Base network-result listener that turns request callbacks into page states on a StateChanger:
 * loading, core content, empty, network error or exception, or a toast when content is already
 * shown. hitCache and onSuccess both feed handleData. handleData checks isDataEmpty, then either
 * shows the empty state or passes the model to onDataReceived and shows CoreState. hasData, set by
 * the first non-empty data, decides between full-page states and toasts on failure. With
 * doNotCareWhetherCache, a cached copy is only stored and is replayed if onFail runs. The
 * constructor registers the listener for StateChanger events, which lead to refresh.
 */
package com.taobao.movie.android.common.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;

import unnamed.LogUtil;
import unnamed.StateInfo;
import unnamed.ToastHelper;

public abstract class MtopResultDefaultListener<T> implements MtopResultListener<T>, StateEventListener {
    /**
     * Checked at the top of every method with a body except the constructor. When
     * InstrumentAPI.support reports that method's id string, the call and its arguments go to
     * surgeon$dispatch and the local body is skipped. Ids are per class, so the same string names
     * different methods in each subclass.
     */
    private transient static ISurgeon $surgeonFlag;
    
    public static final String TAG = "MtopResultDefaultListener";
    protected Context context;
    protected StateChanger stateChanger;
    /**
     * Set once non-empty data has been handled. While true, failures become toasts instead of
     * replacing the visible content, and onPreExecute skips the loading state.
     */
    protected boolean hasData = false;
    /**
     * Set through setNotUseCache; while hasData is false, it makes onPreExecute show the loading
     * state at once.
     */
    protected boolean notReadCache = false;
    /**
     * When true, a cache hit is stored in cacheData instead of shown, and a cache miss shows
     * nothing in hitCache; onPreExecute shows loading instead when hasData is false.
     */
    protected boolean doNotCareWhetherCache;
    /**
     * Cached model kept only in doNotCareWhetherCache mode. onFail replays it, and onPreExecute
     * clears it so that a copy from an earlier request is not reused.
     */
    protected T cacheData;
    /**
     * errorData of the last failure, reset to 0 in onPreExecute and handed to
     * onEventListener(String, int) so subclasses can react to that code.
     */
    protected int mtopReturnCode;

    public MtopResultDefaultListener(Context context, StateChanger stateChanger) {
        this.context = context;
        this.stateChanger = stateChanger;
        // A null StateChanger is allowed. Every show method then returns early, so
        // showExceptionState shows no toast either.
        if (stateChanger != null) {
            stateChanger.setStateEventListener(this);
        }
    }

    public abstract void onDataReceived(boolean isCache, T t);

    /**
     * 触发刷新操作
     */
    public abstract void refresh();

    /**
     * 处理空数据，子类如有特殊逻辑在这个方法实现，这个方法返回为空时，默认处理
     */
    protected StateInfo processEmpty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"10")) {
            return (StateInfo) iSurgeon.surgeon$dispatch("10",new Object[]{this});
        }
        return null;
    }

    protected void handleData(Boolean isCache, T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"9")) {
            iSurgeon.surgeon$dispatch("9",new Object[]{this, isCache, model});
            return;
        }
        // isDataEmpty means null by default; subclasses may override it to treat other models as
        // empty.
        if (isDataEmpty(model)) {
            showEmptyState(isCache, model);
        } else {
            // hasData is set before onDataReceived, so the callback and any later failure see the
            // page as loaded.
            hasData = true;
            onDataReceived(isCache, model);
            showCoreState();
        }
    }
    
    public MtopResultDefaultListener setDoNotCareWhetherCache(boolean doNotCareWhetherCache) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"3")) {
            return (MtopResultDefaultListener)iSurgeon.surgeon$dispatch("3",new Object[]{this, doNotCareWhetherCache});
        }
        this.doNotCareWhetherCache = doNotCareWhetherCache;
        return this;
    }
    
    @Override
    public void hitCache(boolean hitCache, T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"5")) {
            iSurgeon.surgeon$dispatch("5",new Object[]{this, hitCache, t});
            return;
        }
        // With doNotCareWhetherCache true, a cache hit is only remembered and nothing changes on
        // screen. With it false, a hit is shown at once with isCache TRUE, and a miss shows the
        // loading state.
        if (doNotCareWhetherCache) {
        	if (hitCache) {
            	this.cacheData = t;
            }
        } else {
        	if (hitCache) {
        		handleData(Boolean.TRUE, t);
        	}else {
				showLoadingState();
			}
        }
    }

    @Override
    public void onSuccess(T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"6")) {
            iSurgeon.surgeon$dispatch("6",new Object[]{this, t});
            return;
        }
        handleData(Boolean.FALSE, t);
    }

    protected boolean isCommonError(int resultCode, int errorData, String msg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"12")) {
            return ((Boolean)iSurgeon.surgeon$dispatch("12",new Object[]{this, resultCode, errorData, msg})).booleanValue();
        }
        // resultCode 2 alone makes the error common; otherwise errorData is checked against the
        // server list.
        return resultCode == 2 || isServerCommonError(errorData, msg);
    }

    protected boolean isServerCommonError(int resultCode, String msg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"13")) {
            return ((Boolean)iSurgeon.surgeon$dispatch("13",new Object[]{this, resultCode, msg})).booleanValue();
        }
        // A fixed set of server codes plus the code of BizResponseType.MTOP_LIMIT_ERROR;
        // processReturnCode gives each of these its message.
        return resultCode == 40000
                || resultCode == 40001
                || resultCode == 70003
                || resultCode == 65536
                || resultCode == BizResponseType.MTOP_LIMIT_ERROR.getCode()
                ;
    }

    @Override
    public void onEventListener(String event, View eventView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"14")) {
            iSurgeon.surgeon$dispatch("14",new Object[]{this, event, eventView});
            return;
        }
        // View events from the StateChanger carry no code, so the last failure's errorData is
        // passed along.
        onEventListener(event, mtopReturnCode);
    }

    protected void onEventListener(String event, int mtopReturnCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"15")) {
            iSurgeon.surgeon$dispatch("15",new Object[]{this, event, mtopReturnCode});
            return;
        }
        // Any event, whatever its name, triggers refresh by default.
        refresh();
    }

    protected void showEmptyState(Boolean isCache, T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"18")) {
            iSurgeon.surgeon$dispatch("18",new Object[]{this, isCache, model});
            return;
        }
        if (stateChanger == null) {
            return;
        }
        // A null from processEmpty falls back to the named EmptyState; a returned StateInfo
        // replaces it.
        StateInfo emptyViewInfo = processEmpty();
        if (emptyViewInfo == null) {
            stateChanger.showState("EmptyState");
        } else {
            stateChanger.showState(emptyViewInfo);
        }
    }

    public boolean isDataEmpty(T model) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"8")) {
            return ((Boolean)iSurgeon.surgeon$dispatch("8",new Object[]{this, model})).booleanValue();
        }
        return model == null;
    }

    protected void showCoreState() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"17")) {
            iSurgeon.surgeon$dispatch("17",new Object[]{this});
            return;
        }
        if (stateChanger == null) {
            return;
        }
        stateChanger.showState("CoreState");
    }

    protected void showLoadingState() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"16")) {
            iSurgeon.surgeon$dispatch("16",new Object[]{this});
            return;
        }
        if (stateChanger == null) {
            return;
        }
        stateChanger.showState("LoadingState");
    }

    protected void showExceptionState(int resultCode, int errorData, String msg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"19")) {
            iSurgeon.surgeon$dispatch("19",new Object[]{this, resultCode, errorData, msg});
            return;
        }
        if (stateChanger == null) {
            return;
        }
        // resultCode 2 shows the movie_network_error toast over loaded content, or the
        // NetErrorState page when nothing is loaded.
        if (resultCode == 2) {
            if (hasData) {
                ToastHelper.showToast(0, context.getString(R.string.movie_network_error), false);
            } else {
                stateChanger.showState("NetErrorState");
            }
            return;
        } else if (resultCode == 8) {
            if (hasData) {
                ToastHelper.showToast(0, context.getString(R.string.error_login_cancel), false);
            } else {
                StateInfo stateInfo = new StateInfo("ExceptionState");
                stateInfo.message = context.getString(R.string.error_login_cancel);
                stateInfo.buttonText = context.getString(R.string.error_network_btn);
                stateChanger.showState(stateInfo);
            }
            return;
        }
        // Other result codes are resolved from errorData, not resultCode. For example, onFail(1,
        // 70003, msg) with no content shows an ExceptionState page with the error_message_70003
        // text.
        StateInfo stateInfo = processReturnCode(errorData, msg);
        if (hasData) {
            ToastHelper.showToast(0, stateInfo.message, false);
        } else {
            stateChanger.showState(stateInfo);
        }
    }

    protected StateInfo processReturnCode(int resultCode, String failedMsg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"11")) {
            return (StateInfo) iSurgeon.surgeon$dispatch("11",new Object[]{this, resultCode, failedMsg});
        }
        StateInfo stateInfo = new StateInfo("ExceptionState");
        // The limit-error code shows the server message as given, without the empty check used for
        // 65536.
        if (resultCode == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            stateInfo.message = failedMsg;
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
        } else {
            switch (resultCode) {
                case 65536:
                    // An empty or null message becomes an empty string rather than staying null.
                    if (!TextUtils.isEmpty(failedMsg)) {
                        stateInfo.message = failedMsg;
                    } else {
                        stateInfo.message = "";
                    }
                    stateInfo.buttonText = context.getString(R.string.error_network_btn);
                    break;
                case 70003:
                    stateInfo.message = context.getString(R.string.error_message_70003);
                    stateInfo.buttonText = context.getString(R.string.error_network_btn);
                    break;
                case 40000:
                case 40001:
                // 40000, 40001 and any code not listed all get the generic error_system_failure
                // text.
                default:
                    stateInfo.message = context.getString(R.string.error_system_failure);
                    stateInfo.buttonText = context.getString(R.string.error_network_btn);
                    break;
            }
        }
        return stateInfo;
    }

    @Override
    public void onFail(int resultCode, int errorData, String msg) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"7")) {
            iSurgeon.surgeon$dispatch("7",new Object[]{this, resultCode, errorData, msg});
            return;
        }
        // With a stored cache copy, the failure is hidden: only resultCode 2 gets a toast, and the
        // cached model goes through handleData as cache data. mtopReturnCode then keeps the value
        // 0 set in onPreExecute.
        if (doNotCareWhetherCache && cacheData != null) {
            if (resultCode == 2) {
                ToastHelper.showToast(0, context.getString(R.string.movie_network_error), false);
            }
            handleData(Boolean.TRUE, cacheData);
        } else {
            // Stored before the state is shown, so that a later event reaching onEventListener
            // carries this code.
            this.mtopReturnCode = errorData;
            showExceptionState(resultCode, errorData, msg);
        }
    }


    @Override
    public void onPreExecute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"4")) {
            iSurgeon.surgeon$dispatch("4",new Object[]{this});
            return;
        }
        LogUtil.log(TAG, "onPreExecute hasData=" + hasData + ",notReadCache=" + notReadCache + ",doNotCareWhetherCache=" + doNotCareWhetherCache);
        // Clears per-request values so that a code or cache copy from a previous request is not
        // reused.
        this.mtopReturnCode = 0;
        cacheData = null;
        // Loading is shown here only when nothing is loaded yet and hitCache will not handle it.
        // In the plain mode, hitCache shows loading on a cache miss instead.
        if (!this.hasData) {
            if (this.notReadCache || doNotCareWhetherCache) {
                showLoadingState();
            }
        }
    }

    /**
     * 是否不使用缓存
     */
    public MtopResultDefaultListener setNotUseCache(boolean notRead) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            return (MtopResultDefaultListener)iSurgeon.surgeon$dispatch("1",new Object[]{this, notRead});
        }
        // Only onPreExecute reads this flag; it does not change how hitCache treats a cached
        // result.
        this.notReadCache = notRead;
        return this;
    }

    /**
     * 是否已经载入了相关的数据
     */
    public MtopResultDefaultListener setHasData(boolean hasData) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            return (MtopResultDefaultListener)iSurgeon.surgeon$dispatch("2",new Object[]{this, hasData});
        }
        // Setting true in advance makes failures show toasts instead of pages, and onPreExecute
        // skips the loading state.
        this.hasData = hasData;
        return this;
    }
}
