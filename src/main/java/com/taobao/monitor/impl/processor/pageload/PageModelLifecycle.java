/*
 * Tracks activity lifecycle callbacks, creating a page load processor for each activity at create
 * and forwarding later callbacks to it until destroy removes it. A current activity and a count of
 * started activities decide when a pop processor is made: an activity that starts while a
 * different one is current gets one, kept only until that activity stops. No synchronization is
 * used, so callbacks must arrive in lifecycle order on one thread.
 */
package com.taobao.monitor.impl.processor.pageload;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.monitor.impl.processor.IProcessorFactory;
import com.taobao.monitor.impl.trace.ActivityLifeCycleDispatcher;

import java.util.HashMap;
import java.util.Map;

public class PageModelLifecycle implements ActivityLifeCycleDispatcher.IActivityLifeCycle {

    private Map<Activity, IPageLoadLifeCycle> pageLoadLifeCycles = new HashMap<>();

    /**
     * Holds a pop processor only from a qualifying start to that activity's next stop.
     */
    private Map<Activity, IPopLifeCycle> popLifeCycles = new HashMap<>();

    private Activity currentActivity = null;
    // Number of activities currently started; the current activity is cleared when it drops to zero
    private int startedCount = 0;

    private final IProcessorFactory<PageLoadProcessor> pageLoadProcessorFactory = new PageLoadProcessorFactory();
    private final IProcessorFactory<PopProcessor> popProcessorFactory = new PopProcessorFactory();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState, long timestamp) {
        // A null from the factory leaves the activity untracked, yet it still becomes current
        // below.
        PageLoadProcessor processor = pageLoadProcessorFactory.createProcessor();
        if(null != processor){
            pageLoadLifeCycles.put(activity, processor);
            processor.onActivityCreated(activity, savedInstanceState, timestamp);
        }
        // Making it current here means its own first start does not count as starting over another
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity, long timestamp) {
        startedCount ++;
        IPageLoadLifeCycle lifeCycle = pageLoadLifeCycles.get(activity);
        if(null != lifeCycle){
            lifeCycle.onActivityStarted(activity, timestamp);
        }
        // An activity started while another one is current gets a pop processor
        if(currentActivity != activity){
            // Example: A is created and started; B is created and started, becoming current; A
            // stops. Going back, A starts while B is current, so A gets a pop processor and
            // becomes current.
            IPopLifeCycle popLifeCycle = popProcessorFactory.createProcessor();
            if(null != popLifeCycle){
                popLifeCycle.onActivityStarted(activity);
                popLifeCycles.put(activity, popLifeCycle);
            }
        }
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity, long timestamp) {
        IPageLoadLifeCycle lifeCycle = pageLoadLifeCycles.get(activity);
        if(null != lifeCycle){
            lifeCycle.onActivityResumed(activity, timestamp);
        }
    }

    @Override
    public void onActivityPaused(Activity activity, long timestamp) {
        IPageLoadLifeCycle lifeCycle = pageLoadLifeCycles.get(activity);
        if(null != lifeCycle){
            lifeCycle.onActivityPaused(activity, timestamp);
        }
    }

    @Override
    public void onActivityStopped(Activity activity, long timestamp) {
        startedCount --;
        IPageLoadLifeCycle lifeCycle = pageLoadLifeCycles.get(activity);
        if(null != lifeCycle){
            lifeCycle.onActivityStopped(activity, timestamp);
        }
        IPopLifeCycle popLifeCycle = popLifeCycles.get(activity);
        if(null != popLifeCycle){
            popLifeCycle.onActivityStopped(activity);
            popLifeCycles.remove(activity);
        }
        if(startedCount == 0){
            currentActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity, long timestamp) {
        IPageLoadLifeCycle lifeCycle = pageLoadLifeCycles.get(activity);
        if(null != lifeCycle){
            lifeCycle.onActivityDestroyed(activity, timestamp);
        }
        pageLoadLifeCycles.remove(activity);
        // In the example, B's later destroy leaves current A alone, since only destroying the
        // current activity clears it here.
        if(activity == currentActivity){
            currentActivity = null;
        }
    }

    public interface IPageLoadLifeCycle {
        void onActivityCreated(Activity activity, Bundle savedInstanceState, long timestamp);
        void onActivityStarted(Activity activity, long timestamp);
        void onActivityResumed(Activity activity, long timestamp);
        void onActivityPaused(Activity activity, long timestamp);
        void onActivityStopped(Activity activity, long timestamp);
        void onActivityDestroyed(Activity activity, long timestamp);
    }

    public interface IPopLifeCycle {
        void onActivityStarted(Activity activity);
        void onActivityStopped(Activity activity);
    }
}
