/*
 * Builds the film-detail block that shows a horizontal strip of videos and a horizontal strip of
 * trailer images for one ShowMo, each with a header count and an optional trailing "see all" cell.
 * onBindViewHolder fingerprints the show's video ids and trailer strings and rebuilds the block
 * only when that fingerprint changes, creating a fresh VideoAdapter and PhotoAdapter per bind. The
 * adapters create VideoViewHolder, PhotoViewHolder or MoreViewHolder per cell, and their clicks
 * and scrolls are reported through dispatchEvent or onEvent together with FilmDetailUTHelper
 * tracking. The item keeps shared state that the inner holders read: the current Trailers, a
 * WebpViewsHolder that collects animated covers, and optional recycled-view pools filled by the
 * two static preload methods.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.common.util.SmartVideoWatermarkOrangeUtil;
import com.taobao.movie.android.common.widget.VideoTagView;
import com.taobao.movie.android.commonui.list.CommonViewHolder;
import com.taobao.movie.android.commonui.utils.ImgUrlWithType;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.ImageTagViewWithRadius;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;
import com.taobao.movie.android.integration.oscar.uiInfo.Trailers;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.OSSBlurHelper;
import com.taobao.movie.android.utils.OSSCDNHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AnimatedTextHelper;
import unnamed.PreLoadInflateListener;

public class FilmDetailVideoAndPhotoItem extends FilmDetailDataItem<FilmDetailVideoAndPhotoItem.ViewHolder, ShowMo> implements View.OnClickListener {
    /**
     * Each method reads this static field and, when AndroidInstantRuntime.support reports a
     * handler for the method's key, passes its arguments to ipc$dispatch instead of running its
     * own body.
     */
    private static transient IpChange $ipChange;

    /**
     * Rebuilt on every bind that shows trailers; PhotoViewHolder looks up each cell's index in its
     * trailerItemList to tag the image for clicks.
     */
    protected Trailers trailers;

    /**
     * Shared by all video cells: it is attached as a scroll listener to the video list, and each
     * VideoViewHolder that has a cover image registers its VideoTagView here.
     */
    protected IAniViewContainer.WebpViewsHolder webpViewsHolder = new IAniViewContainer.WebpViewsHolder();
    /**
     * Hash of the concatenated video ids and trailer strings from the last bind that went through;
     * a bind whose hash matches it is skipped.
     */
    private int contentHash;

    /**
     * Both pools stay null until a preload method fills them; when they are set, onBindViewHolder
     * installs them on the matching list so preloaded holders can be reused.
     */
    private RecyclerView.RecycledViewPool videoRecycledViewPool;
    private RecyclerView.RecycledViewPool photoRecycledViewPool;

    public FilmDetailVideoAndPhotoItem(ShowMo show, Context context, FilmDetailPreLoadOrangeMo filmDetailPreLoadOrange) {
        super(show);

        if (filmDetailPreLoadOrange != null && TextUtils.equals(null, "true")) {
            // 预加载布局
            for (int i = 0; i < 4; i++) {
                AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(context);
                asyncLayoutInflater.inflate(R.layout.oscar_film_detail_video_viewholder, null, new PreLoadInflateListener(this, 0));
            }

            for (int i = 0; i < 4; i++) {
                AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(context);
                asyncLayoutInflater.inflate(R.layout.oscar_film_detail_photo_viewholder, null, new PreLoadInflateListener(this, 1));
            }
        }
    }

    /**
     * Returns a new list holding only the videos whose longVideoType is 2 or 3, in input order;
     * for types [1, 2, 0, 3] the result keeps the second and fourth entries. The input list is
     * read but not changed.
     */
    private List<SmartVideoMo> filterLongVideos(List<SmartVideoMo> videoList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1285868995")) {
            return (List<SmartVideoMo>) ipChange.ipc$dispatch("-1285868995", new Object[]{this, videoList});
        }
        List<SmartVideoMo> videos = new ArrayList<>();
        for (SmartVideoMo video: videoList) {
            int type = video.longVideoType;
            if (type == 2 || type == 3) {
                videos.add(video);
            }
        }
        return videos;
    }

    public static void preloadPhotoViewHolder(FilmDetailVideoAndPhotoItem item, View inflate, int layoutResId, ViewGroup parent) {
        // The check runs before anything else because item.new below needs a non-null enclosing
        // instance.
        Objects.requireNonNull(item);
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-348825496")) {
            // Wraps an already-inflated photo cell view in a holder tied to this item, so it can
            // later bind trailer data like a holder made by PhotoAdapter.
            FilmDetailVideoAndPhotoItem.PhotoViewHolder holder = item.new PhotoViewHolder(inflate);
            // View type 0 is the type PhotoAdapter reports for real trailer cells, so a list using
            // this pool can hand the holder out for those positions.
            PreLoadAdapter.setItemViewType(holder, 0);
            if (item.photoRecycledViewPool == null) {
                item.photoRecycledViewPool = new RecyclerView.RecycledViewPool();
                // The pool keeps at most 5 holders of type 0; RecyclerView.RecycledViewPool drops
                // any further holders put into it once that limit is reached.
                item.photoRecycledViewPool.setMaxRecycledViews(0, 5);
            }
            item.photoRecycledViewPool.putRecycledView(holder);
        } else {
            Object[] objArr = new Object[]{item, inflate, Integer.valueOf(layoutResId), parent};
            ipChange.ipc$dispatch("-348825496", objArr);
        }
    }

    /**
     * Same steps as preloadPhotoViewHolder but for video cells: the holder gets type 0, which
     * VideoAdapter uses for real video cells, and goes into the item's own video pool, capped at
     * 5.
     */
    public static void preloadVideoViewHolder(FilmDetailVideoAndPhotoItem item, View inflate, int layoutResId, ViewGroup parent) {
        Objects.requireNonNull(item);
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1318406519")) {
            FilmDetailVideoAndPhotoItem.VideoViewHolder holder = item.new VideoViewHolder(inflate);
            PreLoadAdapter.setItemViewType(holder, 0);
            if (item.videoRecycledViewPool == null) {
                item.videoRecycledViewPool = new RecyclerView.RecycledViewPool();
                item.videoRecycledViewPool.setMaxRecycledViews(0, 5);
            }
            item.videoRecycledViewPool.putRecycledView(holder);
        } else {
            Object[] objArr = new Object[]{item, inflate, Integer.valueOf(layoutResId), parent};
            ipChange.ipc$dispatch("-1318406519", objArr);
        }
    }

    public IAniViewContainer.WebpViewsHolder getWebpViewsHolder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1172236532")) {
            return (IAniViewContainer.WebpViewsHolder) ipChange.ipc$dispatch("1172236532", new Object[]{this});
        }
        return webpViewsHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1580577188")) {
            ipChange.ipc$dispatch("1580577188", new Object[]{this, holder});
            return;
        }
        // With no show data the method returns early and the views keep whatever the previous bind
        // left in them.
        if (data == null) {
            return;
        }

        boolean needRebind = true;
        ShowMo mo = data;
        // The rebind decision may itself be routed through two more dispatch keys before the local
        // hash check runs.
        IpChange $ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support($ipChange2, "1335290706")) {
            needRebind = ((Boolean) $ipChange2.ipc$dispatch("1335290706", new Object[]{this, mo})).booleanValue();
        } else {
            IpChange $ipChange3 = $ipChange;
            if (AndroidInstantRuntime.support($ipChange3, "858669229")) {
                needRebind = ((Boolean) $ipChange3.ipc$dispatch("858669229", new Object[]{this, mo})).booleanValue();
            } else if (mo == null) {
                needRebind = false;
            } else {
                // The fingerprint is every non-null video id followed by every non-null trailer
                // string, appended in list order with no separator.
                StringBuilder builder = new StringBuilder("");
                List<SmartVideoMo> videoList = mo.getVideoList();
                if (!DataUtil.isListEmpty(videoList)) {
                    for (SmartVideoMo video: videoList) {
                        if (video != null) {
                            builder.append(video.id);
                        }
                    }
                }
                List<String> trailerList = mo.trailer;
                if (!DataUtil.isListEmpty(trailerList)) {
                    for (String trailer: trailerList) {
                        if (trailer != null) {
                            builder.append(trailer);
                        }
                    }
                }
                // Example: the first bind stores hash H; a later bind with the same ids and
                // trailers computes H again, so needRebind is false and nothing below runs. The
                // stored hash changes only when the new value differs.
                int hashCoded = builder.toString().hashCode();
                needRebind = hashCoded != this.contentHash;
                if (needRebind) {
                    this.contentHash = hashCoded;
                }
            }
        }
        if (!needRebind) {
            return;
        }
        // The superclass bind runs only after the content check, so an unchanged show skips it
        // too.
        super.onBindViewHolder(holder);
        // The holder can be bound many times, so old listeners are removed first; otherwise each
        // rebind would add another pair and fire duplicate events.
        holder.photoRecyclerView.clearOnScrollListeners();
        holder.videoRecyclerView.clearOnScrollListeners();
        holder.photoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1334951122")) {
                    ipChange.ipc$dispatch("1334951122", new Object[]{this, recyclerView, Integer.valueOf(newState)});
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Reports event 12545 each time the user starts dragging the trailer strip.
                    onEvent(12545);
                }
            }
        });

        holder.videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "851275795")) {
                    ipChange.ipc$dispatch("851275795", new Object[]{this, recyclerView, Integer.valueOf(newState)});
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The video strip reports its own event, 12546, when a drag starts.
                    onEvent(12546);
                }
            }
        });

        // Must be re-added here because clearOnScrollListeners above also removed it from the
        // video list.
        holder.videoRecyclerView.addOnScrollListener(webpViewsHolder);

        // New adapters are made on every rebind, each holding the current show so its item count
        // can compare against previewNum or trailerNum.
        holder.videoAdapter = new VideoAdapter(holder.itemView.getContext(), data);
        holder.videoRecyclerView.setAdapter(holder.videoAdapter);
        holder.photoAdapter = new PhotoAdapter(holder.itemView.getContext(), data);
        holder.photoRecyclerView.setAdapter(holder.photoAdapter);

        // The shared pool replaces the list's own pool only when preloading created one and it is
        // not already installed.
        if (videoRecycledViewPool != null && holder.videoRecyclerView.getRecycledViewPool() != videoRecycledViewPool) {
            holder.videoRecyclerView.setRecycledViewPool(videoRecycledViewPool);
        }

        if (photoRecycledViewPool != null && holder.photoRecyclerView.getRecycledViewPool() != photoRecycledViewPool) {
            holder.photoRecyclerView.setRecycledViewPool(photoRecycledViewPool);
        }

        // The video section is shown only when at least one video has longVideoType 2 or 3;
        // otherwise its title, list, count, divider and "more" header are all hidden.
        List<SmartVideoMo> list = filterLongVideos(data.getVideoList());
        if (!DataUtil.isListEmpty(list)) {
            holder.videoBlockTitle.setVisibility(View.VISIBLE);
            holder.videoBlockTitle.setText(R.string.film_detail_video);
            holder.videoRecyclerView.setVisibility(View.VISIBLE);
            holder.videoAdapter.setData(filterLongVideos(data.getVideoList()));
            holder.videoAdapter.notifyDataSetChanged();
            holder.videoMoreLayout.setVisibility(View.VISIBLE);
            // Header clicks go to the item's own onClick, which tells the video and trailer
            // headers apart by view id.
            holder.videoMoreLayout.setOnClickListener(this);
            holder.videoNumTxt.setVisibility(View.VISIBLE);
            holder.videoDividerLine.setVisibility(View.VISIBLE);
            // The header count shows the show's previewNum, which can be larger than the number of
            // cells in the strip.
            AnimatedTextHelper.appendAndSetText(new StringBuilder(), data.previewNum, "", holder.videoNumTxt);
        } else {
            holder.videoBlockTitle.setVisibility(View.GONE);
            holder.videoMoreLayout.setVisibility(View.GONE);
            holder.videoRecyclerView.setVisibility(View.GONE);
            holder.videoNumTxt.setVisibility(View.GONE);
            holder.videoDividerLine.setVisibility(View.GONE);
        }

        if (!DataUtil.isListEmpty(data.trailer)) {
            // Trailers is rebuilt before any trailer cell binds, because PhotoViewHolder reads
            // this field to compute each cell's click index.
            trailers = new Trailers(data);
            holder.photoBlockTitle.setVisibility(View.VISIBLE);
            holder.photoBlockTitle.setText(R.string.film_detail_trailers);
            holder.photoRecyclerView.setVisibility(View.VISIBLE);
            holder.photoAdapter.setData(trailers.trailerItemList);
            holder.photoAdapter.notifyDataSetChanged();

            // The trailer header count comes from trailerNum, not from the size of the bound list.
            AnimatedTextHelper.appendAndSetText(new StringBuilder(), data.trailerNum, "", holder.photoNumTxt);
            holder.photoNumTxt.setVisibility(View.VISIBLE);
            holder.trailerDividerLine.setVisibility(View.VISIBLE);
            holder.photoMoreLayout.setVisibility(View.VISIBLE);
            holder.photoMoreLayout.setOnClickListener(this);
        } else {
            // The else branch hides the header layout, title, list and divider for shows with no
            // trailers.
            holder.photoMoreLayout.setVisibility(View.GONE);
            holder.photoBlockTitle.setVisibility(View.GONE);
            holder.photoRecyclerView.setVisibility(View.GONE);
            holder.trailerDividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the block's views once per inflated block; both lists get horizontal
     * LinearLayoutManagers here, so adapters set later only supply cells.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        RecyclerView videoRecyclerView;
        RecyclerView photoRecyclerView;
        TextView videoBlockTitle;
        TextView photoBlockTitle;
        VideoAdapter videoAdapter;
        PhotoAdapter photoAdapter;
        TextView photoNumTxt;
        IconFontTextView photoIconFont;
        TextView videoNumTxt;
        IconFontTextView videoIconFont;
        LinearLayout videoMoreLayout;
        LinearLayout photoMoreLayout;
        View videoDividerLine;
        View trailerDividerLine;

        public ViewHolder(View itemView) {
            super(itemView);
            videoRecyclerView = itemView.findViewById(R.id.film_detail_video_list);
            videoRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            photoRecyclerView = itemView.findViewById(R.id.film_detail_photo_list);
            photoRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            videoBlockTitle = itemView.findViewById(R.id.film_detail_block_video_title);
            photoBlockTitle = itemView.findViewById(R.id.film_detail_block_photo_title);
            videoDividerLine = itemView.findViewById(R.id.video_divider_line);
            trailerDividerLine = itemView.findViewById(R.id.trailer_divider_line);

            videoNumTxt = itemView.findViewById(R.id.tv_video_number);
            photoNumTxt = itemView.findViewById(R.id.tv_photo_number);
            photoIconFont = itemView.findViewById(R.id.photo_number_iconfont);
            videoIconFont = itemView.findViewById(R.id.video_iconfont);
            videoMoreLayout = itemView.findViewById(R.id.ll_video_number);
            photoMoreLayout = itemView.findViewById(R.id.ll_photo_number);
        }
    }

    /**
     * Lists the filtered videos and, when there are fewer than the show's previewNum, one extra
     * "more" cell at the end.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        private static transient IpChange $ipChange;
        private Context context;
        private ShowMo show;
        /**
         * Null until setData runs; getItemCount reports 0 while it is null or empty.
         */
        private List<SmartVideoMo> videos;

        public VideoAdapter(Context context, ShowMo show) {
            this.context = context;
            this.show = show;
        }

        public void setData(List<SmartVideoMo> list) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "993439309")) {
                this.videos = list;
            } else {
                ipChange.ipc$dispatch("993439309", new Object[]{this, list});
            }
        }

        @Override
        public int getItemCount() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-622013969")) {
                return ((Integer) ipChange.ipc$dispatch("-622013969", new Object[]{this})).intValue();
            }
            if (DataUtil.isListEmpty(videos)) {
                return 0;
            }

            // Example: 3 videos with previewNum 10 give 4 cells, the last being the "more" cell;
            // 10 videos with previewNum 10 give exactly 10 cells and no "more" cell.
            return videos.size() >= show.previewNum ? videos.size() : videos.size() + 1;
        }


        @Override
        public int getItemViewType(int position) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1432435990")) {
                return ((Integer) ipChange.ipc$dispatch("1432435990", new Object[]{this, Integer.valueOf(position)})).intValue();
            }
            // Any position at or past the end of the video list is type 1, the "more" cell;
            // positions inside the list are type 0.
            return videos == null || videos.size() <= position ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "472030822")) {
                CommonViewHolder viewHolder = (CommonViewHolder) holder;
                // The "more" cell is bound with the integer 0, which MoreViewHolder reads as the
                // video kind.
                if (videos == null || position >= videos.size()) {
                    viewHolder.onBind(0, position);
                } else {
                    viewHolder.onBind(videos.get(position), position);
                }
            } else {
                ipChange.ipc$dispatch("472030822", new Object[]{this, holder, Integer.valueOf(position)});
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-2035179632")) {
                return (CommonViewHolder) ipChange.ipc$dispatch("-2035179632", new Object[]{this, parent, Integer.valueOf(viewType)});
            }
            // Type 0 inflates a video cell and every other type a "more" cell, matching the two
            // types getItemViewType returns.
            if (viewType == 0) {
                return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.oscar_film_detail_video_viewholder, parent, false));
            } else {
                return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.oscar_film_detail_more_viewholder, parent, false));
            }
        }
    }

    /**
     * Binds one video cover with its size, duration badge, title, optional vertical-video style
     * and exposure tracking, and reports clicks with the video attached.
     */
    public class VideoViewHolder extends CommonViewHolder<SmartVideoMo> implements View.OnClickListener {
        private static transient IpChange $ipChange;
        /**
         * Position and id are kept from the last bind because onClick uses them for click
         * tracking.
         */
        private int position;
        private String videoId;
        private int itemHeight;
        private int itemWidth;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Width and height come from dimension resources once per holder and are reused on
            // every bind.
            itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.video_photo_height);
            itemWidth = itemView.getResources().getDimensionPixelSize(R.dimen.video_width);
        }

        @Override
        public void onBind(SmartVideoMo data, int position) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "-771721252")) {
                this.position = position;
                videoId = data.id;
                VideoTagView videoTagView = this.findViewById(R.id.video_tag_view);
                videoTagView.setVideoTagStyle(data);
                // The video object is stored as the view's tag; onClick passes that tag along with
                // the click event.
                videoTagView.setTag(data);

                SmartVideoWatermarkOrangeUtil.applyWatermarkMargins(videoTagView.getVideoImage(), null, itemWidth, itemHeight);
                // The cast expects the layout params RecyclerView sets on its child cells; when
                // none exist yet, new params are created and then sized below.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) videoTagView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                // 添加图片间距
                layoutParams.rightMargin = (int) (DisplayUtil.dpToPxFloat(3f));
                videoTagView.setLayoutParams(layoutParams);

                // A duration of zero or less clears the duration text and hides the play tag; a
                // positive duration is formatted with DateUtil and shown.
                if (data.duration <= 0) {
                    videoTagView.setVideoDuration("");
                    videoTagView.setPlayTagViewVisible(false);
                } else {
                    videoTagView.setVideoDuration(DateUtil.formatDuration(data.duration));
                    videoTagView.setPlayTagViewVisible(true);
                }

                ImgUrlWithType imgUrlWithType = data.getCoverUrlWithType();
                videoTagView.setImageUrl(imgUrlWithType);
                // Only covers of the animated-WebP image type send event 12297 with the video and
                // the show.
                if (imgUrlWithType != null && imgUrlWithType.imageViewType == MoImageView.ImageViewType.WEBPANI) {
                    FilmDetailVideoAndPhotoItem.this.dispatchEvent(12297, data, FilmDetailVideoAndPhotoItem.this.data);
                }
                // Vertical videos switch to a 130dp style and load the OSS cover sized 250 by 130
                // dp, falling back to coverUrl when ossCoverUrl is empty; the blurred background
                // is always built from ossCoverUrl.
                if (data.verticalVideo) {
                    videoTagView.changeToVerticalVideoStyle(DisplayUtil.dpToPx(130f));
                    videoTagView.setImageUrl(TextUtils.isEmpty(data.ossCoverUrl) ? data.coverUrl : OSSCDNHelper.buildImageUrl(itemView.getContext(), DisplayUtil.dpToPx(250f), DisplayUtil.dpToPx(130f), data.ossCoverUrl));
                    videoTagView.setBackgroundImage(OSSBlurHelper.getBlurredImageUrl(OSSCDNHelper.buildImageUrl(itemView.getContext(), DisplayUtil.dpToPx(250f), DisplayUtil.dpToPx(130f), data.ossCoverUrl)));
                } else {
                    // Non-vertical videos restore the default style, undoing any vertical style
                    // left over from an earlier bind of this reused holder.
                    videoTagView.restoreStyle();
                }
                videoTagView.setVideoTitle(data.title);
                videoTagView.setOnClickListener(this);

                // Exposure tracking sends the show id, or an empty string when there is no show,
                // along with the video id, show title and cell position.
                FilmDetailUTHelper.exposePreview(videoTagView, FilmDetailVideoAndPhotoItem.this.data != null ? FilmDetailVideoAndPhotoItem.this.data.id : "", data.id, FilmDetailVideoAndPhotoItem.this.data.title, position);

                if (videoTagView.getVideoImage() != null) {
                    // Registering here lets the shared WebpViewsHolder, which also listens to the
                    // video list's scrolling, reach this cell's view.
                    webpViewsHolder.addWebpView(videoTagView);
                }
            } else {
                IpChange ipChange2 = ipChange;
                Object[] objArr = new Object[]{this, data, Integer.valueOf(position)};
                ipChange2.ipc$dispatch("-771721252", objArr);
            }
        }

        @Override
        public void onClick(View v) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "538382657")) {
                // Sends event 12291 with the show and the video stored as the view's tag, then
                // tracks the click using the id and position kept from onBind.
                FilmDetailVideoAndPhotoItem.this.dispatchEvent(12291, FilmDetailVideoAndPhotoItem.this.data, v.getTag());
                FilmDetailUTHelper.trackPreviewClick(FilmDetailVideoAndPhotoItem.this.data.id, videoId, position);
            } else {
                ipChange.ipc$dispatch("538382657", new Object[]{this, v});
            }
        }

    }

    /**
     * Lists the show's trailer items and, when there are fewer than trailerNum, one extra "more"
     * cell at the end.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {
        private static transient IpChange $ipChange;
        private Context context;
        private ShowMo show;
        private List<TrailerItem> trailerItems;

        public PhotoAdapter(Context context, ShowMo show) {
            this.context = context;
            this.show = show;
        }

        public void setData(List<TrailerItem> data) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "-281442172")) {
                this.trailerItems = data;
            } else {
                ipChange.ipc$dispatch("-281442172", new Object[]{this, data});
            }
        }

        @Override
        public int getItemCount() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1649161240")) {
                return ((Integer) ipChange.ipc$dispatch("1649161240", new Object[]{this})).intValue();
            }
            if (DataUtil.isListEmpty(trailerItems)) {
                return 0;
            }
            // Same rule as the video list but against trailerNum: for example, 6 trailer items
            // with trailerNum 20 give 7 cells.
            return trailerItems.size() >= show.trailerNum ? trailerItems.size() : trailerItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2088854207")) {
                return ((Integer) ipChange.ipc$dispatch("2088854207", new Object[]{this, Integer.valueOf(position)})).intValue();
            }
            return trailerItems == null || trailerItems.size() <= position ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "1776201423")) {
                CommonViewHolder viewHolder = (CommonViewHolder) holder;
                if (trailerItems == null || position >= trailerItems.size()) {
                    // The "more" cell is bound with the integer 1, which MoreViewHolder reads as
                    // the trailer kind.
                    viewHolder.onBind(1, position);
                } else {
                    viewHolder.onBind(trailerItems.get(position), position);
                }
            } else {
                ipChange.ipc$dispatch("1776201423", new Object[]{this, holder, Integer.valueOf(position)});
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1003136839")) {
                return (CommonViewHolder) ipChange.ipc$dispatch("1003136839", new Object[]{this, parent, Integer.valueOf(viewType)});
            }
            // Type 0 inflates a trailer image cell; any other type inflates the shared "more" cell
            // layout.
            if (viewType == 0) {
                return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.oscar_film_detail_photo_viewholder, parent, false));
            } else {
                return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.oscar_film_detail_more_viewholder, parent, false));
            }
        }
    }

    /**
     * Binds one trailer image sized by its aspect ratio and, on click, sends the image's index in
     * the current Trailers list.
     */
    public class PhotoViewHolder extends CommonViewHolder<TrailerItem> implements View.OnClickListener {
        private static transient IpChange $ipChange;
        private int backgroundColor;
        private int itemHeight;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            itemHeight = itemView.getResources().getDimensionPixelSize(R.dimen.video_photo_height);
            // The background color is read once per holder and applied on every bind.
            backgroundColor = itemView.getResources().getColor(R.color.common_text_color15);
        }

        @Override
        public void onBind(TrailerItem data, int position) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1712269571")) {
                ipChange.ipc$dispatch("-1712269571", new Object[]{this, data, Integer.valueOf(position)});
                return;
            }
            ImageTagViewWithRadius imageView = this.findViewById(R.id.image_tag_view);
            // The tag is the item's index in the current Trailers list; indexOf returns the first
            // match, or -1 when the item is not in that list, and the tag falls back to 0 when
            // there are no trailers.
            if (FilmDetailVideoAndPhotoItem.this.trailers == null || DataUtil.isListEmpty(FilmDetailVideoAndPhotoItem.this.trailers.trailerItemList)) {
                imageView.setTag(0);
            } else {
                imageView.setTag(FilmDetailVideoAndPhotoItem.this.trailers.trailerItemList.indexOf(data));
            }
            if (imageView.getImageView() != null) {
                // The name setCanPaly is used as it stands; it is called only when the tag view
                // has an inner image view.
                imageView.getImageView().setCanPaly(true);
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            // Height is fixed and width follows the item's ratio; a ratio of 0 falls back to
            // 16/10.5, about 1.524. Example: itemHeight 200px and ratio 0 give width (int) 304.76,
            // which is 304px.
            float ratio = data.getRatio();
            if (ratio == 0f) {
                ratio = 16 * 1f / 10.5f;
            }
            layoutParams.width = (int) (itemHeight * ratio);
            layoutParams.height = itemHeight;
            // 添加图片间距
            layoutParams.rightMargin = (int) (DisplayUtil.dpToPxFloat(3f));
            imageView.setLayoutParams(layoutParams);
            String url = data.getImageUrl();
            imageView.setImageUrl(url);
            imageView.setBackgroundColor(backgroundColor);
            imageView.setOnClickListener(this);

            // Exposure tracking sends the show id, or an empty string when there is no show, along
            // with the cell position and image URL.
            FilmDetailUTHelper.exposeTrailer(imageView, FilmDetailVideoAndPhotoItem.this.data == null ? ""
                    : FilmDetailVideoAndPhotoItem.this.data.id, position, url);
        }

        @Override
        public void onClick(View v) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "-1232787912")) {
                // The tag set in onBind is unboxed to an int, so onClick depends on onBind having
                // stored an Integer on this view.
                int trailerIndex = (int) v.getTag();
                // Event 12293 carries the show and that trailer index.
                FilmDetailVideoAndPhotoItem.this.dispatchEvent(12293, FilmDetailVideoAndPhotoItem.this.data, trailerIndex);
            } else {
                ipChange.ipc$dispatch("-1232787912", new Object[]{this, v});
            }
        }
    }

    /**
     * Shared "see all" cell for both strips; the Integer it binds is 0 for videos and 1 for
     * trailers.
     */
    public class MoreViewHolder extends CommonViewHolder<Integer> implements View.OnClickListener {
        private static transient IpChange $ipChange;

        public MoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Integer data, int position) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "-1679043836")) {
                // The kind is stored on the item view so onClick can read it later; the click
                // listener is set before the null check below, so the cell stays clickable even
                // without show data.
                itemView.setTag(data);
                itemView.setOnClickListener(this);
                TextView textView = findViewById(R.id.more_text_view);
                if (FilmDetailVideoAndPhotoItem.this.data == null) {
                    return;
                }
                // Text is picked by kind: 0 shows the all-videos string with previewNum, 1 shows
                // the all-photos string with trailerNum; any other value leaves the text
                // unchanged.
                if (data == 0) {
                    textView.setText(itemView.getResources().getString(R.string.film_detail_all_video, FilmDetailVideoAndPhotoItem.this.data.previewNum));
                } else if (data == 1) {
                    textView.setText(itemView.getResources().getString(R.string.film_detail_all_photo, FilmDetailVideoAndPhotoItem.this.data.trailerNum));
                }
            } else {
                ipChange.ipc$dispatch("-1679043836", new Object[]{this, data, Integer.valueOf(position)});
            }
        }

        @Override
        public void onClick(View v) {
            IpChange ipChange = $ipChange;
            if (!AndroidInstantRuntime.support(ipChange, "1068276805")) {
                // For kind 0 the cell sends onEvent(12291) and tracks an all-preview click with
                // false; for kind 1 it tracks an all-trailers click with false and sends event
                // 12289 with the show and 2.
                int type = (int) itemView.getTag();
                if (type == 0) {
                    onEvent(12291);
                    FilmDetailUTHelper.trackAllPreviewClick(FilmDetailVideoAndPhotoItem.this.data.id, false);
                } else if (type == 1) {
                    FilmDetailUTHelper.trackAllTrailersClick(FilmDetailVideoAndPhotoItem.this.data.id, false);
                    FilmDetailVideoAndPhotoItem.this.dispatchEvent(12289, FilmDetailVideoAndPhotoItem.this.data, 2);
                }
            } else {
                ipChange.ipc$dispatch("1068276805", new Object[]{this, v});
            }
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "326857891")) {
            return ((Integer) ipChange.ipc$dispatch("326857891", new Object[]{this})).intValue();
        }
        // The block's position among the film-detail blocks comes from BlockOrder.posterOrder.
        return BlockOrder.posterOrder;
    }

    @Override
    public void updateData(ShowMo data) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "38626427")) {
            // Only delegates to the superclass; the content hash is not reset here, so the next
            // bind still compares against the last bound fingerprint.
            super.updateData(data);
        } else {
            ipChange.ipc$dispatch("38626427", new Object[]{this, data});
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1900595334")) {
            return ((Integer) ipChange.ipc$dispatch("-1900595334", new Object[]{this})).intValue();
        }
        // Layout of the whole block; ViewHolder finds both lists, titles, counts and dividers
        // inside it.
        return R.layout.oscar_film_detail_video_and_photo_block;
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1300812679")) {
            ipChange.ipc$dispatch("-1300812679", new Object[]{this, v});
            return;
        }
        // The video header sends event 12305 with the first video, or the second one when the
        // first reports isLongVideo and at least two exist; nothing is sent when the show or its
        // video list is missing or empty.
        if (v.getId() == R.id.ll_video_number) {
            if (!(data == null || DataUtil.isListEmpty(data.getVideoList()) || data.getVideoList().size() <= 0)) {
                SmartVideoMo smartVideoMo = data.getVideoList().get(0);
                if (smartVideoMo.isLongVideo() && data.getVideoList().size() > 1) {
                    smartVideoMo = data.getVideoList().get(1);
                }
                dispatchEvent(12305, data, smartVideoMo);
                // Header clicks pass true to the tracking helpers, while the "more" cells inside
                // the strips pass false.
                FilmDetailUTHelper.trackAllPreviewClick(data.id, true);
            }
        } else if (v.getId() == R.id.ll_photo_number) {
            // The trailer header sends event 12289 with the show and 1, where the "more" cell
            // sends 2 for the same event.
            dispatchEvent(12289, data, 1);
            FilmDetailUTHelper.trackAllTrailersClick(data.id, true);
        }
    }
}
