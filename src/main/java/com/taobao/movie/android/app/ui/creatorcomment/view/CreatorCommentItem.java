/*
 * Adapts one ShowCreatorDetailMo into a recycler list row backed by CreatorCommentView. Binding
 * copies the model's avatar, name, tags, text, time and counts into the view and attaches a
 * listener. That listener turns the view's four callbacks into numeric events sent, together with
 * the model, to the item's eventListener. updateFavor and updateCommentCount write the model first
 * and then refresh the bound view, if there is one.
 */
package com.taobao.movie.android.app.ui.creatorcomment.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.creatorcomment.widget.CreatorCommentConstants;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;

public class CreatorCommentItem extends RecyclerExtDataItem implements CreatorCommentConstants {

    public CreatorCommentItem(ShowCreatorDetailMo data, OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);

    }

    /**
     * The model is updated before the holder check, so an item that is not bound still shows the
     * new values the next time it is bound.
     */
    public void updateFavor(int favor, boolean favored) {
        ((ShowCreatorDetailMo) data).favorCount = favor;
        ((ShowCreatorDetailMo) data).isFavored = favored;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        // Passes show as true, so the favor button is shown even if an earlier bind hid it because
        // the comment text was empty.
        holder.item.setFavorBtnContent(true, ((ShowCreatorDetailMo) data).isFavored, ((ShowCreatorDetailMo) data).favorCount);
    }

    public void updateCommentCount(int commentCount) {
        ((ShowCreatorDetailMo) data).commentCount = commentCount;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        holder.item.setCommentBtnContent(true, ((ShowCreatorDetailMo) data).commentCount);
    }


    @Override
    public View createView2(ViewGroup parent) {

        // A null parent yields null, since no Context is available to build the view.
        if (parent == null) {
            return null;
        }

        // The bare view is returned; ViewHolder later casts it back to CreatorCommentView.
        return new CreatorCommentView(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

        // Assumes the recycler created a ViewHolder for this item type; any other holder type
        // throws ClassCastException.
        ViewHolder item = (ViewHolder) holder;

        item.item.setUserNickInfo(getUserHeadUrl((ShowCreatorDetailMo) data), ((ShowCreatorDetailMo) data).artisteName, ((ShowCreatorDetailMo) data).artisteTags);
        item.item.setCommentInfoContent(((ShowCreatorDetailMo) data).artisteFeelings, ((ShowCreatorDetailMo) data).pubTime, true, ((ShowCreatorDetailMo) data).isFavored, ((ShowCreatorDetailMo) data).favorCount, true, ((ShowCreatorDetailMo) data).commentCount);
        // The listener is set again on every bind, because recycled views may still hold the
        // listener of another item.
        item.item.setOnEventListener(commentEventListener);

    }

    /**
     * Uses artistePhotoLink when it is non-empty; otherwise it builds a 100x100 avatar URL from
     * artisteId. For example, artisteId 42 gives a URL ending in
     * "userId=42&width=100&height=100&type=sns".
     */
    private String getUserHeadUrl(ShowCreatorDetailMo data) {
        String headUrl = "";
        if (!TextUtils.isEmpty(data.artistePhotoLink)) {
            headUrl = data.artistePhotoLink;
        } else {
            headUrl = "http://cdn.example/avatar/getAvatar.do?userId=" + data.artisteId +
                    "&width=100&height=100&type=sns";
        }
        return headUrl;
    }

    /**
     * Maps view callbacks to event codes: favor 4098, comment 4097, tap on the comment 4099,
     * avatar or nick 4100. Each sends the model with a null extra and is dropped when
     * eventListener is null.
     */
    CreatorCommentView.OnCommentEventListener commentEventListener = new CreatorCommentView.OnCommentEventListener() {
        @Override
        public void onAddFavorEvent(View v) {
            if (eventListener != null) {
                eventListener.onEvent(4098, data, null);
            }
        }

        @Override
        public void onAddCommentEvent(View v) {
            if (eventListener != null) {
                eventListener.onEvent(4097, data, null);
            }
        }

        @Override
        public void onCommentTapEvent(View v) {
            if (eventListener != null) {
                eventListener.onEvent(4099, data, null);
            }
        }

        @Override
        public void onUserIconClickEvent(View v) {
            if (eventListener != null) {
                eventListener.onEvent(4100, data, null);
            }
        }
    };


    /**
     * Holds the row view as CreatorCommentView, so the constructor must receive exactly that type.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CreatorCommentView item;

        public ViewHolder(View view) {
            super(view);
            this.item = (CreatorCommentView) view;
        }

    }
}
