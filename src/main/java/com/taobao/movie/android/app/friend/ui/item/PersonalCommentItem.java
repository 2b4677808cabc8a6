/*
 * A recycler list item that shows one user's comment on a show. It reuses the parent comment
 * item's binding, then adds a film strip with poster, name and director and lead cast.
 * onBindViewHolder switches on the out-of-date style, lets the parent bind, pushes the comment
 * text 20 dp from the left, and finally calls renderFilmInfo. Tapping the film strip opens the
 * show detail page with the ShowMo passed in a Bundle. Tapping the avatar forwards event 2 to the
 * listener. refreshNickName rewrites only the nickname text from the current data.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.UserNickView2;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.appinfo.util.LogUtil;

public class PersonalCommentItem extends FilmCommentItem {
    // Hot-patch hook: when set, calls are dispatched to the patched implementation.
    private static transient IpChange $ipChange;

    /**
     * Keeps the whole item rather than its show, so the show is looked up at tap time, not at bind
     * time.
     */
    static class FilmContainerClickListener implements View.OnClickListener {
        private static transient IpChange $ipChange;
        final PersonalCommentItem item;

        FilmContainerClickListener(PersonalCommentItem personalCommentItem) {
            this.item = personalCommentItem;
        }

        @Override
        public void onClick(View v) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-962857221")) {
                ipChange.ipc$dispatch("-962857221", new Object[]{this, v});
                return;
            }
            // A null show at tap time makes the click do nothing.
            if (((ShowComment) item.data).show != null) {
                // Any failure while building the Bundle or navigating is logged rather than
                // thrown, so a tap cannot crash the list.
                try {
                    Bundle b1 = new Bundle();
                    b1.putSerializable("KEY_SHOW_MO", ((ShowComment) item.data).show);
                    MovieNavigator.gotoAction(v.getContext(), "showdetail", b1);
                } catch (Exception e) {
                    LogUtil.logException("PersonalCommentItem", e);
                }
            }
        }
    }

    public PersonalCommentItem(ShowComment showComment, RecyclerExtDataItem.OnItemEventListener listener) {
        super(showComment, listener);
    }

    @Override // com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem
    public void onBindViewHolder(FilmCommentItem.ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "441385231")) {
            ipChange.ipc$dispatch("441385231", new Object[]{this, holder});
            return;
        }
        // Set before delegating, so the parent's binding runs with the out-of-date style already
        // on.
        holder.item.setUseOutOfDateStyle(true);
        super.onBindViewHolder(holder);
        // Only the left margin changes, to 20 dp converted to pixels; the other three margins are
        // kept. Layout params that are not margin params are left as they are.
        ViewGroup.LayoutParams layoutParams = holder.item.commentContentText.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
            mlp.setMargins(DisplayUtil.dpToPxInt(20.0f), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        }
        // Runs after the parent has bound, so the film strip settings below are applied on top of
        // whatever the parent wrote.
        renderFilmInfo();
    }

    private void renderFilmInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1287871261")) {
            ipChange.ipc$dispatch("1287871261", new Object[]{this});
            return;
        }
        // Returns silently when the holder, the data or the comment view is missing; in that case
        // none of the strip, show id or bottom line is updated.
        FilmCommentItem.ViewHolder holder = getViewHolder();
        if (holder == null) {
            return;
        }
        Object obj = this.data;
        if (obj == null) {
            return;
        }
        CommonCommentView commentView = holder.item;
        if (commentView == null) {
            return;
        }
        // With no show the strip is hidden, but the show id and bottom line below are still set.
        if (((ShowComment) obj).show == null) {
            commentView.hideCommentFilmInfo();
        } else {
            // Called on the show before the director and lead-role line is built from it.
            OscarBizUtil.replaceNameSeparators(((ShowComment) obj).show);
            String filmInfoFirst = OscarBizUtil.getDirectorAndLeadingRole(((ShowComment) this.data).show);
            CommonCommentView commonCommentView = holder.item;
            ShowMo showMo = ((ShowComment) this.data).show;
            commonCommentView.setCommentFilmInfo(showMo.poster, showMo.showName, filmInfoFirst);
            View filmContainer = holder.item.filmContainer;
            if (filmContainer != null) {
                // Each bind attaches a fresh listener, replacing the one set on the view by any
                // earlier bind.
                filmContainer.setOnClickListener(new FilmContainerClickListener(this));
            }
        }
        holder.item.setShowId(((ShowComment) this.data).showId);
        holder.item.showBottomLine(true);
    }

    @Override // com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem
    protected void onUserIconClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-447003414")) {
            ipChange.ipc$dispatch("-447003414", new Object[]{this, v});
            return;
        }
        if (this.listener != null) {
            // Sends event code 2 with the comment as payload and no extra argument; with no
            // listener the tap is ignored.
            this.listener.onEvent(2, this.data, null);
        }
    }

    /**
     * Updates the shown nickname from data without a full rebind. Every missing link (holder,
     * data, comment view, nick view, text view) ends the call quietly, and any exception is
     * logged.
     */
    public void refreshNickName() {
        UserNickView2 userNickView2;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-695480218")) {
            ipChange.ipc$dispatch("-695480218", new Object[]{this});
            return;
        }
        try {
            FilmCommentItem.ViewHolder holder = getViewHolder();
            if (holder == null) {
                return;
            }
            Object obj = this.data;
            if (obj == null) {
                return;
            }
            CommonCommentView comentView = holder.item;
            if (comentView != null) {
                userNickView2 = comentView.userNickView;
            } else {
                userNickView2 = null;
            }
            if (userNickView2 != null) {
                TextView userNick = userNickView2.userNick;
                if (userNick != null) {
                    userNick.setText(((ShowComment) obj).nickName);
                }
            }
        } catch (Exception e) {
            LogUtil.logException("PersonalCommentItem", e);
        }
    }
}
