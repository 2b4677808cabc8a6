/*
 * A film-detail block with two horizontal strips built from one ShowMo: videos from getVideoList()
 * and trailer pictures wrapped in a Trailers object. bindData shows or hides each strip, together
 * with its title, count label and divider, depending on whether the source list is empty. Each
 * adapter appends a trailing "more" cell while it lists fewer items than ShowMo's total
 * (previewNum or trailerNum). The shared MoreViewHolder is bound with Integer 0 or 1 instead of a
 * model item to tell the strips apart. Drags, cell taps, count-label taps and more-cell taps are
 * all reported through onEvent with fixed codes.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.commonui.list.CommonViewHolder;
import com.taobao.movie.android.commonui.widget.ImageTagViewWithRadius;
import com.taobao.movie.android.commonui.widget.VideoTagView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;

import java.util.List;

import unnamed.BaseBlock;
import unnamed.CollectionUtil;
import unnamed.DimenUtil;
import unnamed.ImageUtil;
import unnamed.TimeUtil;

public class FilmDetailVideoAndPhotoBlock extends BaseBlock implements View.OnClickListener {
    private RecyclerView videoList;
    private RecyclerView photoList;
    private VideoAdapter videoAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Built in bindData from the whole ShowMo. Its trailerItemList feeds the photo adapter, and
     * PhotoViewHolder uses it to turn an item into its index.
     */
    protected Trailers trailers;
    private TextView videoTitle;
    private TextView photoTitle;
    private TextView photoNumView;
    private TextView videoNumView;
    /**
     * Each divider is shown or hidden together with its strip.
     */
    private View videoDivider, trailerDivider;

    public FilmDetailVideoAndPhotoBlock() {
    }

    @Override
    protected void bindData(Object data) {
        bindData((ShowMo)data);
    }

    @Override
    protected void initViews(View view) {
        this.videoList = (RecyclerView)view.findViewById(R.id.film_detail_video_list);
        this.videoList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Fires once when a drag begins, not on every scroll frame; settling and idle states send
        // nothing.
        this.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onEvent(12546);
                }
            }
        });
        this.videoAdapter = new VideoAdapter();
        this.videoList.setAdapter(videoAdapter);
        this.photoList = (RecyclerView)view.findViewById(R.id.film_detail_photo_list);
        this.photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Same drag report as the video strip, but with the photo strip's own code.
                    onEvent(12545);
                }
            }
        });
        this.photoList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.photoAdapter = new PhotoAdapter();
        this.photoList.setAdapter(photoAdapter);
        this.photoNumView = (TextView)view.findViewById(R.id.film_detail_photo_num);
        this.videoNumView = (TextView)view.findViewById(R.id.film_detail_video_num);
        this.videoTitle = (TextView) view.findViewById(R.id.film_detail_block_video_title);
        this.photoTitle = (TextView) view.findViewById(R.id.film_detail_block_photo_title);
        this.videoDivider = (View) view.findViewById(R.id.video_divider_line);
        this.trailerDivider = (View) view.findViewById(R.id.trailer_divider_line);
    }

    protected void bindData(ShowMo item) {
        // With a null item the views keep whatever they last showed.
        if(item==null)
            return;
        if(!CollectionUtil.isEmpty(item.getVideoList())) {
            videoTitle.setVisibility(View.VISIBLE);
            videoTitle.setText(R.string.film_detail_video);
            videoList.setVisibility(View.VISIBLE);
            videoAdapter.setItems(item.getVideoList());
            videoAdapter.notifyDataSetChanged();
            videoNumView.setVisibility(View.VISIBLE);
            videoNumView.setOnClickListener(this);
            // The label shows previewNum, the total from ShowMo, which can exceed the number of
            // cells listed.
            videoNumView.setText(blockView.getResources().getString(R.string.film_detail_info_video_num, item.previewNum));
            videoDivider.setVisibility(View.VISIBLE);
        } else {
            videoTitle.setVisibility(View.GONE);
            videoList.setVisibility(View.GONE);
            videoNumView.setVisibility(View.GONE);
            videoDivider.setVisibility(View.GONE);
        }
        if(!CollectionUtil.isEmpty(item.trailer)) {
            // Built only when ShowMo's trailer list is non-empty, before the adapter receives its
            // items.
            trailers = new Trailers(item);
            photoTitle.setVisibility(View.VISIBLE);
            photoTitle.setText(R.string.film_detail_trailers);
            photoList.setVisibility(View.VISIBLE);
            photoAdapter.setItems(trailers.trailerItemList);
            photoAdapter.notifyDataSetChanged();
            photoNumView.setVisibility(View.VISIBLE);
            photoNumView.setOnClickListener(this);
            // The label shows trailerNum, the total count, not the size of trailerItemList.
            photoNumView.setText(blockView.getResources().getString(R.string.film_detail_info_trailers_num, item.trailerNum));
            trailerDivider.setVisibility(View.VISIBLE);
        } else {
            photoTitle.setVisibility(View.GONE);
            photoList.setVisibility(View.GONE);
            photoNumView.setVisibility(View.GONE);
            trailerDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oscar_film_detail_video_and_photo_block;
    }

    @Override
    public int getBlockType() {
        return 8;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.film_detail_video_num) {
            // Reports the first listed video together with the whole ShowMo, and only when at
            // least one video exists.
            if (data != null && !CollectionUtil.isEmpty(((ShowMo)data).getVideoList()) && ((ShowMo)data).getVideoList().size() > 0) {
                SmartVideoMo item = (SmartVideoMo)((ShowMo)data).getVideoList().get(0);
                onEvent(12305, data, item);
            }
        } else if (view.getId() == R.id.film_detail_photo_num) {
            // The count label sends 1 while the photo "more" cell sends 2 under the same code, so
            // the receiver can tell the two entry points apart.
            onEvent(12289, data, Integer.valueOf(1));
        }
    }

    public class VideoAdapter extends RecyclerView.Adapter {
        private List<SmartVideoMo> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((CommonViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public void setItems(List<SmartVideoMo> items) {
            this.items = items;
        }

        public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // View type 0 gets a video cell; any other type gets the shared "more" cell.
            return viewType == 0?new FilmDetailVideoAndPhotoBlock.VideoViewHolder(LayoutInflater.from(blockView.getContext()).inflate(R.layout.oscar_film_detail_video_viewholder, parent, false)):new FilmDetailVideoAndPhotoBlock.MoreViewHolder(LayoutInflater.from(blockView.getContext()).inflate(R.layout.oscar_film_detail_more_viewholder, parent, false));
        }

        public void bindViewHolder(CommonViewHolder holder, int position) {
            // Positions past the end of the list belong to the "more" cell. Binding it with 0
            // marks it as the video strip's cell.
            if(this.items == null || position >= this.items.size()) {
                holder.onBind(Integer.valueOf(0));
            } else {
                holder.onBind(this.items.get(position));
            }
        }

        // one extra "more" item while not every video is listed
        @Override
        public int getItemCount() {
            // Reads data as a ShowMo, so the block's data must be set before the list lays out.
            // For example, 5 videos with previewNum 12 give 6 cells, the last one "more"; 12
            // videos with previewNum 12 give 12 cells and no "more" cell.
            return CollectionUtil.isEmpty(this.items)?0:(this.items.size()>=((ShowMo)data).previewNum?this.items.size():this.items.size() + 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Defaults to the "more" type. Only positions inside the list become type 0.
            int type = 1;
            if(this.items != null && this.items.size() > position) {
                type = 0;
            }

            return type;
        }
    }

    public class VideoViewHolder extends CommonViewHolder<SmartVideoMo> implements View.OnClickListener {
        private final int itemWidth;
        private final int itemHeight;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Both sizes are read once per holder from dimension resources and reused on every
            // bind for the image request and the layout params.
            this.itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.video_photo_height);
            this.itemWidth = itemView.getResources().getDimensionPixelSize(R.dimen.video_width);
        }

        @Override
        public void onBind(SmartVideoMo item) {
            VideoTagView view = (VideoTagView)this.findViewById(R.id.video_tag_view);
            view.setTag(item);
            view.setCanPaly(true);
            view.setWifiAutoPaly(true);
            view.setPayTag(item);
            // Requests the cover image at the fixed cell size.
            ImageUtil.resize(view.getVideoImage(), null, this.itemWidth, this.itemHeight);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            // Width, height and a 3 dp gap are reapplied on every bind because holders are
            // recycled.
            if(params != null) {
                params.width = this.itemWidth;
                params.height = this.itemHeight;
                params.rightMargin = (int)DimenUtil.dp(3.0F);
                view.setLayoutParams(params);
            }
            // A duration of zero or less shows an empty label instead of a formatted time.
            if(item.duration <= 0) {
                view.setVideoDuration("");
            } else {
                view.setVideoDuration(TimeUtil.formatDuration(item.duration));
            }
            // The animated cover is preferred when present. The extra onEvent fires on every bind
            // of such a cell, including rebinds after recycling.
            if(!TextUtils.isEmpty(item.gifCoverUrl)) {
                view.setImageUrl(item.gifCoverUrl);
                FilmDetailVideoAndPhotoBlock.this.onEvent(12297, item, FilmDetailVideoAndPhotoBlock.this.data);
            } else {
                view.setImageUrl(item.coverUrl);
            }
            view.setVideoTitle(item.title);
            view.setOnClickListener(this);
            view.setVideoTag(item.showDetailTag);
        }

        @Override
        public void onClick(View v) {
            // The payload is the SmartVideoMo stored as the tag in onBind, sent together with the
            // block's data.
            FilmDetailVideoAndPhotoBlock.this.onEvent(12291, FilmDetailVideoAndPhotoBlock.this.data, v.getTag());
        }
    }

    /**
     * Mirrors VideoAdapter, but compares against trailerNum and binds its "more" cell with 1.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {
        private List<TrailerItem> items;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((CommonViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public void setItems(List<TrailerItem> items) {
            this.items = items;
        }

        public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0?new FilmDetailVideoAndPhotoBlock.PhotoViewHolder(LayoutInflater.from(blockView.getContext()).inflate(R.layout.oscar_film_detail_photo_viewholder, parent, false)):new FilmDetailVideoAndPhotoBlock.MoreViewHolder(LayoutInflater.from(blockView.getContext()).inflate(R.layout.oscar_film_detail_more_viewholder, parent, false));
        }

        public void bindViewHolder(CommonViewHolder holder, int position) {
            if(this.items == null || position >= this.items.size()) {
                // Binding with 1 marks the "more" cell as belonging to the photo strip.
                holder.onBind(Integer.valueOf(1));
            } else {
                holder.onBind(this.items.get(position));
            }
        }

        // one extra "more" item while not every photo is listed
        @Override
        public int getItemCount() {
            // For example, 8 pictures with trailerNum 30 give 9 cells; 30 pictures with trailerNum
            // 30 give 30 cells.
            return CollectionUtil.isEmpty(this.items)?0:(this.items.size()>=((ShowMo)data).trailerNum?this.items.size():this.items.size() + 1);
        }

        @Override
        public int getItemViewType(int position) {
            int type = 1;
            if(this.items != null && this.items.size() > position) {
                type = 0;
            }

            return type;
        }
    }

    public class PhotoViewHolder extends CommonViewHolder<TrailerItem> implements View.OnClickListener {
        private final int itemHeight;
        private final int textColor;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.video_photo_height);
            this.textColor = itemView.getResources().getColor(R.color.common_text_color15);
        }

        @Override
        public void onBind(TrailerItem item) {
            ImageTagViewWithRadius view = (ImageTagViewWithRadius)this.findViewById(R.id.image_tag_view);
            if(trailers != null && !CollectionUtil.isEmpty(trailers.trailerItemList)) {
                // The tag is the item's position in trailerItemList, found with equals, so the
                // first equal item wins. It falls back to 0 when trailers is null or empty.
                view.setTag(Integer.valueOf(trailers.trailerItemList.indexOf(item)));
            } else {
                view.setTag(Integer.valueOf(0));
            }
            if(view.getImageView() != null) {
                view.getImageView().setCanPaly(true);
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            if(params != null) {
                // The ratio is width over height, and the cell height is fixed. For example,
                // height 300 px and ratio 1.5 give width 450. With the fallback ratio, width is
                // (int)(1.5238096 × 300) = 457.
                float ratio = item.getRatio();
                // fallback aspect ratio when the item has none
                if(ratio == 0.0F) {
                    ratio = 1.5238096F;
                }
                params.width = (int)(ratio * (float)this.itemHeight);
                params.height = this.itemHeight;
                params.rightMargin = (int)DimenUtil.dp(3.0F);
                view.setLayoutParams(params);
            }
            view.setImageUrl(item.getImageUrl());
            // Fills the cell background with the color read once in the constructor.
            view.setBackgroundColor(this.textColor);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unboxes the index tag set in onBind and reports it together with the block's data.
            int tag = ((Integer)v.getTag()).intValue();
            FilmDetailVideoAndPhotoBlock.this.onEvent(12293, FilmDetailVideoAndPhotoBlock.this.data, Integer.valueOf(tag));
        }
    }

    /**
     * Trailing "more" item; bound with 0 in the video list and 1 in the photo list.
     */
    public class MoreViewHolder extends CommonViewHolder<Integer> implements View.OnClickListener {
        public MoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Integer item) {
            // The strip marker is stored on the item view so onClick can read it back later.
            this.itemView.setTag(item);
            this.itemView.setOnClickListener(this);
            TextView textView = (TextView)this.findViewById(R.id.more_text_view);
            if(FilmDetailVideoAndPhotoBlock.this.data != null) {
                if(item == 0) {
                    // Both captions use the totals from ShowMo, not the number of cells shown.
                    textView.setText(this.itemView.getResources().getString(R.string.film_detail_all_video, ((ShowMo)FilmDetailVideoAndPhotoBlock.this.data).previewNum));
                } else if(item == 1) {
                    textView.setText(this.itemView.getResources().getString(R.string.film_detail_all_photo, ((ShowMo)FilmDetailVideoAndPhotoBlock.this.data).trailerNum));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Marker 0 (video strip) sends the same code as a video cell tap but with no payload.
            // Marker 1 (photo strip) sends the count label's code with 2.
            int tag = ((Integer)this.itemView.getTag()).intValue();
            if(tag == 0) {
                FilmDetailVideoAndPhotoBlock.this.onEvent(12291);
            } else if(tag == 1) {
                FilmDetailVideoAndPhotoBlock.this.onEvent(12289, FilmDetailVideoAndPhotoBlock.this.data, Integer.valueOf(2));
            }
        }
    }
}
