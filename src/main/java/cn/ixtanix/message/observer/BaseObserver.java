/*
 * Wraps an Action as a LiveData observer of DMEvent values and passes each event's extra payload
 * to that action. The subclass decides in canOperateChange whether an event may pass, given the
 * version this observer last handled. updateVersion must set the starting version before the
 * observer is registered, so that a value already held by the LiveData is checked against it.
 */
package cn.ixtanix.message.observer;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.ixtanix.message.data.DMEvent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.util.LogUtil;

public abstract class BaseObserver<T> implements Observer<DMEvent<T>> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 与event的version值作比较，保证粘性事件只会成功将event传递一次
     */
    private int mVersion;

    private Action<T> mAction;

    public BaseObserver(Action<T> action) {
        mAction = action;
    }

    public void clearMAction(){
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this});
            return;
        }
        mAction = null;
    }

    public boolean isAttachedTo(Action action) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, action});
        }
        LogUtil.e("DMMessageBus", "BaseObserver 判断 mAction= " + mAction + "  action = " + action);
        // Identity comparison, so an equal but distinct Action instance does not count as
        // attached.
        return mAction == action;
    }

    /**
     * 这个版本号必须在添加进LiveData中，也就是调用liveData.observeForever(observer)前先更新
     */
    public void updateVersion(int version) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, version});
            return;
        }
        mVersion = version;
    }

    @Override
    public void onChanged(@Nullable DMEvent<T> event) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, event});
            return;
        }
        // The version check runs before the null checks, so the subclass must accept a null event.
        if (!canOperateChange(event, mVersion)) {
            return;
        }
        // After clearMAction the action is null, so any event that arrives later is dropped.
        if (event == null || mAction == null) {
            return;
        }
        // Storing the delivered version means the next canOperateChange call compares against this
        // event, not the starting version.
        mVersion = event.version;
        mAction.call(event.extra);

    }

    public abstract boolean canOperateChange(DMEvent event, int mVersion);
}
