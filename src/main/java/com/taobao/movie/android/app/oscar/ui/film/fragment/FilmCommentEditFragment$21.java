/*
 * Runnable that, while the fragment is still valid, shows the fragment's common popup anchored to
 * the weibo sync button, with its x taken from the button's screen position minus 28dp and its y
 * raised by the popup content's measured height; weiboAutoChecked is left untouched.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.utils.ScreenUtil;

public class FilmCommentEditFragment$21 implements Runnable {

    public static transient volatile IpChange $ipChange;
    public final FilmCommentEditFragment fragment;

    public FilmCommentEditFragment$21(FilmCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else if (ActivityUtils.isFragmentValid(this.fragment)) {
            FilmCommentEditFragment fragment = this.fragment;
            // the popup is placed just above the weibo sync button
            int[] location = new int[2];
            fragment.commentSyncWeiboBtn.getLocationOnScreen(location);
            // With the button at x = 300px on a screen where 28dp is 84px, the popup starts at x =
            // 216, and the int cast drops any fraction of the dp conversion.
            fragment.getCommonPopupWindow().showAtLocation(this.fragment.commentSyncWeiboBtn, 0, location[0] - ((int) ScreenUtil.dpToPx(28.0f)), location[1] - this.fragment.getCommonPopupWindow().getContentView().getMeasuredHeight());
        }
    }
}
