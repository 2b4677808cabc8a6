/*
 * Hosts a mini app, named by the "appId" argument, as a child fragment inside this one.
 * getInstance stores the caller's bundle as arguments, and onViewCreated reads appId from them and
 * asks RVMain to build the app fragment. The asynchronous callback places that fragment into
 * frag_content and keeps it in childFragment. getVisibleFragment then reports that child to the
 * container, or null if the callback has not run yet or no appId was given.
 */
package com.taobao.movie.android.app.home.tab;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.ariver.integration.RVMain;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.home.R;

public class CommonTinyInsideFragment extends BaseFragment implements IFragmentContainer {
    private static transient IpChange $ipChange;
    /**
     * A null or empty value means no mini app is loaded and the content area stays empty.
     */
    private String appId;
    /**
     * Set only from the RVMain callback, so it is null until that callback fires with a fragment.
     */
    private Fragment childFragment;

    public static CommonTinyInsideFragment getInstance(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3584")) {
            return (CommonTinyInsideFragment) ipChange.ipc$dispatch("3584", new Object[]{bundle});
        }
        CommonTinyInsideFragment commonTinyInsideFragment = new CommonTinyInsideFragment();
        // A null bundle leaves the arguments unset, so onViewCreated finds no appId and loads
        // nothing.
        if (bundle != null) {
            commonTinyInsideFragment.setArguments(bundle);
        }
        return commonTinyInsideFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3591")) {
            ipChange.ipc$dispatch("3591", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarMode(this, false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3593")) {
            return (View) ipChange.ipc$dispatch("3593", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with a null root, so the layout's root params are not resolved against a
        // parent. The frag_content container inside this layout is where the child is later added.
        return layoutInflater.inflate(R.layout.common_tinyinside_frag, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3594")) {
            ipChange.ipc$dispatch("3594", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("appId")) {
            this.appId = arguments.getString("appId");
        }
        // TextUtils.isEmpty covers both null and "", so a missing key and an empty value both skip
        // loading.
        if (!TextUtils.isEmpty(this.appId)) {
            Bundle bundle2 = new Bundle();
            // bundle2 is sent empty. bundle3 carries only the launch time, in epoch milliseconds,
            // under "jumpAppStartTimeStamp".
            Bundle bundle3 = new Bundle();
            bundle3.putLong("jumpAppStartTimeStamp", System.currentTimeMillis());
            RVMain.createFragment(getContext(), this.appId, bundle2, bundle3, new RVMain.Callback() {
                private static transient IpChange $ipChange;

                @Override
                public void onFragmentCreate(Fragment fragment) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "3619")) {
                        ipChange.ipc$dispatch("3619", new Object[]{this, fragment});
                    } else if (fragment != null) {
                        CommonTinyInsideFragment.this.childFragment = fragment;
                        FragmentTransaction beginTransaction = CommonTinyInsideFragment.this.getChildFragmentManager().beginTransaction();
                        // commitAllowingStateLoss lets the add go through even if the callback
                        // arrives after this fragment's state was saved, where commit would throw.
                        // The cost is that this add may be missing after a restore.
                        beginTransaction.add(R.id.frag_content, CommonTinyInsideFragment.this.childFragment).commitAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public Fragment getVisibleFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3590")) {
            return (Fragment) ipChange.ipc$dispatch("3590", new Object[]{this});
        }
        return this.childFragment;
    }
}
