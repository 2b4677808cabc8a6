/*
 * Feeds a RecyclerView with artist cards, one row per entry in a list set from outside. Each bind
 * fills one holder: a cycled background, the avatar with an optional badge, the name and the fan
 * count. It then reports an exposure and attaches a click handler. Both go through an optional
 * tracking interface that can be set before or after the list.
 */
package com.alibaba.pictures.bricks.component.ip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.artist.BaccountInfo;
import com.alibaba.pictures.bricks.component.artist.UserTrackInterface;
import com.alibaba.pictures.bricks.view.DMAvatar;
import com.alibaba.pictures.bricks.view.DMPosterView;
import com.velnotor.oneservice.image.ImageLoaderProviderProxy;

import java.util.List;

import unnamed.TextViewAppender2;

/**
 * Rows are bound only after setArtists supplies a list; until then the count is zero.
 */
public class DMIpArtistAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaccountInfo> artists;
    private UserTrackInterface trackInterface;

    public DMIpArtistAdapter(Context context) {
        this.context = context;
    }

    public void setTrackInterface(UserTrackInterface trackInterface) {
        this.trackInterface = trackInterface;
    }

    /**
     * Keeps the given list itself and redraws every row. Passing null empties the view, because
     * getItemCount then returns 0.
     */
    public void setArtists(List<BaccountInfo> infoBeans) {
        this.artists = infoBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (artists != null) {
            return artists.size();
        }
        return 0;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this holder type. With a null
     * list this is never reached, since the count is zero.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DMIpArtistAdapter.IpDramaBrandArtistHorViewHolder) holder).bindBean(artists.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DMIpArtistAdapter.IpDramaBrandArtistHorViewHolder(context, parent);
    }

    /**
     * An inner class, so it reads the adapter's trackInterface at bind and click time rather than
     * holding its own copy.
     */
    public class IpDramaBrandArtistHorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout layout_2;
        private DMAvatar mUserAvatar;
        private TextView name;
        private TextView fanCount;
        private DMPosterView drama_image;
        private Context mContext;

        public IpDramaBrandArtistHorViewHolder(Context context, ViewGroup parent) {
            // Inflates with attachToRoot false, as RecyclerView attaches item views itself.
            super(LayoutInflater.from(context).inflate(R.layout.bricks_component_ip_brand_artist_item, parent, false));
            this.mContext = context;

            layout_2 = itemView.findViewById(R.id.ip_brand_artist_layout);
            drama_image = itemView.findViewById(R.id.drama_image);
            mUserAvatar = (DMAvatar) itemView.findViewById(R.id.ip_brand_artist_avatar);
            name = (TextView) itemView.findViewById(R.id.ip_brand_artist_name);
            fanCount = (TextView) itemView.findViewById(R.id.ip_brand_artist_fancount);
        }

        /**
         * A null entry returns early and leaves the holder's previous content and click listener
         * in place.
         */
        public void bindBean(BaccountInfo artist, int pos) {
            if (artist == null) {
                return;
            }
            // cycle through four card backgrounds
            int position = pos % 4;
            int coverId;
            switch (position) {
                case 0:
                    coverId = R.drawable.bricks_bg_music_cardbg_0;
                    break;
                case 1:
                    coverId = R.drawable.bg_music_cardbg_1;
                    break;
                case 2:
                    coverId = R.drawable.bg_music_cardbg_2;
                    break;
                case 3:
                    coverId = R.drawable.bg_music_cardbg_3;
                    break;
                default:
                    coverId = R.drawable.bricks_bg_music_cardbg_0;
            }

            drama_image.setPlaceholder(coverId);

            // The avatar image is reloaded on every bind, so a recycled holder does not keep the
            // previous artist's picture.
            ImageLoaderProviderProxy.loadinto(artist.headPic, mUserAvatar.getAvatarImage());

            // Both branches set visibility explicitly so a recycled holder does not carry over the
            // last artist's badge.
            if (artist.isShowVTag()) {
                mUserAvatar.setAvatarVTagVisibility(View.VISIBLE);
            } else {
                mUserAvatar.setAvatarVTagVisibility(View.GONE);
            }
            name.setText(artist.name);
            // Builds the fan-count text from the count and a fixed suffix label into a fresh
            // StringBuilder for each bind.
            TextViewAppender2.appendAndSetText(new StringBuilder(), artist.fansCount, "粉丝", fanCount);
            // Runs on every bind, so an item scrolled back into view reports exposure again.
            if (trackInterface != null) {
                trackInterface.userTrackExpose(itemView, artist.id, pos);
            }
            // A new listener replaces the old one each bind, so the captured artist and pos always
            // match the current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time, so a tracking interface set after binding still
                    // receives clicks.
                    if (trackInterface != null) {
                        trackInterface.userTrackClick(artist.id, pos);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {

        }
    }
}
