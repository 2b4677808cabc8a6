/*
 * Shows a project's brands and artists as a horizontal strip of cards inside one outer row. The
 * outer holder inflates a layout that holds a RecyclerView and gives it a horizontal
 * LinearLayoutManager and a MultiAdapter. setData passes the data holder's brand/artist list,
 * project id and theater value into that adapter. The adapter keeps all three, creates a
 * MultiViewHolder for each card and binds it. Tapping a card opens a brand or artist preview,
 * depending on the item's type, with the same project id, the card's position and the theater
 * value. MultiViewHolder fills one card's image, name, tag and description.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.uikit.view.DMLRLabelView;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.tradecore.R;

import java.util.List;

import unnamed.CollectionUtils5;
import unnamed.DensityUtil2;
import unnamed.ImagePreviewLauncher;
import unnamed.ListUtils;
import unnamed.TrackHelper;

public class ProjectBrandAndArtistMultiViewHolder extends RecyclerView.ViewHolder {
    private MultiAdapter mPerformLineupAdapter;
    private Context mContext;
    private RecyclerView mArtistRv;
    private boolean hasShot;

    /**
     * Holds the list and the two strings that every card shares. All three are replaced together,
     * and only through updateData, so clicks and tracking use the values from the latest call.
     */
    public static class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<BrandAndArtists> brandAndArtists;
        private String projectId;
        private String theaterValue;

        public MultiAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * Swaps in the new list by reference without copying it, then redraws every card through
         * notifyDataSetChanged.
         */
        public void updateData(List<BrandAndArtists> brandAndArtists, String projectId, String theaterValue) {
            this.brandAndArtists = brandAndArtists;
            this.projectId = projectId;
            this.theaterValue = theaterValue;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return CollectionUtils5.size(brandAndArtists);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.project_item_artist_multi_item_layout, parent, false);
            return new MultiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MultiViewHolder viewHolder = (MultiViewHolder) holder;
            // A null entry returns here, so a recycled card keeps the content, tag and click
            // listener of the item it last showed.
            BrandAndArtists brandAndArtists = this.brandAndArtists.get(position);
            if (brandAndArtists == null) {
                return;
            }
            // The position is written back onto the item because the click handler reads the item
            // from the view tag and passes this index as the preview's starting index.
            brandAndArtists.index = position;
            // The first card gets 12dp of leading padding and the last card gets 12dp of trailing
            // padding. Every other card gets zero side padding, which also clears padding left
            // over on a recycled view. With a single item only the first branch runs, so that card
            // gets no trailing space.
            if (position == 0) {
                viewHolder.itemView.setPadding(DensityUtil2.dpToPx(context, 12F), viewHolder.itemView.getPaddingTop(), 0, viewHolder.itemView.getPaddingBottom());
            } else if (position == getItemCount() - 1) {
                viewHolder.itemView.setPadding(0, viewHolder.itemView.getPaddingTop(), DensityUtil2.dpToPx(context, 12F), viewHolder.itemView.getPaddingBottom());
            } else {
                viewHolder.itemView.setPadding(0, viewHolder.itemView.getPaddingTop(), 0, viewHolder.itemView.getPaddingBottom());
            }
            viewHolder.handleView(brandAndArtists);
            // The item is stored as the tag so the click handler reads the item the view holds at
            // tap time.
            viewHolder.itemView.setTag(brandAndArtists);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrandAndArtists brandAndArtists = (BrandAndArtists) view.getTag();
                    if (brandAndArtists == null) {
                        return;
                    }
                    // Type 1 opens the brand preview and type 2 opens the artist preview. A card
                    // of any other type does nothing when tapped.
                    if (brandAndArtists.type == 1) {
                        ImagePreviewLauncher.openBrand(context, brandAndArtists, projectId, brandAndArtists.index, theaterValue);
                    } else if (brandAndArtists.type == 2) {
                        ImagePreviewLauncher.openArtist(context, brandAndArtists, projectId, brandAndArtists.index, theaterValue);
                    }
                }
            });
            // Reports the card's exposure. String.valueOf turns a null project id into the text
            // "null".
            TrackHelper.instance.trackItemShow(viewHolder.itemView, String.valueOf(projectId), brandAndArtists.type + "", String.valueOf(brandAndArtists.id), position, theaterValue);
        }
    }

    /**
     * The child views are looked up once in the constructor, and handleView rewrites them on every
     * bind. The image is the exception: it keeps the previous bitmap until the new download
     * finishes or fails.
     */
    public static class MultiViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDesc;
        public DMLRLabelView tvTag;
        public ImageView ivIcon;

        public Context mContext;

        public MultiViewHolder(View itemView) {
            super(itemView);
            this.mContext = itemView.getContext();
            initViews();
        }

        private void initViews() {
            ivIcon = itemView.findViewById(R.id.iv_artist_image);
            tvName = itemView.findViewById(R.id.tv_artist_name);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvDesc = itemView.findViewById(R.id.tv_artist_desc);
        }

        public void handleView(BrandAndArtists brandAndArtists) {
            if (brandAndArtists == null) {
                return;
            }
            // The URL is stored as the image view's tag before the download starts. Each callback
            // compares its URL with the current tag, so a late result for an item this view no
            // longer shows is dropped instead of overwriting the newer image.
            final String picUrl = brandAndArtists.picUrl;
            ivIcon.setTag(picUrl);
            MoImageDownloader.s(mContext)
                .m(brandAndArtists.picUrl)
                .e(new DownloadImgListener() {
                    @Override
                    public void onDownloaded(@Nullable String s, Object bitmap) {
                        if (!TextUtils.equals(picUrl, (String) ivIcon.getTag())) {
                            return;
                        }
                        ivIcon.setImageBitmap((Bitmap) bitmap);
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException e, @Nullable String s) {
                        if (!TextUtils.equals(picUrl, (String) ivIcon.getTag())) {
                            return;
                        }
                        // When the download fails, a default user icon is shown, but again only if
                        // the view still belongs to this URL.
                        ivIcon.setImageResource(R.drawable.uikit_user_default_icon);
                    }
                });
            if (!TextUtils.isEmpty(brandAndArtists.name)) {
                tvName.setText(brandAndArtists.name);
            } else {
                // The name is set to empty text rather than skipped, so a recycled card does not
                // keep the previous item's name.
                tvName.setText("");
            }
            // setColor receives 1 for type 1 and 2 for any other type, including unknown ones.
            if (brandAndArtists.type == 1) {
                tvTag.setColor(1);
            } else {
                tvTag.setColor(2);
            }
            if (!TextUtils.isEmpty(brandAndArtists.tag)) {
                tvTag.setContent("V", brandAndArtists.tag);
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setContent("V", "");
                // The empty tag is made INVISIBLE rather than GONE, so it still takes up its space
                // and the card's layout does not shift.
                tvTag.setVisibility(View.INVISIBLE);
            }
            // The label takes priority over the description. The description is shown only when
            // the label is empty. When both are empty, the view becomes GONE and frees its space.
            if (!TextUtils.isEmpty(brandAndArtists.label)) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(brandAndArtists.label);
            } else if (!TextUtils.isEmpty(brandAndArtists.desc)) {
                tvDesc.setText(brandAndArtists.desc);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }
    }

    public ProjectBrandAndArtistMultiViewHolder(Context context, ViewGroup parent) {
        // Inflates the strip layout against the parent without attaching it, since RecyclerView
        // attaches holder views itself.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_artist_multi_layout, parent, false));
        this.mContext = context;
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPerformLineupAdapter = new MultiAdapter(mContext);
        mArtistRv = itemView.findViewById(R.id.iv_artist);
        mArtistRv.setLayoutManager(linearLayoutManager);
        mArtistRv.setAdapter(mPerformLineupAdapter);
    }

    /**
     * A null holder or an empty list returns without touching the adapter, so the strip keeps
     * showing whatever an earlier call gave it.
     */
    public void setData(ProjectDataHolder dataHolder) {
        if (dataHolder == null || ListUtils.isEmpty(dataHolder.brandAndArtistsList)) {
            return;
        }
        mPerformLineupAdapter.updateData(dataHolder.brandAndArtistsList, dataHolder.getProjectId(), dataHolder.getTheaterValue());
    }
}
