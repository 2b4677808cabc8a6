/*
 * Runnable that, if the fragment is still valid, restores the draft comment cached under the
 * fragment's showId into the comment edit box.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.util.CommentDraftCache;
import com.taobao.movie.android.commonui.utils.ActivityUtils;

public class FilmCommentEditFragment$9 implements Runnable {

    public static transient volatile IpChange $ipChange;
    public final FilmCommentEditFragment fragment;

    public FilmCommentEditFragment$9(FilmCommentEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else if (ActivityUtils.isFragmentValid(this.fragment)) {
            // restore the comment text saved for this show, cursor at the end
            String cachedComment = CommentDraftCache.getDraft(this.fragment.showId);
            // A null or empty draft leaves whatever text the box already holds, while a saved
            // draft replaces that text outright.
            if (!TextUtils.isEmpty(cachedComment)) {
                this.fragment.myCommentEditText.setText(cachedComment);
                // Selecting at the draft's length puts the caret after the last character, so a
                // 12-character draft gets index 12.
                this.fragment.myCommentEditText.setSelection(cachedComment.length());
            }
        }
    }
}
