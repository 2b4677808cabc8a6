package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.statemanager.manager.StateChanger;

/**
 * Takes the results of a service that answers through the bricks MtopResultListener (the friend
 * service, for one) and runs them through a list listener of the common family (state view and
 * pull-up list handling); each list hook hands on to its "2" form, which a subclass implements
 * with its own casts (DoneListFragment's BricksResultListener).
 */
@SuppressWarnings("rawtypes")
public abstract class BricksListListener implements MtopResultListener {

    private final MtopListListener<Object> delegate;

    public BricksListListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
        delegate = new MtopListListener<Object>(context, stateChanger, updateList) {
            @Override
            public void refresh() {
                refresh2();
            }

            @Override
            protected void showExceptionState(int totalCount, int failCount, String msg) {
                showExceptionState2(totalCount, failCount, msg);
            }

            @Override
            public boolean isDataEmpty(Object datas) {
                return isDataEmpty2(datas);
            }

            @Override
            public void onDataReceived(boolean refresh, Object mo) {
                onDataReceived2(refresh, mo);
            }

            @Override
            public StateInfo processEmpty(Object datas) {
                return processEmpty2(datas);
            }
        };
    }

    public abstract void refresh2();

    protected abstract void showExceptionState2(int totalCount, int failCount, String msg);

    public abstract boolean isDataEmpty2(Object datas);

    public abstract void onDataReceived2(boolean refresh, Object mo);

    public abstract StateInfo processEmpty2(Object datas);

    @Override
    public void onPreExecute() {
        delegate.onPreExecute();
    }

    @Override
    public void hitCache(boolean isPreLoad, Object result) {
        delegate.hitCache(isPreLoad, result);
    }

    @Override
    public void onFail(int what, int errorType, String msg) {
        delegate.onFail(what, errorType, msg);
    }

    @Override
    public void onSuccess(Object result) {
        delegate.onSuccess(result);
    }
}
