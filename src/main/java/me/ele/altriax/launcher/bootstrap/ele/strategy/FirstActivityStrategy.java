/*
 * Calls onFirstActivityCreated for the first activity event this instance sees, unless that
 * event's name is on the list given to setActivityNames. An AtomicInteger gate lets exactly one
 * call, across any threads, go past it; every later event is ignored whatever its name.
 */
package me.ele.altriax.launcher.bootstrap.ele.strategy;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FirstActivityStrategy implements Strategy {

    private FirstActivityCreatedListener listener;
    private List<String>activityNames=new ArrayList<String>(  );
    /**
     * Starts at 0 and is set to 1 by the first activity call, even when no listener is set or that
     * name is excluded, so no later activity can fire the callback.
     */
    private AtomicInteger triggered=new AtomicInteger( 0 );


    public void setListener(@NonNull FirstActivityCreatedListener listener) {
        this.listener = listener;
    }

    @Override public void activity(@NonNull Activity activity,    @NonNull String activityName,
        @NonNull Bundle savedInstanceState) {

        //业务的只触发一次就行
        if (triggered.compareAndSet( 0,1 )) {


                if (listener != null) {

                    // A null or empty list excludes nothing, so the callback fires for any first
                    // name.
                    if (activityNames != null &&activityNames.size()>0) {
                        if (!activityNames.contains(activityName)) {
                            listener.onFirstActivityCreated( activity, savedInstanceState );
                        }
                    }else{
                        listener.onFirstActivityCreated( activity, savedInstanceState );
                    }
            }
        }

    }

    public void setActivityNames(@NonNull List<String> activityNames) {
        this.activityNames = activityNames;
    }

    public interface FirstActivityCreatedListener {

        void onFirstActivityCreated(@NonNull Activity activity, @NonNull Bundle savedInstanceState);
    }

    public interface FirstActivityCreatedBizListener {

        void onFirstActivityCreated(@NonNull Activity activity, @NonNull Bundle savedInstanceState);
    }


}
