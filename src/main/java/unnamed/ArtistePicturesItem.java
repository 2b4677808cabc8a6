/*
 * Binds an artiste's photo strip into a list item and routes its clicks. bindView sends the header
 * row's clicks to this listener and builds a Trailers object from the artiste's photos and photo
 * metadata. It then reuses or adds ImageTagView children in the picture row, one per trailer item,
 * and tags each with its index. onClick reads that tag and the trailers field set during binding,
 * so image clicks rely on bindView having run first. The photo count picks the target: ten or
 * fewer passes the URL list itself, more passes only the artiste id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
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

public class ArtistePicturesItem
        extends BaseCouponItem<ArtisteMo> implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Rebuilt on each bindView and read by onClick for the image URL list; null until the first
     * bind.
     */
    private Trailers trailers;
    /**
     * Host fragment, used to start navigation and to report click events.
     */
    private final BaseFragment fragment;

    public ArtistePicturesItem(BaseFragment fragment, ArtisteMo data) {
        super(data);
        this.fragment = fragment;
    }


    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        // hot-patch dispatch
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
            return;
        }
        // The header row's right text is cleared, and its clicks come to onClick, which matches it
        // by R.id.block.
        MSimpleTableView mTableView = (MSimpleTableView) itemViewHolder.findViewById(R.id.block);
        mTableView.setRightText("");
        mTableView.setOnClickListener(this);
        // hot-patch dispatch for the picture row
        ISurgeon pictureSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(pictureSurgeon, "2")) {
            pictureSurgeon.surgeon$dispatch("2", new Object[]{this, itemViewHolder});
            return;
        }
        // Children of this row survive across binds, so only missing views are created here and
        // any surplus is hidden below.
        LinearLayout trailerLayout = (LinearLayout) itemViewHolder.findViewById(R.id.people_pictures);
        Resources resource = itemViewHolder.rootView.getResources();
        int childCount = trailerLayout.getChildCount();
        // All thumbnails share this one height; each width follows its item's ratio.
        int trailerHeight = resource.getDimensionPixelSize(R.dimen.trailer_height);
        int defaultBackground = resource.getColor(R.color.color_tpp_primary_bg);

        Context context = itemViewHolder.rootView.getContext();
        trailers = new Trailers(this.data.photos, this.data.photoMetas);
        int trailerSize = trailers.trailerItemList.size();
        // One dp in pixels, applied as both the left and the right margin, so neighbouring
        // thumbnails sit two dp apart.
        int marginDp = (int) DensityUtil4.dp2px(1f);
        for (int i = 0; i < trailerSize; i++) {

            TrailerItem trailerItem = trailers.trailerItemList.get(i);

            ImageTagView itemView;
            // An index inside the current child count reuses an old view and makes it visible
            // again, since an earlier bind may have hidden it.
            if (i < childCount) {
                itemView = (ImageTagView) trailerLayout.getChildAt(i);
                itemView.getImageView().setCanPaly(true);
                itemView.setVisibility(View.VISIBLE);

            } else {
                itemView = new ImageTagView(context);
                itemView.getImageView().setCanPaly(true);
                trailerLayout.addView(itemView);
            }

            // A null item still takes its slot and index, so the tags of later views keep matching
            // positions in trailerItemList.
            if (trailerItem == null) {
                itemView.setVisibility(View.GONE);
                continue;
            }

            float trailerRatio = trailerItem.getRatio();

            // A ratio of zero or less falls back to two thirds; with a trailer height of 300 px
            // the width becomes 200 px.
            if (trailerRatio <= 0) {
                trailerRatio = 0.6666666667f;
            }

            int width = (int) ((float) trailerHeight * trailerRatio);

            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, trailerHeight);

            llp.leftMargin = marginDp;
            llp.rightMargin = marginDp;
            itemView.setLayoutParams(llp);
            itemView.setBackgroundColor(defaultBackground);

            // onClick reads this index back as the picture position.
            itemView.setTag(i);
            itemView.setOnClickListener(this);


            itemView.setImageUrl(trailerItem.getImageUrl());
        }

        // Views left from a bind with more items are hidden rather than removed, so a later bind
        // can reuse them.
        if (childCount > trailerSize)

        {
            for (int i = trailerSize; i < childCount; i++) {
                View view = trailerLayout.getChildAt(i);
                view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.people_picture_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        // With a photo list present and at most ten photos, the "pinterest" action gets the list
        // itself; otherwise, including when photos is null, "artistePinterest" gets only the
        // artiste id.
        if (v.getId() == R.id.block) {
            if (data.photos != null && data.photoCount <= 10) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("KEY_SHOW_TRAILERS", data.photos);
                bundle.putString("KEY_TITLE",
                        v.getContext().getString(R.string.picture_number, data.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", data.id);
                MovieNavigator.gotoActionFromFragment(fragment, "pinterest", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("artisteid", data.id);
                bundle.putString("KEY_TITLE",
                        v.getContext().getString(R.string.picture_number, data.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", data.id);
                MovieNavigator.gotoActionFromFragment(fragment, "artistePinterest", bundle);

            }
            // Both branches report the same event; the + "" turns a null id into the text "null".
            fragment.onUTButtonClick("Artiste_Picture_Button", data.id + "");
        } else if (v instanceof ImageTagView) {
            // The tag set in bindView is the tapped thumbnail's index; e.g. tapping the third one
            // opens the viewer at position 2.
            int index = (int) v.getTag();
            Intent intent;
            // Up to ten photos the viewer gets the URL list from trailers; above ten it gets the
            // artiste id instead, and position still indexes the tapped thumbnail.
            if (data.photoCount <= 10) {
                intent = new Intent(v.getContext(), PictureViewActivity.class);
                intent.putExtra("imgUrls", trailers.trailerUrls);
            } else {
                intent = new Intent(v.getContext(), ArtistePictureActivity.class);
                intent.putExtra("artisteid", data.id);
            }
            intent.putExtra("position", index);
            intent.putExtra("source", 2);
            intent.putExtra("subsource", 2);
            intent.putExtra("id", data.id);
            v.getContext().startActivity(intent);
            fragment.onUTButtonClick("Artiste_Picture_Button", data.id + "");
        }
    }

}
