/*
 * Keeps one shared stack of Activity objects: screens are pushed and removed one at a time, and
 * finishAll finishes each one still held and empties the stack. Each method first asks
 * InstrumentAPI.support whether the surgeon handles its own key; if so, the call and its arguments
 * go to surgeon$dispatch and the local body is skipped. Only getInstance is synchronized.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Stack;

/**
 * 用于管理Activity的栈
 */
public class ActivityStackManager2 {
    private static transient ISurgeon $surgeonFlag;
    private static ActivityStackManager2 instance;

    private Stack<Activity> activities;

    private ActivityStackManager2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            activities = new Stack<>();
        }
    }

    /**
     * Synchronized on the class, so two first callers cannot both see a null instance and build
     * two managers.
     */
    public synchronized static ActivityStackManager2 getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ActivityStackManager2) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (null == instance) {
            instance = new ActivityStackManager2();
        }
        return instance;
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        this.release();
    }

    /**
     * 释放所有的资源
     */
    private void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.activities.toString();
        // Stack iterates from the bottom, so the oldest pushed activity is finished first.
        for (Activity activity : this.activities) {
            activity.finish();
        }
        // Clearing after the loop drops every reference, so a later finishAll finishes nothing
        // twice.
        this.activities.clear();
    }

    /**
     * Returns the same activity it was given, because Stack.push returns its argument; null is
     * rejected before anything is stored.
     */
    public Activity push(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Activity) surgeon.surgeon$dispatch("4", new Object[]{this, activity});
        }
        if (null == activity) {
            throw new NullPointerException();
        }
        return this.activities.push(activity);
    }

    public void remove(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, activity});
            return;
        }
        if (null == activity) {
            throw new NullPointerException();
        }
        // Removes only the first equal entry, so an activity pushed twice stays once; an absent
        // one is a no-op.
        this.activities.removeElement(activity);
    }
}
