/*
 * Binds a row of cinema photos from the URLs and optional sizes supplied by setData. Each image
 * gets a fixed height from a dimension resource and a width from its size ratio, and its URL is
 * requested from CDNHelper at exactly that pixel size. A click on an image attaches a
 * PicturePreviewClickListener, which reads the context and the URLs through the static accessors.
 * setData must run before any bind, because binding reads the context and the URL array.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.ArrayList;

public class CinemaDetailRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] imageUrls;
    private ArrayList<CinemaMo.PhotoSize> photoSizes;

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.oscar_cinema_detail_amap_recycler_item);
        }
    }
    public void setData(Context context, String[] imageUrls, ArrayList<CinemaMo.PhotoSize> photoSizes) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.photoSizes = photoSizes;
    }

    @Override
    public int getItemCount() {
        // The item count follows imageUrls alone, so photoSizes may be shorter than it or null.
        return imageUrls != null ? imageUrls.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CinemaMo.PhotoSize size;
        // A missing index or a null size list falls back to the default width below.
        try {
            size = photoSizes.get(i);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            size = null;
        }
        int height = context.getResources().getDimensionPixelSize(R.dimen.cinema_detail_img_h);
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // With a size, the photo's width-to-height ratio is applied to the fixed height. Without
        // one, the width is 1.25 times the height; for example, a height of 200 px gives a width
        // of 250.
        int width = size != null ? (int)(size.width / size.height * height) : (int)(height * 1.25f);
        lp.width = width;
        lp.height = height;
        holder.imageView.setLayoutParams(lp);
        // The URL is requested at the same pixel width and height that are set on the view.
        String imageUrl = CDNHelper.getInstance().getImageUrl(context, width, height, imageUrls[i]);

        holder.imageView.setUrl(imageUrl);
        holder.imageView.setOnClickListener(new PicturePreviewClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_recycler_item, viewGroup, false);
        return new ViewHolder(convertView);
    }

    // Read by PicturePreviewClickListener.
    static Context getContext(CinemaDetailRecyclerAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the adapter's own array, not a copy.
     */
    static String[] getImageUrls(CinemaDetailRecyclerAdapter adapter) {
        return adapter.imageUrls;
    }
}
