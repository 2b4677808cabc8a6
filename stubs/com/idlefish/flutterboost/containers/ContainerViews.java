// Stand-in helper of the UI-toolkit page-router library's containers (com.idlefish.flutterboost.containers): the engine a container shows and its plain view tree.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.XFlutterTextureView;
import com.idlefish.flutterboost.XFlutterView;

import io.flutter.embedding.engine.FlutterEngine;

final class ContainerViews {
    private ContainerViews() {
    }

    static FlutterEngine engine(Context context, boolean newEngine) {
        FlutterEngine engine = newEngine ? null : FlutterBoost.instance().engine();
        return engine != null ? engine : new FlutterEngine(context);
    }

    /** A frame that holds the toolkit view, which holds its texture view. */
    static FrameLayout build(Context context) {
        FrameLayout root = new FrameLayout(context);
        XFlutterView flutterView = new XFlutterView(context);
        flutterView.addView(new XFlutterTextureView(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(flutterView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
