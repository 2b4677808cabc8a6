// Stand-in for the UI-toolkit page-router library's fragment container (com.idlefish.flutterboost.containers): an empty toolkit view on the stand-in engine; a host activity that configures engines is asked to configure it.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;
    private boolean newEngine;

    protected void setUseNewEngine(boolean newEngine) {
        this.newEngine = newEngine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        flutterEngine = ContainerViews.engine(context, newEngine);
        if (getActivity() instanceof FlutterEngineConfigurator) {
            ((FlutterEngineConfigurator) getActivity()).configureFlutterEngine(flutterEngine);
        }
        if (getActivity() != null) {
            flutterEngine.getPlugins().attachToActivity(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ContainerViews.build(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        if (flutterEngine != null) {
            flutterEngine.getPlugins().detachFromActivity();
            if (getActivity() instanceof FlutterEngineConfigurator) {
                ((FlutterEngineConfigurator) getActivity()).cleanUpFlutterEngine(flutterEngine);
            }
        }
        super.onDetach();
    }

    /** Forwarded by the host activity; the stand-in page has nothing to resume. */
    public void onPostResume() {
    }

    /** Forwarded by the host activity; the stand-in page takes no intents. */
    public void onNewIntent(Intent intent) {
    }

    /** Forwarded by the host activity. */
    public void onUserLeaveHint() {
    }

    /** Forwarded by the host activity; the stand-in page has no routes to pop. */
    public void onBackPressed() {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
