/*
 * Fans out each fragment function-timing callback (activity, fragment, function name, cost) to the
 * listeners that the AbsDispatcher base visits through forEachListener.
 */
package com.taobao.monitor.impl.trace;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class FragmentFunctionDispatcher extends AbsDispatcher<FragmentFunctionListener>
    implements FragmentFunctionListener {
  @Override
  public void onFunction(final Activity activity, final Fragment fragment, final String name,
                         final long cost) {
    forEachListener(new ListenerCaller() {
      @Override
      public void callListener(Object listener) {
        ((FragmentFunctionListener) listener).onFunction(activity, fragment, name, cost);
      }
    });
  }
}
