/*
 * Supplies rows for a list of photo album buckets. Each row shows the bucket's first thumbnail,
 * loaded with MoImageLoader, and its display name followed by a formatted picture count. The list
 * is held by reference: setData swaps it and refreshes the views, while setFileList swaps it
 * without notifying, so the caller must trigger the refresh. A separate set of highlight ids can
 * be added to, removed from or cleared.
 */
package com.taobao.movie.android.common.albumselector.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageLoader;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbumGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PictureBucketListAdapter extends BaseAdapter {

    private List<PictureAlbumGroup> albums;

    private Context mContext;

    public PictureBucketListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before any data is set.
        return null != albums ? albums.size() : 0;
    }

    @Override
    public PictureAlbumGroup getItem(int position) {
        // There is no bounds or null check, so callers must pass a position from 0 to getCount() -
        // 1.
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an album when the list changes.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position, which BaseAdapter
        // answers with true by default.
        return false;
    }

    /**
     * Ids of the highlighted nodes.
     */
    protected Set<String> mHighlightNodes = new HashSet<>();

    /**
     * Set semantics: adding an id already present changes nothing, and removing an absent id does
     * nothing.
     */
    public void addHighlightXid(String xid) {
        mHighlightNodes.add(xid);
    }

    public void removeHighlightXid(String xid) {
        mHighlightNodes.remove(xid);
    }

    public void clearHighlightNodes() {
        mHighlightNodes.clear();
    }

    public List<PictureAlbumGroup> getFileList() {
        return albums;
    }

    /**
     * Unlike setData, this replaces the list without notifyDataSetChanged.
     */
    public void setFileList(List<PictureAlbumGroup> list) {
        this.albums = list;
    }

    public void setData(List<PictureAlbumGroup> groups) {
        this.albums = groups;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView albumIcon;
        TextView albumTitle;
        View contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Child views are looked up once per inflated row and cached in the holder, which recycled
        // rows recover from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_album_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.albumIcon = (ImageView) convertView.findViewById(R.id.album_icon);
            viewHolder.albumTitle = (TextView) convertView.findViewById(R.id.album_title);
            viewHolder.contentView = convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PictureAlbumGroup group = albums.get(position);

        // Uses the thumbnail at index 0 of the group, center-cropped, and shows the default image
        // if loading fails.
        MoImageLoader.create(mContext).setUri(Uri.parse(group.thumbnailUri(0))).centerCrop().setErrorResource(R.drawable.oscar_default_image).into(viewHolder.albumIcon);
        // The name and the count are joined by two spaces, e.g. "Camera" with bucketNum 12 gives
        // "Camera  " followed by pic_count_unit formatted with 12.
        viewHolder.albumTitle.setText(group.bucketDisplayName + "  " + mContext.getString(R.string.pic_count_unit, group.bucketNum));
        return convertView;
    }
}
