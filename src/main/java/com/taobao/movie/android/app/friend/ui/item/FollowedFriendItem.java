/*
 * Recycler list item that binds one followed user (SnsUserMo) to a FollowedFriendHolder and routes
 * its clicks to an IFocusClick owner. On bind it renders the user and attaches new listeners,
 * which look the callback up through getFocusClick. After the owner changes the data,
 * refreshRemark and refreshFocus repaint just the name or the follow state on whichever holder is
 * currently bound.
 */
package com.taobao.movie.android.app.friend.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.FollowedFriendHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;

import unnamed.Logger4;

public class FollowedFriendItem extends RecyclerDataItem<FollowedFriendHolder, SnsUserMo> {

    /**
     * May be null; both listeners then ignore taps.
     */
    private IFocusClick focusClick;

    public FollowedFriendItem(SnsUserMo data, IFocusClick focusClick) {
        super(data);
        this.focusClick = focusClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.followed_focus_item;
    }

    @Override
    public void onBindViewHolder(FollowedFriendHolder holder) {
        FollowedFriendHolder viewHolder = (FollowedFriendHolder)holder;
        viewHolder.showDivider(true);
        viewHolder.renderData((SnsUserMo) getData());
        // Listeners are created on every bind, so a recycled holder always dispatches for the item
        // now bound to it.
        viewHolder.changeFocusTV.setOnClickListener(new FollowedFriendFocusListener(this));
        viewHolder.itemView.setOnClickListener(new FollowedFriendItemListener(this));
    }

    static IFocusClick getFocusClick(FollowedFriendItem item) {
        return item.focusClick;
    }


    public interface IFocusClick {
        void onClickFocus(String userId, String mixUserId, boolean isFocus, FollowedFriendItem item);

        void onClickItem(String userId, String mixUserId);
    }

    public void refreshRemark(){
        if (getData() == null){
            return;
        }
        // A failing repaint is logged and swallowed, so it does not propagate out of the refresh
        // call.
        try {
            if (getBoundHolder() != null) {
                ((FollowedFriendHolder) getBoundHolder()).renderName((SnsUserMo) getData());
            }
        } catch (Exception e) {
            Logger4.d("onRemarkChange", e);
        }
    }

    public void refreshFocus(){
        if (getData() == null){
            return;
        }
        try {
            if (getBoundHolder() != null) {
                ((FollowedFriendHolder) getBoundHolder()).switchFocus(((SnsUserMo) getData()).isFocused);
            }
        } catch (Exception e) {
            Logger4.d("onFocusChange", e);
        }
    }


}
