/*
 * RecyclerView adapter that shows image URLs as square FilmImage tiles, each one third of the
 * screen width. setImageUrls replaces the list, and getItemCount reports zero until a list is set.
 * Binding tags each tile with its position and makes the adapter its click listener. A click then
 * reads the tag back and opens PictureViewActivity with that position and the whole URL list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.oscar.ui.film.widget.FilmImage;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    protected final Context context;
    /**
     * Holds the caller's list itself, not a copy, and stays null until setImageUrls is called.
     */
    protected ArrayList<String> imageUrls;
    private int imageSize = 0;

    public static class ImageHolder extends RecyclerView.ViewHolder{
        public final FilmImage image;

        public ImageHolder(FilmImage itemView) {
            super(itemView);
            image = itemView;
        }
    }

    public ImageGridAdapter(Context context){
        this.context = context;
        //图片边长取屏幕宽度的三分之一
        imageSize = context.getResources().getDisplayMetrics().widthPixels /3;
    }

    public void setImageUrls(ArrayList<String> urls){
        imageUrls = urls;
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageHolder) holder, position);
    }

    @Override
    public void onClick(View v){
        if(v instanceof FilmImage){
            // The tag is the position stored at bind time, so the cast depends on every FilmImage
            // clicked here having gone through bindViewHolder.
            int position = (Integer)v.getTag();
            Intent intent = new Intent(v.getContext(), PictureViewActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("imgUrls", imageUrls);
            v.getContext().startActivity(intent);
            ((BaseActivity)context).onUTButtonClick("Pinterest_Item", "trailers", "" + imageUrls);
        }
    }
    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every item is a new FilmImage built with the adapter's context.
        return new ImageHolder(new FilmImage(context));
    }

    public void bindViewHolder(ImageHolder holder, int position){
        // With no list set the holder is left untouched; getItemCount is 0 then, so this is
        // normally not reached.
        if(imageUrls != null){
            holder.image.setImageUrl(imageUrls.get(position));
            //调整一下图片宽度的，这个逻辑最好不要出现在这里。
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getImageView().getLayoutParams();
            // A view without layout params gets new FrameLayout ones; existing params are reused
            // and resized to the tile side.
            if(params == null){
                params = new FrameLayout.LayoutParams(imageSize, imageSize);
            }
            params.width = imageSize;
            params.height = imageSize;
            holder.image.getImageView().setLayoutParams(params);

            holder.image.setTag(position);
            holder.image.setOnClickListener(this);
        }
    }
}
