/*
 * Runnable that ends the fragment's resolution-change tip. It clears isChangeResolutionTips and
 * hides resolutionTxt.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import com.android.alibaba.ip.runtime.IpChange;

public class FilmDetailBaseFragment$12 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final FilmDetailBaseFragment this$0;

    public FilmDetailBaseFragment$12(FilmDetailBaseFragment filmDetailBaseFragment) {
        this.this$0 = filmDetailBaseFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
            return;
        }
        this.this$0.isChangeResolutionTips = false;
        // The flag is cleared even when resolutionTxt is null, so the tip state resets without
        // needing the view.
        if (this.this$0.resolutionTxt != null) {
            // 8 is View.GONE, so the hidden tip also gives up its layout space.
            this.this$0.resolutionTxt.setVisibility(8);
        }
    }
}
