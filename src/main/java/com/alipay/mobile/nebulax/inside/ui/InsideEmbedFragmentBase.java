/*
 * A Fragment that runs an app through ActivityHelper inside whatever activity hosts it. The base
 * class adds activity-style hooks (user leave hint, user interaction, key down) that are not
 * Fragment callbacks, so they run only when something calls them; here they do nothing.
 * InsideEmbedFragment reads an optional fragment container id from its arguments and builds an
 * ActivityHelper whose app context is an InsideEmbedAppContext bound to those ids. It then
 * forwards the lifecycle and the hooks to the helper.
 */
package com.alipay.mobile.nebulax.inside.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.activity.ActivityHelper;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebulax.integration.mpaas.R;

/**
 * Base Fragment for Nebula Ariver
 *
 */

public class InsideEmbedFragmentBase extends Fragment {

    protected void onUserLeaveHint() {

    }

    public void onUserInteraction() {

    }

    /**
     * The base returns false so an unhandled key is left for the caller to process.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Concrete fragment that delegates every lifecycle step and hook to mActivityHelper, created
     * in onCreate.
     */
    public static class InsideEmbedFragment extends InsideEmbedFragmentBase {

        private static final String TAG = "NebulaFragmentBase";

        protected ActivityHelper mActivityHelper;
        private int mLayoutId;
        int mFragmentContainerId;
        int mTabContainerId;


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Zero means no override was supplied, and getInt also returns 0 when the key is
            // missing. Example: if EmbedFragmentContainerId is absent, the value is 0 and
            // R.id.fragment_container is used.
            int fragmentContainerId = 0;
            StartClientBundle startClientBundle = BundleUtils.getParcelable(getArguments(), "ariverStartBundle");
            if (startClientBundle != null) {
                Bundle startParams = startClientBundle.startParams;
                if (startParams != null) {
                    fragmentContainerId = startParams.getInt("EmbedFragmentContainerId");
                }
            }
            if (fragmentContainerId != 0) {
                mFragmentContainerId = fragmentContainerId;

                RVLogger.d(TAG, "use custom layoutId, fragmentContainerId, tabContainerId");
            } else {
                mFragmentContainerId = R.id.fragment_container;

                RVLogger.d(TAG, "use default layoutId, fragmentContainerId, tabContainerId");
            }

            // Only the fragment container id can come from the start params. The layout and the
            // tab container always use these defaults.
            mLayoutId = R.layout.layout_nebulax_main;
            mTabContainerId = R.id.tab_container;

            // The ids are assigned before the helper is built, so createAppContext reads the final
            // values through the captured fields.
            mActivityHelper = new ActivityHelper(getActivity()) {
                @Override
                protected AppContext createAppContext(App app, FragmentActivity activity) {
                    return new InsideEmbedAppContext((AppNode) app, activity, mFragmentContainerId, mTabContainerId);
                }
            };
            // setupParams takes an Intent, so the fragment arguments are copied into a fresh one.
            // onCreate is then called only after the params are in place.
            Intent intent = new Intent();
            intent.putExtras(getArguments());
            mActivityHelper.setupParams(intent);
            mActivityHelper.onCreate();
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            return inflater.inflate(mLayoutId, container, false);
        }

        @Override
        public void onDestroy() {
            // The helper is destroyed before super.onDestroy, while the fragment is still
            // attached.
            if (mActivityHelper != null) {
                mActivityHelper.onDestroy();
            }
            super.onDestroy();
        }

        @Override
        public void onStop() {
            // For stop, pause and resume, the fragment's own step runs first and the helper
            // follows.
            super.onStop();
            if (mActivityHelper != null) {
                mActivityHelper.onStop();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (mActivityHelper != null) {
                mActivityHelper.onPause();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mActivityHelper != null) {
                mActivityHelper.onResume();
            }
        }

        @Override
        protected void onUserLeaveHint() {
            if (mActivityHelper != null) {
                mActivityHelper.onUserLeaveHint();
            }
        }

        @Override
        public void onUserInteraction() {
            if (mActivityHelper != null) {
                mActivityHelper.onUserInteraction();
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (mActivityHelper != null) {
                // The helper's answer decides whether the key counts as consumed. Without a helper
                // the key is never consumed.
                return mActivityHelper.onKeyDown(keyCode, event);
            }
            return false;
        }
    }
}
