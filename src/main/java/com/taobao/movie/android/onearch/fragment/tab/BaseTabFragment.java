/*
 * Abstract tab page fragment that records whether it is the current tab: onPageEnter sets
 * isPageEnter, onPageExit clears it, and subclasses read the flag and supply getTabTitle. Each
 * callback first offers the call to the static $ipChange hook; if the hook accepts the method id,
 * the hook handles it and the flag is left untouched.
 */
package com.taobao.movie.android.onearch.fragment.tab;

import com.velnotor.onearch.adapter.BaseFragment;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class BaseTabFragment extends BaseFragment implements ITabFragmentPage {
    private static transient IpChange $ipChange;
    protected boolean isPageEnter = false;

    @Override // com.taobao.movie.android.onearch.fragment.tab.ITabFragmentPage
    public void onPageEnter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1741288285")) {
            ipChange.ipc$dispatch("-1741288285", new Object[]{this});
            return;
        }
        this.isPageEnter = true;
    }

    @Override // com.taobao.movie.android.onearch.fragment.tab.ITabFragmentPage
    public void onPageExit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-195303983")) {
            ipChange.ipc$dispatch("-195303983", new Object[]{this});
            return;
        }
        this.isPageEnter = false;
    }
}
