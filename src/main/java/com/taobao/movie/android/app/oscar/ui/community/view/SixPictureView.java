/*
 * Shows a discussion's pictures as a grid of at most six cells when filled through setData, and
 * puts a "+N" mask on the sixth cell when the model holds more. setData trims the model's image
 * list, records the hidden count on the sixth Image, sets this view's width from the screen width,
 * and hands the list, a one-third cell width and the click listener to SixPictureAdapter. The
 * six-column GridLayoutManager reads the view's list through getSixPicUrls for span sizes, while
 * the adapter's list gives the item count; setData sets both to the same list. Each method first
 * offers its call to the ISurgeon flag through InstrumentAPI.support and skips its body when the
 * call is taken.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;

public class SixPictureView extends RecyclerView {
    private static transient ISurgeon $surgeonFlag;
    public static final int TAG_PIC_DATA = R.id.tag_pic_data;
    private DiscussionMo mDiscussionMo;
    private GridLayoutManager mGridLayoutManager;
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;
    /**
     * Image list after trimming to six, read by the span lookup and getImageSize; it is null until
     * the first setData with a non-empty list.
     */
    private List<Image> mSixPicUrls;
    private SixPictureAdapter mSixPictureAdapter;
    /**
     * allWidth is written to this view's layout params, and everyThreeArea is the cell side passed
     * to the adapter; setData recomputes both on each call.
     */
    private int allWidth = 0;
    private int everyThreeArea = 0;
    private int mSquareItenWidth = 0;

    /**
     * Static accessor the span lookup uses to read the current list.
     */
    static List<Image> getSixPicUrls(SixPictureView sixPictureView) {
        return sixPictureView.mSixPicUrls;
    }

    public SixPictureView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Reached through the three-argument constructor, so every instance gets its adapter, six-span
     * layout manager, span lookup and 1.5 dp spacing before setData runs.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        setFocusableInTouchMode(false);
        requestFocus();
        setNestedScrollingEnabled(false);
        SixPictureAdapter sixPictureAdapter = new SixPictureAdapter(getContext());
        this.mSixPictureAdapter = sixPictureAdapter;
        setAdapter(sixPictureAdapter);
        // Six spans allow three cells of span 2 or two cells of span 3 per row, and a lone picture
        // of span 6 fills the row.
        this.mGridLayoutManager = new GridLayoutManager(getContext(), 6);
        this.mGridLayoutManager.setSmoothScrollbarEnabled(false);
        setLayoutManager(this.mGridLayoutManager);
        this.mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private static transient ISurgeon $surgeonFlag;

            // six-column grid: a single picture fills the row, four pictures form a 2x2 grid, otherwise 3 per row
            @Override
            public int getSpanSize(int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, i});
                }
                // Before any list is set, every item spans the whole row. The span depends only on
                // the list size, so every item in one grid gets the same span.
                if (CollectionUtils6.isEmpty(getSixPicUrls(SixPictureView.this))) {
                    return 6;
                }
                int size = getSixPicUrls(SixPictureView.this).size();
                if (size == 1) {
                    return 6;
                }
                if (size == 4) {
                    return 3;
                }
                return 2;
            }
        });
        addItemDecoration(new RecyclerView.ItemDecoration() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
                    return;
                }
                super.getItemOffsets(rect, view, recyclerView, state);
                // 1.5 dp on each side gives every cell 3 dp of horizontal inset, so setData adds
                // 3, 6 or 9 dp to the width for one, two or three cells per row.
                rect.top = (int) DensityUtil4.dp2px(1.5f);
                rect.bottom = (int) DensityUtil4.dp2px(1.5f);
                rect.left = (int) DensityUtil4.dp2px(1.5f);
                rect.right = (int) DensityUtil4.dp2px(1.5f);
            }
        });
    }

    /**
     * Returns the size of the list kept by setData, which is at most six when set there.
     */
    public int getImageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return CollectionUtils6.size(this.mSixPicUrls);
    }

    /**
     * The view must already have layout params, because the width is written straight into
     * getLayoutParams(). A null or empty model leaves the view and fields as they were. Otherwise
     * the list is trimmed, the sizes are computed, the adapter is refreshed and a layout pass is
     * requested.
     */
    public void setData(RecyclerView.RecycledViewPool recycledViewPool, DiscussionMo discussionMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, recycledViewPool, discussionMo, onItemEventListener});
            return;
        }
        // A shared pool lets cells be reused across grids; a null pool keeps the current one.
        if (recycledViewPool != null) {
            setRecycledViewPool(recycledViewPool);
        }
        if (discussionMo != null && !CollectionUtils6.isEmpty(discussionMo.imageList)) {
            this.mDiscussionMo = discussionMo;
            int size = discussionMo.imageList.size();
            if (size > 6) {
                // only six pictures are shown; the last one carries the count of the hidden rest
                discussionMo.imageList = this.mDiscussionMo.imageList.subList(0, 6);
                // restImageNum is set on the shared Image object, so the caller's model carries it
                // too; e.g. ten images keep entries 0 to 5 and the sixth gets 4.
                this.mDiscussionMo.imageList.get(5).restImageNum = size - 6;
            }
            this.mSixPicUrls = discussionMo.imageList;
            this.mOnItemEventListener = onItemEventListener;
            int size2 = this.mSixPicUrls.size();
            // One third of the screen width less dp2px(60) and dp2px(9); e.g. 1080, 180 and 27
            // give (1080 - 207) / 3 = 291.
            int i = (int) (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(60.0f) - DensityUtil4.dp2px(9.0f)) / 3;
            this.everyThreeArea = i;
            // Widths include the 3 dp inset per cell. With 291, dp2px(3) = 9, dp2px(6) = 18 and
            // dp2px(9) = 27, one picture gives 582 + 9 = 591, four give 600, and other counts give
            // 900.
            if (size2 == 1) {
                this.allWidth = (int) (((float) (i * 2)) + DensityUtil4.dp2px(3.0f));
            } else if (size2 == 4) {
                this.allWidth = (int) (((float) (i * 2)) + DensityUtil4.dp2px(6.0f));
            } else {
                this.allWidth = (int) (((float) (i * 3)) + DensityUtil4.dp2px(9.0f));
            }
            getLayoutParams().width = this.allWidth;
            // everyThreeArea goes to the adapter as the square width, which the adapter doubles
            // for a lone picture so that it fills the 591 width above.
            this.mSixPictureAdapter.updateData(this.mDiscussionMo, this.mSixPicUrls, this.everyThreeArea, this.mOnItemEventListener);
            // A layout pass is requested because only a field of the existing layout params was
            // changed, and that alone does not trigger a new measure.
            requestLayout();
        }
    }

    public SixPictureView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SixPictureView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * Binds the image list as squares of squareWidth, or as one square of twice that for a lone
     * picture. Its model, list and listener are set only through updateData.
     */
    public static class SixPictureAdapter extends RecyclerView.Adapter {
        private static transient ISurgeon $surgeonFlag;
        private List<Image> images;
        private DiscussionMo mDiscussionMo;
        private RecyclerExtDataItem.OnItemEventListener onItemEventListener;
        private int squareWidth = 0;

        /**
         * Static accessors that return the stored model and listener unchanged.
         */
        static DiscussionMo getDiscussionMo(SixPictureAdapter sixPictureAdapter) {
            return sixPictureAdapter.mDiscussionMo;
        }

        static RecyclerExtDataItem.OnItemEventListener getOnItemEventListener(SixPictureAdapter sixPictureAdapter) {
            return sixPictureAdapter.onItemEventListener;
        }

        private Context mContext;

        public SixPictureAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * The listener is replaced before the empty check, so an empty list still changes it; an
         * empty list also zeroes squareWidth, keeps the old images and posts no refresh. No
         * trimming happens here, so the caller decides how many cells appear.
         */
        public void updateData(DiscussionMo discussionMo, List<Image> list, int i, RecyclerExtDataItem.OnItemEventListener onItemEventListener2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, discussionMo, list, Integer.valueOf(i), onItemEventListener2});
                return;
            }
            this.onItemEventListener = onItemEventListener2;
            if (CollectionUtils6.isEmpty(list)) {
                this.squareWidth = 0;
                return;
            }
            this.mDiscussionMo = discussionMo;
            this.images = list;
            this.squareWidth = i;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero for a null or empty list, otherwise the full list size.
            ISurgeon surgeon = $surgeonFlag;
            int i = 0;
            if (InstrumentAPI.support(surgeon, "4")) {
                return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
            }
            if (!CollectionUtils6.isEmpty(this.images)) {
                i = this.images.size();
            }
            return i;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SixPictureViewHolder sixPictureViewHolder = (SixPictureViewHolder) viewHolder;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, sixPictureViewHolder, Integer.valueOf(i)});
            } else if (sixPictureViewHolder != null && !CollectionUtils6.isEmpty(this.images) && this.images.get(i) != null) {
                Image image = this.images.get(i);
                int size = this.images.size();
                ViewGroup.LayoutParams layoutParams = sixPictureViewHolder.picImage.getLayoutParams();
                // Sizes are set on every bind because holders are reused; e.g. with squareWidth
                // 291 a lone picture becomes 582 x 582 and any other picture is 291 x 291.
                if (size == 1) {
                    int i2 = this.squareWidth * 2;
                    layoutParams.width = i2;
                    layoutParams.height = i2;
                } else {
                    int i3 = this.squareWidth;
                    layoutParams.width = i3;
                    layoutParams.height = i3;
                }
                // Type 3 shows the GIF tag and type 2 the other text label; any other type hides a
                // tag left on a reused cell.
                if (image.type == 3) {
                    sixPictureViewHolder.tagText.setVisibility(View.VISIBLE);
                    sixPictureViewHolder.tagText.setText("GIF");
                } else if (image.type == 2) {
                    sixPictureViewHolder.tagText.setVisibility(View.VISIBLE);
                    sixPictureViewHolder.tagText.setText("长图");
                } else {
                    sixPictureViewHolder.tagText.setVisibility(View.GONE);
                }
                // Each bind attaches a new listener built from this adapter and the current
                // position.
                sixPictureViewHolder.picImage.setOnClickListener(new SixPictureItemClickListener(this, i));
                // The type 2 URL is requested with the width and height set above, so the sizing
                // step must come first; other types load image.url directly.
                if (image.type == 2) {
                    String imageUrlWithInfo = CDNHelper.getInstance().getImageUrlWithInfo(this.mContext, layoutParams.width, layoutParams.height, image.url, true, "xz");
                    sixPictureViewHolder.picImage.setUrl(imageUrlWithInfo);
                } else {
                    sixPictureViewHolder.picImage.setUrl(image.url);
                }
                // Stores the bound Image on the view under TAG_PIC_DATA, then resets both autoplay
                // flags to false.
                sixPictureViewHolder.picImage.setTag(SixPictureView.TAG_PIC_DATA, image);
                sixPictureViewHolder.picImage.setAutoPlay(false);
                sixPictureViewHolder.picImage.setWifiAutoPlay(false);
                // The mask is sized to one squareWidth cell and shows "+" followed by the hidden
                // count, e.g. "+4". Without a count, both views are hidden so that a reused cell
                // drops an earlier mask.
                if (image.restImageNum > 0) {
                    ViewGroup.LayoutParams layoutParams2 = sixPictureViewHolder.restMask.getLayoutParams();
                    layoutParams2.height = this.squareWidth;
                    layoutParams2.width = this.squareWidth;
                    sixPictureViewHolder.restMask.setLayoutParams(layoutParams2);
                    sixPictureViewHolder.restMask.setVisibility(View.VISIBLE);
                    sixPictureViewHolder.restNumText.setVisibility(View.VISIBLE);
                    sixPictureViewHolder.restNumText.setText(StringBuilderUtil2.createBuilder("+").append(image.restImageNum).toString());
                } else {
                    sixPictureViewHolder.restMask.setVisibility(View.GONE);
                    sixPictureViewHolder.restNumText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (SixPictureViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // Inflated with a null root, so the layout_ attributes of the item's root are not
            // applied here.
            View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.six_picture_item, (ViewGroup) null);
            return new SixPictureViewHolder(inflate);
        }
    }

    /**
     * Finds the picture, tag, mask and count views by id in the item layout; the picture and tag
     * use the same ids as the nine-picture cell.
     */
    private static class SixPictureViewHolder extends RecyclerView.ViewHolder {
        public TppAnimImageView picImage;
        public View restMask;
        public TextView restNumText;
        public TextView tagText;

        public SixPictureViewHolder(View view) {
            super(view);
            this.picImage = view.findViewById(R.id.nine_pic_item);
            this.tagText = view.findViewById(R.id.nine_pic_item_tag);
            this.restMask = view.findViewById(R.id.image_mask);
            this.restNumText = view.findViewById(R.id.tv_img_num);
        }
    }
}
