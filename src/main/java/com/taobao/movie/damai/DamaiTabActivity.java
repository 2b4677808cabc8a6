/*
 * Shows DamaiTabFragment as the only content of this screen. onCreate inflates the tpp_main layout
 * and puts a new fragment into its container.
 */
package com.taobao.movie.damai;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class DamaiTabActivity extends BaseActivity {
    private transient static IpChange $ipChange;

    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "23975")) {
            ipChange.ipc$dispatch("23975", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpp_main);
        DamaiTabFragment fragment = new DamaiTabFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container. On recreation, the restored
        // fragment is swapped for a fresh one rather than kept.
        ft.replace(R.id.fragment_continer, fragment);
        // If state has already been saved, this commits without throwing IllegalStateException,
        // but the change may be lost when state is restored.
        ft.commitAllowingStateLoss();
    }
}
