/*
 * A simple event channel built on one LiveData. subscribe wraps each new Action in a
 * DefaultObserver that starts at the current version. post raises the version and posts a new
 * DMEvent. unsubscribe detaches and clears the matching observer. LiveData registration and
 * removal run on the main thread, either directly or through posted tasks, while the public
 * synchronized methods guard the observers list and version. When the last observer leaves, the
 * LiveData, list and handler are replaced.
 */
package cn.ixtanix.message.subscribe;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.ixtanix.message.data.DMEvent;
import cn.ixtanix.message.observer.Action;
import cn.ixtanix.message.observer.BaseObserver;
import cn.ixtanix.message.observer.DefaultObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseVideoListPresenter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts at -1, so the first post carries version 0.
     */
    private int version = -1;
    /**
     * 用于切换到主线程添加/移除observer
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Package-private so that RemoveObserverTask can reach it when it runs.
     */
    MutableLiveData<DMEvent> liveData = new MutableLiveData<>();
    private List<BaseObserver> observers = new ArrayList<>();

    private boolean isMainThread() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("8",new Object[]{this});
        }
        return Looper.myLooper() == Looper.getMainLooper();
    }

    final void attachObserver(@NonNull BaseObserver observer) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5",new Object[]{this,observer});
            return;
        }
        liveData.observeForever(observer);

    }

    public synchronized <T> boolean subscribe(Action<T> action) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("1",new Object[]{this,action});
        }
        // Duplicates are found by action identity; subscribing the same action twice returns false
        // and adds nothing.
        if (!observers.isEmpty()) {
            for (BaseObserver observer : observers) {
                //已注册过该action则不重复添加
                if (observer.isAttachedTo(action)) {
                    return false;
                }

            }
        }
        BaseObserver<T> observer = new DefaultObserver<>(action);
        // Seeding with the current version before observeForever lets canOperateChange judge the
        // sticky value already held. For example, after three posts the version is 2, and the new
        // observer starts at 2.
        observer.updateVersion(version);
        observers.add(observer);

        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this,observer});
        } else if (isMainThread()) {
            attachObserver(observer);
        } else if (handler != null) {
            // The observer is already in the list, so a repeat subscribe is rejected even before
            // this task runs.
            handler.post(new AttachObserverTask(this, observer));
        }
        LogUtil.e("DMMessageBus", "EventCenter add observer = " +  observer + "  action = " + action);
        return true;

    }
    public boolean hasObservers() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("7",new Object[]{this});
        }
        if (liveData == null) {
            return false;
        }else {
            return liveData.hasObservers();
        }
    }

    public synchronized <T> void unsubscribe(Action<T> action) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this,action});
            return;
        }
        if (observers == null || observers.isEmpty()) {
            return;
        }
        Iterator<BaseObserver> it = observers.iterator();
        while (it.hasNext()) {
            BaseObserver observer = it.next();
            // Only the first matching observer is handled, because of the break below.
            if (observer.isAttachedTo(action)) {
                LogUtil.e("DMMessageBus", "EventCenter 删除action成功 " + action + "  removeObserver success ");
                if (InstrumentAPI.support($surgeonFlag, "6")) {
                    $surgeonFlag.surgeon$dispatch("6",new Object[]{this,observer});
                }  else if (isMainThread()) {
                    liveData.removeObserver(observer);
                } else if (handler != null) {
                    handler.post(new RemoveObserverTask(this, observer));
                }
                // The list entry is dropped at once, even when LiveData removal is still queued on
                // the handler.
                it.remove();
                /**
                 * 同时清除observer中持有的action
                 */
                observer.clearMAction();

                break;
            }
            LogUtil.e("DMMessageBus", "EventCenter 非需要删除action对应的observer ");
        }
        /**
         * 没有任何observer时重置整个EventCenter
         */
        if (observers.size() == 0) {
            liveData = new MutableLiveData<>();
            observers = new ArrayList<>();
            handler = new Handler(Looper.getMainLooper());
            LogUtil.e("DMMessageBus", "该EventCenter全部清除完成 mObservers == 0 执行重置");
        } else {
            LogUtil.e("DMMessageBus", "该EventCenter 仍然存在使用的action mObservers != 0 无法重置");
        }
    }

    public synchronized <T> void post(T extra) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this,extra});
            return;
        }
        // 每次发送事件时version + 1
        version++;
        DMEvent event = new DMEvent();
        event.version = version;
        event.extra = extra;
        // postValue hands the event to the main thread; if several are posted before it runs,
        // observers see only the last one.
        liveData.postValue(event);
    }
}
