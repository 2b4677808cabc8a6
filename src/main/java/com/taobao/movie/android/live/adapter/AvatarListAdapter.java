/*
 * Feeds a RecyclerView with user avatars, newest first, capped at MAX_SIZE. New avatars are
 * prepended in batches or one at a time, skipping any whose id is already listed, and entries past
 * the cap are dropped from the end. Each change redraws the whole list, and each row loads its
 * image through ImageLoader.
 */
package com.taobao.movie.android.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.live.R;
import com.taobao.movie.android.live.image.utils.ImageLoader;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.uikit.feature.view.TImageView;

import java.util.ArrayList;
import java.util.List;

public class AvatarListAdapter extends RecyclerView.Adapter<AvatarListAdapter.AvatarHolder> {
    /**
     * Cap on shown avatars; additions trim the tail, the oldest entries, past this size.
     */
    public static final int MAX_SIZE = 20;
    /**
     * Ordered newest to oldest. setAvatarList replaces it wholesale and may set it to null, which
     * getItemCount and addAvatarList tolerate.
     */
    private List<UserAvatar> mAvatarList;

    public AvatarListAdapter() {
        mAvatarList = new ArrayList<UserAvatar>();
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taolive_avatar_item, parent, false);
        return new AvatarHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        UserAvatar userAvatar = mAvatarList.get(position);
        String url = userAvatar.headImg;
        if(url != null && !url.startsWith("http")) {
            url = "http:"+url;
        }
        ImageLoader.getInstance().loadImage(url, holder.imageView, true);
    }

    @Override
    public int getItemCount() {
        return mAvatarList!= null ? mAvatarList.size() : 0;
    }

    public void clear() {
        if (mAvatarList != null) {
            mAvatarList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that matches on id alone, compared with ==; userAvatar must be non-null.
     */
    public boolean checkExists(UserAvatar userAvatar) {
        boolean found = false;
        if (mAvatarList != null && mAvatarList.size() > 0) {
            for (UserAvatar avatar : mAvatarList) {
                if (userAvatar.id == avatar.id) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }
    /**
     * The caller's list becomes the backing list itself, so later changes to it show on the next
     * redraw. Unlike the add methods, this applies no duplicate filtering and no MAX_SIZE trim.
     */
    public void setAvatarList(ArrayList<UserAvatar> list){
        mAvatarList = list;
        notifyDataSetChanged();
    }

    /**
     * Only avatars whose id is not yet in mAvatarList are prepended, in the batch's own order.
     * Duplicates inside the batch are added once.
     * Example: 15 present plus 10 new gives 25, and the last 5 are removed.
     */
    public void addAvatarList(ArrayList<UserAvatar> list) {
        if (list != null && list.size() > 0) {
            if (mAvatarList == null) {
                mAvatarList = new ArrayList<UserAvatar>();
            }
            ArrayList<UserAvatar> avatars = new ArrayList<UserAvatar>();
            for (UserAvatar avatar : list) {
                boolean pending = false;
                for (UserAvatar added : avatars) {
                    if (added.id == avatar.id) {
                        pending = true;
                        break;
                    }
                }
                if (!pending && !checkExists(avatar)) {
                    avatars.add(avatar);
                }
            }
            // Inserting at index 0 puts the batch, in its own order, ahead of older entries; for
            // example existing [C] plus batch [A, B] gives [A, B, C].
            mAvatarList.addAll(0, avatars);

            if (mAvatarList.size() > MAX_SIZE) {
                while (mAvatarList.size() > MAX_SIZE) {
                    mAvatarList.remove(mAvatarList.size() - 1);
                }
            }
            notifyDataSetChanged();
        }
    }


    public void addAvatar(UserAvatar avatar) {
        if (avatar != null && !checkExists(avatar)) {
            // Unlike addAvatarList, this needs mAvatarList to be non-null. A single removal
            // restores the cap only if the list was within MAX_SIZE before this insert.
            mAvatarList.add(0, avatar);
            if (mAvatarList.size() > MAX_SIZE) {
                mAvatarList.remove(mAvatarList.size() - 1);
            }
            notifyDataSetChanged();
        }

    }
    public static class AvatarHolder extends RecyclerView.ViewHolder {
        public TImageView imageView;
        public AvatarHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.taolive_avatar_item_view);
        }
    }
}
