/*
 * Shows an artiste's photos as a horizontal strip of thumbnails under a header block and routes
 * taps to picture screens. Binding rebuilds the Trailers list from the artiste's photos and
 * metadata, reuses or creates one image view per entry, and hides surplus ones. Clicks on the
 * header or a thumbnail pick a destination by photo count: ten or fewer use the already loaded
 * URLs, more open screens keyed by artiste id. Every handled click also reports a tracking event
 * to the fragment.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtistePictureActivity;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;

public class PictureItem extends BaseItem2<ArtisteMo> implements View.OnClickListener {
    private final BaseFragment fragment;
    /**
     * Set on each bind and read by onClick for thumbnail URLs, so a thumbnail click depends on a
     * prior bind.
     */
    private Trailers trailers;

    /**
     * Create a new item with the specified data
     */
    public PictureItem(BaseFragment fragment, ArtisteMo artisteMo) {
        super(artisteMo);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        MSimpleTableView simpleTableView = (MSimpleTableView) holder.findView(R.id.block);
        simpleTableView.setRightText("");
        simpleTableView.setOnClickListener(this);

        bindPictures(holder);
    }

    private void bindPictures(ViewHolder holder) {
        LinearLayout peoplePictures = (LinearLayout) holder.findView(R.id.people_pictures);

        Resources resources = holder.itemView.getResources();
        // Counted before the loop adds views, so indexes at or beyond it mark freshly created
        // children.
        int childSize = peoplePictures.getChildCount();

        int trailerHeight = resources.getDimensionPixelSize(R.dimen.trailer_height);
        int trailerDefaultColor = resources.getColor(R.color.color_c);

        Context context = holder.itemView.getContext();

        // The hierarchy built here is only used for newly created thumbnail views; reused children
        // keep theirs.
        ImageHierarchyBuilder builder = ImageHierarchyBuilder.newInstance(resources);
        builder.setPlaceholderImage(resources.getDrawable(R.drawable.oscar_default_image), ScalingUtils.ScaleType.CENTER_INSIDE);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        trailers = new Trailers(data.photos, data.photoMetas);
        int dataSize = trailers.trailerItemList.size();

        int margin = (int) DeviceInfo3.dipToPx(1);

        for (int i = 0; i < dataSize; i++) {
            TrailerItem trailerItem = trailers.trailerItemList.get(i);
            SimpleDraweeView trailerView;

            // reuse existing child views, create new ones only when needed
            if (i < childSize) {
                trailerView = (SimpleDraweeView) peoplePictures.getChildAt(i);
                trailerView.setVisibility(View.VISIBLE);
            } else {
                trailerView = new SimpleDraweeView(context, builder.build());
                peoplePictures.addView(trailerView);
            }

            // A null entry still occupies its slot but is hidden, so tag indexes stay aligned with
            // the Trailers list.
            if (trailerItem == null) {
                trailerView.setVisibility(View.GONE);
            } else {
                float ratio = trailerItem.getRatio();
                // Missing or non-positive ratios fall back to 2:3; with a trailer height of 300px
                // the view is 200px wide.
                if (ratio <= 0) {
                    ratio = 2f / 3;
                }
                LinearLayout.LayoutParams trailerLayoutParams = new LinearLayout.LayoutParams((int) (trailerHeight * ratio), trailerHeight);
                trailerLayoutParams.leftMargin = margin;
                trailerLayoutParams.rightMargin = margin;

                trailerView.setLayoutParams(trailerLayoutParams);
                trailerView.setBackgroundColor(trailerDefaultColor);

                // The tag stores the list index, which onClick passes on as the starting position.
                trailerView.setTag(i);
                trailerView.setOnClickListener(this);
                trailerView.setUrl(trailerItem.getImageUrl());
            }
        }

        // Children left over from an earlier, longer bind are hidden: 5 children and 3 items hide
        // children 3 and 4.
        if (childSize > dataSize) {
            for (int i = dataSize; i < childSize; i++) {
                View view = peoplePictures.getChildAt(i);
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_picture_item;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;

        // With photo URLs in hand and at most ten photos, the URL list itself is passed to the
        // "pinterest" route; otherwise the "artistePinterest" route gets only the artiste id. Both
        // titles format the photo count.
        if (v.getId() == R.id.block) {
            if (data.photos != null
                    && data.photoCount <= 10) {
                bundle = new Bundle();
                bundle.putStringArrayList("KEY_SHOW_TRAILERS", data.photos);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, data.photoCount));
                MovieNavigator.navigate(fragment, "pinterest", bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("artisteid", data.id);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, data.photoCount));
                MovieNavigator.navigate(fragment, "artistePinterest", bundle);
            }
            fragment.onUTButtonClick("Artiste_Picture_Button", data.id + "");
        } else if (v instanceof SimpleDraweeView) {
            // The index tag set in bindPictures becomes the viewer's start position.
            int position = (int) v.getTag();
            Intent intent;
            // The same ten-photo threshold: small sets open the viewer on the bound URLs, larger
            // ones the artiste picture screen by id.
            if (data.photoCount <= 10) {
                intent = new Intent(v.getContext(), PictureViewActivity.class);
                intent.putExtra("imgUrls", trailers.trailerUrls);
            } else {
                intent = new Intent(v.getContext(), ArtistePictureActivity.class);
                intent.putExtra("artisteid", data.id);
            }

            intent.putExtra("position", position);
            v.getContext().startActivity(intent);

            fragment.onUTButtonClick("Artiste_Picture_Button", data.id + "");
        }
    }
}
