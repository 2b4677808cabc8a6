/*
 * Runnable that registers an observer with the presenter's LiveData through attachObserver. It is
 * posted to the main-thread Handler when subscribe is called from another thread, since
 * observeForever must run on the main thread.
 */
package cn.ixtanix.message.subscribe;

import cn.ixtanix.message.observer.BaseObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AttachObserverTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;

    final BaseVideoListPresenter presenter;
    final BaseObserver observer;

    AttachObserverTask(BaseVideoListPresenter presenter, BaseObserver observer) {
        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public void run() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
            return;
        }
        presenter.attachObserver(observer);
    }
}
