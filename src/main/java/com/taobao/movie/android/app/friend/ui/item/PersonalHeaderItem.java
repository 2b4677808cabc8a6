/*
 * Recycler item for the profile header of one user (FocusedUserModel). Binding renders the model
 * with sourceId and wires five listeners: the follow button goes to IFocusClick, while the avatar,
 * want, watched and comment areas go to IItemClick with a type constant. Listeners reach the
 * callbacks through the static package-level getters. After the owner updates the model,
 * refreshFocus and refreshUserInfo repaint the bound holder, doing nothing when data or holder is
 * absent.
 */
package com.taobao.movie.android.app.friend.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonalViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

public class PersonalHeaderItem extends RecyclerDataItem<PersonalViewHolder, FocusedUserModel> {
    /**
     * Passed to renderData both on bind and in refreshUserInfo.
     */
    private String sourceId;
    private IFocusClick focusClick;
    /**
     * Either callback may be null; each listener checks before calling.
     */
    private IItemClick itemClick;

    public PersonalHeaderItem(FocusedUserModel data, String sourceId, IFocusClick focusClick, IItemClick itemClick) {
        super(data);
        this.sourceId = sourceId;
        this.focusClick = focusClick;
        this.itemClick = itemClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_header_view;
    }

    @Override
    public void onBindViewHolder(PersonalViewHolder holder) {
        PersonalViewHolder viewHolder = holder;
        viewHolder.renderData((FocusedUserModel) getData(), sourceId);
        viewHolder.isFollow.setOnClickListener(new PersonalHeaderFocusListener(this));
        viewHolder.userIcon.setOnClickListener(new PersonalHeaderIconListener(this));
        viewHolder.wantVw.setOnClickListener(new PersonalHeaderWantListener(this));
        viewHolder.watchedTw.setOnClickListener(new PersonalHeaderWatchedListener(this));
        viewHolder.noteVw.setOnClickListener(new PersonalHeaderCommentListener(this));
    }

    static IFocusClick getFocusClick(PersonalHeaderItem item) {
        return item.focusClick;
    }

    static IItemClick getItemClick(PersonalHeaderItem item) {
        return item.itemClick;
    }

    public interface IFocusClick {
        void onClick(String userId, String swMixUserId, boolean isFocus, PersonalHeaderItem item);
    }

    /**
     * The constants tell onHeaderItemClick which area was tapped; obj is the model for want,
     * watched and comment, but the tapped view for the icon.
     */
    public interface IItemClick {
        int CLICK_ICON = 0;
        int CLICK_WANT = 1;
        int CLICK_WATCHED = 2;
        int CLICK_COMMENT = 3;

        void onHeaderItemClick(int type, Object obj);
    }


    public void refreshFocus() {
        if (getData() == null) {
            return;
        }
        if (getBoundHolder() != null) {
            ((PersonalViewHolder) getBoundHolder()).switchFocus(((FocusedUserModel) getData()).isFocused);
        }
    }

    public void refreshUserInfo() {
        if (getData() == null) {
            return;
        }
        if (getBoundHolder() != null) {
            ((PersonalViewHolder) getBoundHolder()).renderData((FocusedUserModel) getData(), sourceId);
        }
    }


}
