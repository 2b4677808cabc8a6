/*
 * Recycler list item for one followed media account (MediaMo), parallel to the followed-friend
 * item but keyed by a numeric media id and a URL. Binding renders the data into a
 * FollowedMediaHolder and installs one listener on the follow button and one on the whole row,
 * both reading the callback through getFocusClick. refreshRemark and refreshFocus repaint the name
 * or the favorMedia state on the bound holder only.
 */
package com.taobao.movie.android.app.friend.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.FollowedMediaHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;

import unnamed.Logger4;

public class FollowedMediaItem extends RecyclerDataItem<FollowedMediaHolder, MediaMo> {
    /**
     * Null is allowed; the listeners check for it before dispatching.
     */
    private IFocusClick focusClick;

    public FollowedMediaItem(MediaMo data, IFocusClick focusClick) {
        super(data);
        this.focusClick = focusClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.followed_focus_media_item;
    }

    @Override
    public void onBindViewHolder(FollowedMediaHolder holder) {
        FollowedMediaHolder viewHolder = (FollowedMediaHolder)holder;
        viewHolder.showDivider(true);
        viewHolder.renderData((MediaMo) getData());
        viewHolder.changeFocusTV.setOnClickListener(new FollowedMediaFocusListener(this));
        viewHolder.itemView.setOnClickListener(new FollowedMediaItemListener(this));
    }

    static IFocusClick getFocusClick(FollowedMediaItem item) {
        return item.focusClick;
    }

    public void refreshRemark(){
        if (getData() == null){
            return;
        }
        // Rendering errors are caught and logged rather than thrown to the caller.
        try {
            if (getBoundHolder() != null) {
                ((FollowedMediaHolder) getBoundHolder()).renderName((MediaMo) getData());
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
                ((FollowedMediaHolder) getBoundHolder()).switchFocus(((MediaMo) getData()).favorMedia);
            }
        } catch (Exception e) {
            Logger4.d("onFocusChange", e);
        }
    }


    public interface IFocusClick {
        /**
         * status is passed through unchanged from MediaMo for the owner to interpret.
         */
        void onClickFocus(long mediaId, boolean isFocus, FollowedMediaItem item, int status);

        void onClickItem(String url);
    }
}
