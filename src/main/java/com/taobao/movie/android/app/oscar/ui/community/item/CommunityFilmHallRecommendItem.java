/*
 * Binds one recommendation card from a RecommendItemVO, choosing by the item's type between a
 * two-poster stack and a single poster. Binding sets edge margins from the position and data.size,
 * shows the matching poster views, and attaches a RecommendPosterRequestListener to the poster
 * that will load. That listener later fills the card background from the loaded image. The nested
 * ViewHolder keeps most views private and exposes them through static getters. Tapping the card
 * opens data.jumpUrl through AppEntry and logs a click, and each bind sends an exposure record
 * keyed by the item id.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.RecommendItemVO;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.OSSCDNHelper;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class CommunityFilmHallRecommendItem extends RecyclerExtDataItem {
    /**
     * Read at the start of each method. When a handler is registered for the method's key, the
     * call is forwarded through surgeon$dispatch and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Slot of this card, compared with 0 and data.size - 1 to decide the outer margins.
     */
    private int position;

    public CommunityFilmHallRecommendItem(RecommendItemVO vo, int position) {
        super(vo);
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.community_filmhall_recommend_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // Only the first card gets a 15dp left margin, and only the last gets a 15dp right margin.
        // With size 3, position 0 gets the left margin, position 2 the right margin, and position
        // 1 neither. With size 0, no card gets a right margin.
        CardView root = ViewHolder.getRootCardView(viewHolder);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        params.leftMargin = position == 0 ? DensityUtil4.dp2px(15.0F) : 0;
        params.rightMargin = ((RecommendItemVO) data).size > 0 && position == ((RecommendItemVO) data).size - 1 ? DensityUtil4.dp2px(15.0F) : 0;

        int type = ((RecommendItemVO) data).type;
        // Type 1 shows the double-poster layout and the root mask, and hides the single poster and
        // its mask.
        if (type == 1) {
            ViewHolder.getDoublePosterLayout(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getSingleFilmPoster(viewHolder).setVisibility(View.GONE);
            ViewHolder.getSinglePosterMask(viewHolder).setVisibility(View.GONE);
            // With a single image only the top poster URL is set, so the bottom poster keeps any
            // URL from an earlier binding.
            if (!CollectionUtils6.isEmpty(((RecommendItemVO) data).images)) {
                ViewHolder.getTopFilmPoster(viewHolder).setUrl(((RecommendItemVO) data).images.get(0));
                if (((RecommendItemVO) data).images.size() > 1) {
                    ViewHolder.getBottomFilmPoster(viewHolder).setUrl(((RecommendItemVO) data).images.get(1));
                }
            }
            ViewHolder.getRootMaskView(viewHolder).setVisibility(View.VISIBLE);
            // A null mask makes the listener blur the loaded top poster into the root background
            // instead of tinting it.
            bindPosterListener(ViewHolder.getTopFilmPoster(viewHolder), ViewHolder.getRootView(viewHolder), null);
        } else if (type == 2) {
            ViewHolder.getSingleFilmPoster(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getSinglePosterMask(viewHolder).setVisibility(View.VISIBLE);
            if (!CollectionUtils6.isEmpty(((RecommendItemVO) data).ossImages)) {
                String viewImageUrl = OSSCDNHelper.resolveViewImageUrl(ViewHolder.getSingleFilmPoster(viewHolder), ((RecommendItemVO) data).ossImages.get(0));
                ViewHolder.getSingleFilmPoster(viewHolder).setUrl(viewImageUrl);
            }
            ViewHolder.getRootMaskView(viewHolder).setVisibility(View.GONE);
            bindPosterListener(ViewHolder.getSingleFilmPoster(viewHolder), ViewHolder.getRootView(viewHolder), ViewHolder.getSinglePosterMask(viewHolder));
            // The double-poster layout is hidden with INVISIBLE, so it keeps its space behind the
            // single poster.
            ViewHolder.getDoublePosterLayout(viewHolder).setVisibility(View.INVISIBLE);
        } else {
            ViewHolder.getSingleFilmPoster(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getSinglePosterMask(viewHolder).setVisibility(View.VISIBLE);
            if (!CollectionUtils6.isEmpty(((RecommendItemVO) data).images)) {
                ViewHolder.getSingleFilmPoster(viewHolder).setUrl(((RecommendItemVO) data).images.get(0));
            }
            ViewHolder.getRootMaskView(viewHolder).setVisibility(View.GONE);
            bindPosterListener(ViewHolder.getSingleFilmPoster(viewHolder), ViewHolder.getRootView(viewHolder), ViewHolder.getSinglePosterMask(viewHolder));
            ViewHolder.getDoublePosterLayout(viewHolder).setVisibility(View.INVISIBLE);
        }
        viewHolder.titleTxt.setText(((RecommendItemVO) data).title);
        viewHolder.itemView.setOnClickListener(v -> {
            // Opens data.jumpUrl from the tapped view's context, then reports the card id.
            AppEntry.getSession().from(v.getContext()).withUrl(((RecommendItemVO) data).jumpUrl).toPage(0);
            UtTracker2.sendClick("ArtMovieOnlineBannerClick", "card_id", ((RecommendItemVO) data).id);
        });
        // The spm is the control name, a dot and the item id; for example, id 12 gives
        // ArtMovieOnlineBannerExpose.12. The same id is also sent as artist_id.
        final ExposureDog log = DogCat.INSTANCE.exposure(viewHolder.itemView).setControlName("ArtMovieOnlineBannerExpose")
                .setSpm(StringBuilderUtil2.createBuilder("ArtMovieOnlineBannerExpose.").append(((RecommendItemVO) data).id).toString())
                .addArgs("artist_id", ((RecommendItemVO) data).id);
        log.send();
    }

    /**
     * Registers the listener on the poster that is about to load, so the background is set when
     * that image arrives. The listener keeps the group and mask for that later callback.
     */
    private void bindPosterListener(MoImageView imageView, ViewGroup group, View mask) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, imageView, group, mask});
            return;
        }
        // Each bind attaches a fresh listener, replacing whatever an earlier binding of this view
        // set.
        imageView.setRequestListener(new RecommendPosterRequestListener(this, mask, group));
    }

    /**
     * Caches the card's views. The private fields are reached only through the static getters
     * below, while titleTxt is public.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private MoImageView topFilmPoster;
        private MoImageView bottomFilmPoster;
        private MoImageView singleFilmPoster;
        private ConstraintLayout rootView;
        public TextView titleTxt;

        private FrameLayout doublePosterLayout;
        private View singlePosterMask;
        private FrameLayout rootMaskView;
        private CardView rootCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleTxt = itemView.findViewById(R.id.tv_main_title);
            this.singlePosterMask = itemView.findViewById(R.id.single_poster_mask);
            this.topFilmPoster = itemView.findViewById(R.id.film_poster_first);
            this.bottomFilmPoster = itemView.findViewById(R.id.film_poster_second);
            this.doublePosterLayout = itemView.findViewById(R.id.fl_double_post);
            this.singleFilmPoster = itemView.findViewById(R.id.film_single_post);
            this.rootView = itemView.findViewById(R.id.recommend_root);
            this.rootCardView = itemView.findViewById(R.id.root_card);
            this.rootMaskView = itemView.findViewById(R.id.fl_root_mask);
        }

        static FrameLayout getDoublePosterLayout(ViewHolder viewHolder) {
            return viewHolder.doublePosterLayout;
        }

        static MoImageView getSingleFilmPoster(ViewHolder viewHolder) {
            return viewHolder.singleFilmPoster;
        }

        static View getSinglePosterMask(ViewHolder viewHolder) {
            return viewHolder.singlePosterMask;
        }

        static FrameLayout getRootMaskView(ViewHolder viewHolder) {
            return viewHolder.rootMaskView;
        }

        static MoImageView getTopFilmPoster(ViewHolder viewHolder) {
            return viewHolder.topFilmPoster;
        }

        static MoImageView getBottomFilmPoster(ViewHolder viewHolder) {
            return viewHolder.bottomFilmPoster;
        }

        static ConstraintLayout getRootView(ViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        static CardView getRootCardView(ViewHolder viewHolder) {
            return viewHolder.rootCardView;
        }
    }
}
