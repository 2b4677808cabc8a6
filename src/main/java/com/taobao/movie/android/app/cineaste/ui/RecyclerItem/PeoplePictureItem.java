/*
 * Shows a horizontal strip of the artiste's photos under a header block and routes taps either to
 * a picture list or to a viewer opened at the tapped photo. createPicture builds a Trailers object
 * from photos and photoMetas, keeps it in the trailers field, reuses the strip's existing child
 * views before adding new ones, and hides any left over. onClick reads that field for the viewer
 * URLs, so it depends on a bind having run first. Both the block and each photo pick their target
 * by photoCount: ten or fewer passes photo URLs, more passes only the artiste id.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.ImageTagView;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;
import com.taobao.movie.android.picviewer.PictureViewActivity;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

import unnamed.CacheKeyBuilder;

public class PeoplePictureItem extends ComboItem<ArtisteMo> implements View.OnClickListener {
    private final BaseFragment fragment;
    /**
     * Rebuilt on every bind; onClick reads its trailerUrls when a photo is tapped.
     */
    private Trailers trailers;

    public PeoplePictureItem(BaseFragment fragment, ArtisteMo artisteMo) {
        super(artisteMo);
        this.fragment = fragment;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        MSimpleTableView block=(MSimpleTableView) holder.findViewById(R.id.block);
        block.setRightText("");
        block.setOnClickListener(this);
        createPicture(holder);
    }


    @Override
    public int getLayoutId() {
        return R.layout.people_picture_item;
    }


    private void createPicture( ComboViewHolder holder) {
        LinearLayout pictures=(LinearLayout) holder.findViewById(R.id.people_pictures);
        Context context=holder.itemView.getContext();
        Resources res=holder.itemView.getResources();
        trailers=new Trailers(data.photos, data.photoMetas);
        int size=trailers.trailerItemList.size();
        // One dp of horizontal margin on each side of every photo.
        int margin = (int)DisplayUtil.dpToPx(1);
        int height=res.getDimensionPixelSize(R.dimen.trailer_height);
        int color=res.getColor(R.color.color_tpp_primary_bg);
        // Read before the loop so that indices below it reuse existing children and indices at or
        // above it get new ones.
        int vidChildCount = pictures.getChildCount();
        ImageTagView imageTagView;
        for (int i = 0; i < size; i++) {
            TrailerItem resourceItem = trailers.trailerItemList.get(i);
            // Example: with 5 children and 3 items, children 0 to 2 are reused and 3 to 4 are
            // hidden below; with 7 items, all 5 are reused and 2 are added.
            if(i<vidChildCount){
                imageTagView=(ImageTagView)pictures.getChildAt(i);
                imageTagView.getImageView().setCanPaly(true);
                imageTagView.setVisibility(View.VISIBLE);
            }else{
                imageTagView = new ImageTagView(context);
                imageTagView.getImageView().setCanPaly(true);
                pictures.addView(imageTagView);
            }
            // A null entry hides its view but still takes its index, so later tags keep matching
            // list positions.
            if (resourceItem == null) {
                imageTagView.setVisibility(View.GONE);
                continue;
            }
            float ratio=resourceItem.getRatio();
            // Width is height times ratio; a non-positive ratio falls back to 1/1.5, so a 300px
            // height gives a 200px width.
            if(ratio<=0)ratio=1f/1.5f;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(height*ratio),height);
            params.leftMargin = margin;
            params.rightMargin = margin;
            imageTagView.setLayoutParams(params);
            imageTagView.setBackgroundColor(color);
            // The index is read back in onClick as the viewer's start position.
            imageTagView.setTag(i);
            imageTagView.setOnClickListener(PeoplePictureItem.this);
            imageTagView.setImageUrl(resourceItem.getImageUrl());
        }
        if (vidChildCount > size) {
            for (int i = size; i < vidChildCount; i++) {
                View vw = pictures.getChildAt(i);
                vw.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.block) {
            // Non-null photos with a count of ten or fewer go to the "pinterest" route with the
            // URL list; otherwise the "artistePinterest" route gets only the id, and both titles
            // come from picture_number with photoCount.
            if (data.photos != null&&data.photoCount<=10) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("KEY_SHOW_TRAILERS", data.photos);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, data.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", data.id);
                MovieNavigator.navigate(fragment, "pinterest", bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("artisteid", data.id);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, data.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", data.id);
                MovieNavigator.navigate(fragment, "artistePinterest", bundle);
            }
            // Reported after either route.
            fragment.onUTButtonClick("Artiste_Picture_Button", CacheKeyBuilder.concat(new StringBuilder(),data.id,""));
        } else if(v instanceof ImageTagView){
            // Relies on the Integer tag set in createPicture.
            int position=(int)v.getTag();
            Intent intent;
            // Same threshold of ten as the block: at or below it the viewer gets the trailerUrls
            // built in the last bind, above it ArtistePictureActivity gets the artiste id.
            if(data.photoCount<=10) {
                intent = new Intent(v.getContext(), PictureViewActivity.class);
                intent.putExtra("imgUrls", trailers.trailerUrls);
            }else{
                intent = new Intent(v.getContext(), ArtistePictureActivity.class);
                intent.putExtra("artisteid", data.id);
            }
            // Position, source, subsource and id are added to whichever intent was chosen.
            intent.putExtra("position", position);
            intent.putExtra("source", 2);
            intent.putExtra("subsource", 2);
            intent.putExtra("id", data.id);
            v.getContext().startActivity(intent);
            fragment.onUTButtonClick("Artiste_Picture_Button", CacheKeyBuilder.concat(new StringBuilder(),data.id,""));
        }
    }
}
