/*
 * Shows cinema photos in a RecyclerView. Every item has the same pixel height, read from a
 * dimension resource. Its width follows the photo's size ratio when a size is known, and is 1.25
 * times the height otherwise. The image URL is built for that exact box. setData must run before
 * binding, because binding reads the context and URLs. Each click opens the photo viewer through
 * PhotoClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;

public class CinemaPhotoAdapter extends RecyclerView.Adapter{

    /**
     * Item count and positions come from this array. photoSizes may be shorter or null.
     */
    String[] urls;
    private ArrayList<CinemaMo.PhotoSize> photoSizes;
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent,viewType);
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_recycler_item,parent,false);
        return new PhotoViewHolder(v);
    }

     public class PhotoViewHolder extends RecyclerView.ViewHolder{

         SimpleDraweeView image;
         public PhotoViewHolder(View v) {
             super(v);
             image = v.findViewById(R.id.oscar_cinema_detail_amap_recycler_item);

         }
     }

    public void setData(Context context,String[] urls,ArrayList<CinemaMo.PhotoSize> photoSizes ){
        this.context = context;
        this.urls = urls;
        this.photoSizes = photoSizes;
    }

    public void bindPhoto(PhotoViewHolder holder,int position){
        CinemaMo.PhotoSize size = null;
        // A null size list, or one shorter than urls, is caught here, and the item falls back to
        // the default width.
        try {
            size = photoSizes.get(position);
        }catch(IndexOutOfBoundsException e){

        }catch(NullPointerException e1){

        }
        int height = context.getResources().getDimensionPixelSize(R.dimen.cinema_detail_img_h);
        int width ;
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        if(size!=null){
            width = (int) (size.width/size.height * height);
        }else{
            // Example: with a height of 300 px the fallback width is 375 px.
            width = (int) (height * 1.25f);
        }
        params.width = width;
        params.height = height;
        holder.image.setLayoutParams(params);
        // The URL asks for an image sized to the computed box, so the download matches the view.
        String url = ImageUrlBuilder.buildImageUrl(context,width,height,urls[position]);
        holder.image.setUrl(url);
        // A new listener is attached on each bind so it carries this item's position.
        holder.image.setOnClickListener(new PhotoClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return urls == null?0:urls.length;
    }

}
