/*
 * Shows and hides a state's view inside a root container. showState builds the view through
 * createView on first use, adds it to the root sized to fill it when it has no parent yet, makes
 * it visible and then calls onStateResume. hideState sets the view GONE and then calls
 * onStatePause. Both return false and change nothing when the state, its view or the root is
 * missing.
 */
package com.taobao.movie.statemanager.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.statemanager.state.IState;

public class StateViewHelper {


    /**
     * 显示某个状态
     * @param iState
     * @return
     */
    public static boolean showState(Context context, ViewGroup rootView, IState iState) {
        boolean ret = false;
        if (iState != null && rootView != null) {
            View view = iState.getView();
            // A state's view is built on its first show only; later shows reuse the same view.
            if (view == null) {
                //创建view
                iState.createView(context, rootView);
                view = iState.getView();
                // A state whose createView leaves no view cannot be shown, so false is returned
                // and nothing is attached.
                if (view == null) {
                    return ret;
                }
            }
            // Width and height are overwritten with MATCH_PARENT below in either branch, so the
            // state's view always fills the root.
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams() != null
                    ? new ViewGroup.LayoutParams(rootView.getLayoutParams()) : null;
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The view is added only when it has no parent at all; a view already held by the root
            // or by another parent stays where it is, since addView throws for a child that
            // already has a parent.
            if(rootView.indexOfChild(view) < 0 && view.getParent() == null) {
                rootView.addView(view, layoutParams);
            }
            iState.getView().setVisibility(View.VISIBLE);
            // onStateResume runs after the view is attached and visible, so a state can start
            // animations on it.
            iState.onStateResume();
            ret = true;
        }
        return ret;
    }

    /**
     * 隐藏某个状态
     * @param iState
     * @return
     */
    public static boolean hideState(IState iState) {
        boolean ret = false;
        if (iState != null && iState.getView() != null) {
            // The view is set to GONE before onStatePause runs, so a state may make it visible again to
            // animate its exit.
            iState.getView().setVisibility(View.GONE);
            iState.onStatePause();
            ret = true;
        }
        return ret;
    }
}
