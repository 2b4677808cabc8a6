/*
 * Holds the observers for one event name and fans out published values through a MutableLiveData.
 * Each action is wrapped in a DefaultObserver stamped with the current version and kept in a list
 * for lookup by action. The wrapper is also registered on the LiveData with observeForever on the
 * main thread, posted through a main-looper Handler when the call comes from another thread.
 * publish bumps the version and posts a DMEvent that carries it. removeObserver detaches the
 * wrapper and resets the LiveData, list and handler once the list is empty.
 */
package cn.ixtanix.message.subscribe;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.ixtanix.message.bus.DMMessageBus;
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

public class EventCenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Main-looper handler used to move LiveData calls off other threads. It is set to null when
     * the center resets, and after that calls from other threads skip the LiveData step.
     */
    private Handler handler;
    MutableLiveData<DMEvent> liveData;
    private List<BaseObserver> observers;
    /**
     * Starts at -1 and is incremented before each publish, so the first event carries version 0.
     * New observers are stamped with the value current when they are added.
     */
    private int version;

    public EventCenter() {
        this.version = -1;
        this.handler = new Handler(Looper.getMainLooper());
        this.liveData = new MutableLiveData<>();
        this.observers = new ArrayList<>();
    }

    private boolean isMainThread() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
        }
        // Compares the calling thread's looper with the main one. A thread without a looper gets
        // null and counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    final void observeLiveData(@NonNull BaseObserver observer) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, observer});
            return;
        }
        // observeForever is not tied to any lifecycle, so the observer stays registered until
        // removeObserver detaches it.
        this.liveData.observeForever(observer);
    }

    public synchronized <T> void removeObserver(Action<T> act) {
        Handler mainHandler;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, act});
        } else if (this.observers != null && !this.observers.isEmpty()) {
            Iterator<BaseObserver> it = this.observers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                final BaseObserver observer = it.next();
                // Only the first wrapper attached to act is removed, since the loop breaks right
                // after it.
                if (observer.isAttachedTo(act)) {
                    LogUtil.e(DMMessageBus.class.getSimpleName(), "EventCenter 删除action成功 " + act + "  removeObserver success ");
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(innerSurgeon, "6")) {
                        innerSurgeon.surgeon$dispatch("6", new Object[]{this, observer});
                    } else if (isMainThread()) {
                        this.liveData.removeObserver(observer);
                    } else if (!(this.handler == null || (mainHandler = this.handler) == null)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                                    return;
                                }
                                EventCenter.this.liveData.removeObserver(observer);
                            }
                        });
                    }
                    // Removing through the list rather than the iterator is followed by break, so
                    // the iterator is never advanced again.
                    this.observers.remove(observer);
                    observer.clearMAction();
                    break;
                } else {
                    LogUtil.e(DMMessageBus.class.getSimpleName(), "EventCenter 非需要删除action对应的observer ");
                }
            }
            // When the last observer is gone, a fresh LiveData, list and null handler replace the
            // old ones, so the next subscriber does not receive the last published value.
            if (this.observers.size() == 0) {
                this.liveData = new MutableLiveData<>();
                this.observers = new ArrayList<>();
                this.handler = null;
                LogUtil.e(DMMessageBus.class.getSimpleName(), "该EventCenter全部清除完成 mObservers == 0 执行重置");
                return;
            }
            LogUtil.e(DMMessageBus.class.getSimpleName(), "该EventCenter 仍然存在使用的action mObservers != 0 无法重置");
        }
    }

    public synchronized <T> boolean addObserver(Action<T> act) {
        Handler mainHandler;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, act})).booleanValue();
        }
        // An action already wrapped by an observer in the list is refused with false, which
        // DMMessageBus.attach passes back to its caller.
        if (!this.observers.isEmpty()) {
            for (int i = 0; i < this.observers.size(); i++) {
                if (this.observers.get(i).isAttachedTo(act)) {
                    return false;
                }
            }
        }
        final BaseObserver observer = new DefaultObserver<>(act);
        // Example: after three publishes the version is 2, so the new wrapper is stamped 2.
        observer.updateVersion(this.version);
        this.observers.add(observer);
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "2")) {
            innerSurgeon.surgeon$dispatch("2", new Object[]{this, observer});
        } else if (isMainThread()) {
            observeLiveData(observer);
        } else if (!(this.handler == null || (mainHandler = this.handler) == null)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    EventCenter.this.observeLiveData(observer);
                }
            });
        }
        LogUtil.e(DMMessageBus.class.getSimpleName(), "EventCenter add observer = " + observer + "  action = " + act);
        return true;
    }

    public boolean hasObservers() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        } else if (this.liveData == null) {
            return false;
        } else {
            return this.liveData.hasObservers();
        }
    }

    public synchronized <T> void publish(T result) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, result});
            return;
        }
        // Example: the first publish moves version from -1 to 0. postValue can be called from any
        // thread, and LiveData delivers on the main thread. If several posts arrive before
        // delivery, only the last value is dispatched.
        this.version++;
        DMEvent<T> dmEvent = new DMEvent<>();
        dmEvent.version = this.version;
        dmEvent.extra = result;
        this.liveData.postValue(dmEvent);
    }
}
