/*
 * Backs a RecyclerView row of user avatar images whose list is either replaced wholesale by
 * setAvatars or grown by addAvatars. addAvatars matches users by userId and drops those already
 * shown or repeated in the same batch. It puts the newcomers at the front and trims the tail so at
 * most 20 remain. Each bind asks the runtime's image strategy for a head picture url built from
 * the userId and loads it, falling back to the avatar's own url when that comes back empty.
 */
package com.taobao.taolive.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.taolive.R;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.ui.model.UserAvatar;
import com.taobao.uikit.feature.view.TImageView;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter {
    /**
     * May become null through setAvatars; getItemCount, clear, contains and addAvatars all check
     * for that.
     */
    private List<UserAvatar> avatars = new ArrayList();

    public static class AvatarHolder extends RecyclerView.ViewHolder {
        public TImageView avatarImage;

        public AvatarHolder(View itemView) {
            super(itemView);
            this.avatarImage = itemView.findViewById(R.id.taolive_avatar_item_view);
        }
    }

    public AvatarHolder createHolder(ViewGroup parent, int viewType) {
        return new AvatarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taolive_avatar_item, parent, false));
    }

    public void bindHolder(AvatarHolder holder, int position) {
        // With no image strategy registered the image view is not touched, so a recycled row keeps
        // whatever it showed before.
        IImageStrategy holderLoader = TBLiveRuntime.getInstance().getImageStrategy();
        if (holderLoader != null) {
            String url = holderLoader.getHeadPicUrl(String.valueOf(this.avatars.get(position).userId));
            if (!TextUtils.isEmpty(url)) {
                holderLoader.loadImage(holder.avatarImage, url);
            } else {
                // fall back to the avatar's own picture url
                holderLoader.loadImage(holder.avatarImage, this.avatars.get(position).avatarUrl);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.avatars != null ? this.avatars.size() : 0;
    }

    public void clear() {
        if (this.avatars != null) {
            this.avatars.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Matches on userId only, so two avatar objects with the same id count as the same user; a
     * null or empty list gives false.
     */
    public boolean contains(UserAvatar aUserAvatar) {
        if (this.avatars != null && this.avatars.size() > 0) {
            for (UserAvatar user : this.avatars) {
                if (aUserAvatar.userId == user.userId) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAvatars(ArrayList<UserAvatar> userAvatars) {
        this.avatars = userAvatars;
        notifyDataSetChanged();
    }

    public void addAvatars(ArrayList<UserAvatar> avatarsDelta) {
        if (avatarsDelta != null && avatarsDelta.size() > 0) {
            if (this.avatars == null) {
                this.avatars = new ArrayList();
            }
            // Collects unseen users in batch order; checking the candidates as well as the current
            // list stops a userId repeated inside one batch from being added twice.
            ArrayList<UserAvatar> candidates = new ArrayList();
            for (UserAvatar avatar : avatarsDelta) {
                boolean pending = false;
                for (UserAvatar candidate : candidates) {
                    if (candidate.userId == avatar.userId) {
                        pending = true;
                        break;
                    }
                }
                if (!pending && !contains(avatar)) {
                    candidates.add(avatar);
                }
            }
            // new avatars go to the front; the list keeps at most 20 entries
            this.avatars.addAll(0, candidates);
            // Example: 18 shown plus 5 new gives 23, so the three entries at the end, the oldest,
            // are removed.
            if (this.avatars.size() > 20) {
                while (this.avatars.size() > 20) {
                    this.avatars.remove(this.avatars.size() - 1);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AvatarHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
