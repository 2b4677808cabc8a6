package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;

/**
 * A request listener that drives a page's state layout: loading before the request, the content
 * on a result, the network-error state on a failure, whose retry button calls onRefresh. A cached
 * result is passed on with isFirstRequest true, the network result with false.
 */
public abstract class ImagesListener<T> implements MtopResultListener<T>, StateEventListener {
    protected Context context;
    protected StateChanger stateChanger;

    public ImagesListener(Context context, StateChanger stateChanger) {
        this.context = context;
        this.stateChanger = stateChanger;
        if (stateChanger != null) {
            stateChanger.setStateEventListener(this);
        }
    }

    @Override
    public void onPreExecute() {
        if (stateChanger != null) {
            stateChanger.showState("LoadingState");
        }
    }

    @Override
    public void hitCache(boolean isHitCache, @Nullable T data) {
        if (isHitCache) {
            if (stateChanger != null) {
                stateChanger.showState("CoreState");
            }
            onSuccess(true, data);
        }
    }

    @Override
    public void onSuccess(@Nullable T data) {
        if (stateChanger != null) {
            stateChanger.showState("CoreState");
        }
        onSuccess(false, data);
    }

    @Override
    public void onFail(int errCode, int mtopReturnCode, String msg) {
        if (stateChanger != null) {
            stateChanger.showState("NetErrorState");
        }
    }

    @Override
    public void onEventListener(String stateName, View view) {
        onRefresh();
    }

    public abstract void onSuccess(boolean isFirstRequest, T data);

    public abstract void onRefresh();
}
