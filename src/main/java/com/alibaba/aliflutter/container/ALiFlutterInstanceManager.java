/*
 * Brings a Flutter activity back to the front when another activity resumes right after it was
 * started. onLifecycleEvent, active only when enabled is true, records a started activity near the
 * top of the ActivityTracker list as pending; created, paused or stopped events for that activity
 * withdraw it, and a resume by a different activity turns it into a delayed REORDER_TO_FRONT
 * launch if its view tree holds an XFlutterView. pendingStates is the state shared between these
 * steps.
 */
package com.alibaba.aliflutter.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.idlefish.flutterboost.XFlutterView;
import com.taobao.movie.appinfo.ActivityTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ALiFlutterInstanceManager {
  private static ALiFlutterInstanceManager instance;
  private boolean enabled = false;
  private ActivityTracker activityStack;
  /**
   * Pairs of activity and state; the same activity may appear more than once if it is started
   * repeatedly.
   */
  private List<Pair<Object, FlutterInstanceState>> pendingStates = new ArrayList<>();

  private enum FlutterInstanceState {
    FlutterInstanceStateOnUnknown,
    FlutterInstanceStateOnActivityCreated,
    FlutterInstanceStateOnActivityStarted,
    FlutterInstanceStateOnActivityResumed,
    FlutterInstanceStateOnActivityPaused,
    FlutterInstanceStateOnActivityStopped,
    FlutterInstanceStateOnActivitySaveInstanceState,
    FlutterInstanceStateOnActivityDestroyed,
  }

  /**
   * Builds the map on each call; any name not listed, including null, maps to
   * FlutterInstanceStateOnUnknown.
   */
  private static FlutterInstanceState toState(String event) {
    HashMap<Object, Object> stateMap = new HashMap();
    stateMap.put("onActivityCreated", FlutterInstanceState.FlutterInstanceStateOnActivityCreated);
    stateMap.put("onActivityStarted", FlutterInstanceState.FlutterInstanceStateOnActivityStarted);
    stateMap.put("onActivityResumed", FlutterInstanceState.FlutterInstanceStateOnActivityResumed);
    stateMap.put("onActivityPaused", FlutterInstanceState.FlutterInstanceStateOnActivityPaused);
    stateMap.put("onActivityStopped", FlutterInstanceState.FlutterInstanceStateOnActivityStopped);
    stateMap.put("onActivitySaveInstanceState", FlutterInstanceState.FlutterInstanceStateOnActivitySaveInstanceState);
    stateMap.put("onActivityDestroyed", FlutterInstanceState.FlutterInstanceStateOnActivityDestroyed);

    if (stateMap.containsKey(event)) {
      return (FlutterInstanceState) stateMap.get(event);
    } else {
      return FlutterInstanceState.FlutterInstanceStateOnUnknown;
    }
  }

  public static ALiFlutterInstanceManager getInstance() {
    if (instance != null) {
      return instance;
    }
    instance = new ALiFlutterInstanceManager();
    return instance;
  }

  public void onLifecycleEvent(Object activity, String eventName) {
    if(!enabled) {
      return;
    }

    // 分析在开始的 activity
    ArrayList<Activity> activities = activityStack.getActivityList();
    FlutterInstanceState state = toState(eventName);
    switch (state) {
      case FlutterInstanceStateOnActivityStarted:

        // Example: with tracker list [A, B], A sits at index 0, which equals size - 2, so starting
        // A records it; with a third entry C, index 0 matches neither check.
        int index = activities.indexOf(activity);
        // Only an activity present in the list at one of its last two positions is recorded.
        if (index != -1 && (index == activities.size() - 1 || index == activities.size() - 2)) {
          pendingStates.add(new Pair(activity, state));
        }

        break;
      case FlutterInstanceStateOnActivityResumed:
        // The resumed activity's own pending start is dropped here, since resumePending only looks
        // at other activities.
        removePending(activity, Arrays.asList(FlutterInstanceState.FlutterInstanceStateOnActivityStarted));
        resumePending(activity, state);
        break;
      case FlutterInstanceStateOnActivityCreated:
      case FlutterInstanceStateOnActivityPaused:
      case FlutterInstanceStateOnActivityStopped:
        removePending(activity, Arrays.asList(FlutterInstanceState.FlutterInstanceStateOnActivityStarted));
        break;
      default: break;
    }
  }

  private void removePending(Object activity, List<FlutterInstanceState> states) {
    // Iterates a copy so removing from pendingStates inside the loop does not break iteration.
    List<Pair<Object, FlutterInstanceState>> pends = new ArrayList<Pair<Object, FlutterInstanceState>>(pendingStates);
    for (Pair<Object, FlutterInstanceState> pair : pends) {
      if (pair.first == activity) {
        if (states.contains(pair.second)) {
          // Pair equality compares both members, so this removes one matching entry; duplicates
          // are removed by later passes over the copy.
          pendingStates.remove(pair);
        }
      }
    }
  }

  private void resumePending(Object activity, FlutterInstanceState state) {
    List<Pair<Object, FlutterInstanceState>> pends = new ArrayList<Pair<Object, FlutterInstanceState>>(pendingStates);

    for (Pair<Object, FlutterInstanceState> pair : pends) {
      if (pair.first != activity) {
        if (state == FlutterInstanceState.FlutterInstanceStateOnActivityResumed) {
          if (pair.second == FlutterInstanceState.FlutterInstanceStateOnActivityStarted) {
            // Resume events must carry an Activity, or this cast throws ClassCastException.
            final Activity resumed = (Activity) activity;
            final Activity pending = (Activity) pair.first;

            // Every other activity's pending start is consumed on this resume, whether or not it
            // is relaunched.
            if (hasFlutterView(pending)) {
              pendingStates.remove(pair);
              // 恢复现场
              postDelayed2(resumed, 10, new IALiFlutterLifecycleCallback() {
                @Override
                public void run() {
                  // REORDER_TO_FRONT brings an existing instance of that activity class forward in
                  // the task instead of creating a new one.
                  Intent intent = new Intent(resumed, pending.getClass());
                  intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                  resumed.startActivity(intent);
                }
              });
            } else {
              pendingStates.remove(pair);
            }
          }
        }
      }
    }
  }

  public boolean hasFlutterView(Activity activity) {
    ViewGroup root = activity.findViewById(android.R.id.content);
    return containsFlutterView(root);
  }

  private boolean containsFlutterView(ViewGroup root) {
    // Depth-first over the view tree; returns on the first XFlutterView found at any depth.
    for (int i = 0; i < root.getChildCount(); ++i) {
      View child = root.getChildAt(i);
      if (child instanceof XFlutterView) {
        return true;
      }
      if (child instanceof ViewGroup && containsFlutterView((ViewGroup) child)) {
        return true;
      }
    }
    return false;
  }

  private interface IALiFlutterLifecycleCallback {
    void run();
  }

  void postDelayed2(Context context, long duration, final IALiFlutterLifecycleCallback callback) {
    // Bound to the context's main looper, so the callback runs on the main thread after duration
    // milliseconds; a null callback is skipped.
    Handler handler = new Handler(context.getMainLooper());

    Runnable r = new Runnable() {
      @Override public void run() {
        if (callback != null) {
          callback.run();
        }
      }
    };

    handler.postDelayed(r, duration);
  }
}
