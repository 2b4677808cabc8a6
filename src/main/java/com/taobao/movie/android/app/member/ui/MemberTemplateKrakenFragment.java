/*
 * A Flutter-backed fragment whose resume step only defers to the FlutterBoost base class.
 */
package com.taobao.movie.android.app.member.ui;

import com.idlefish.flutterboost.containers.FlutterFragment;

public class MemberTemplateKrakenFragment extends FlutterFragment {

    @Override
    public void onResume() {
        super.onResume();
    }
}
