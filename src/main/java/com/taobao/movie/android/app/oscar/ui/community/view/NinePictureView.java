/*
 * Shows a discussion's pictures, up to nine, as a grid inside a RecyclerView. setData trims the
 * model's image list, sets this view's own width from the screen width, and passes the list, a
 * cell width and the click listener to NiePictureAdapter, which sizes and loads each cell on bind.
 * The six-column GridLayoutManager reads the view's list through getNinePicUrls for span sizes,
 * while the adapter's own list gives the item count; setData sets both to the same list. Each
 * method first asks InstrumentAPI.support whether the ISurgeon flag takes the call for its key,
 * and if so it forwards the arguments and skips its own body.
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

public class NinePictureView extends RecyclerView {
    private static transient ISurgeon $surgeonFlag;
    public static final int TAG_PIC_DATA = R.id.tag_pic_data;
    private DiscussionMo mDiscussionMo;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Image list after trimming to nine, read by the span lookup; it stays null until the first
     * setData with a non-empty list.
     */
    private List<Image> mNinePicUrls;
    private NiePictureAdapter mNiePictureAdapter;
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener;
    /**
     * allWidth is written to this view's layout params, everyThreeArea is one third of the usable
     * screen width, and mSquareItenWidth is the cell size handed to the adapter; setData
     * recomputes all three on each call.
     */
    private int allWidth = 0;
    private int everyThreeArea = 0;
    private int mSquareItenWidth = 0;

    public NinePictureView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Reached through the three-argument constructor, which the other two chain to, so every
     * instance gets its adapter, layout manager, span lookup and spacing before setData runs.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Touch-mode focus is turned off before requestFocus, and nested scrolling is disabled so
        // the grid does not dispatch nested scrolls to an enclosing scrolling parent.
        setFocusableInTouchMode(false);
        requestFocus();
        setNestedScrollingEnabled(false);
        NiePictureAdapter niePictureAdapter = new NiePictureAdapter(getContext());
        this.mNiePictureAdapter = niePictureAdapter;
        setAdapter(niePictureAdapter);
        // Six spans let a row hold three cells of span 2 or two cells of span 3; a lone picture
        // takes span 4, which leaves two columns empty.
        this.mGridLayoutManager = new GridLayoutManager(getContext(), 6);
        this.mGridLayoutManager.setSmoothScrollbarEnabled(false);
        setLayoutManager(this.mGridLayoutManager);
        this.mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private static transient ISurgeon $surgeonFlag;

            // six-column grid: a single picture takes 4 columns, four pictures form a 2x2 grid, otherwise 3 per row
            @Override
            public int getSpanSize(int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, i});
                }
                // With no list yet, every item spans the full row of six. The span depends only on
                // the list size, so every item in one grid gets the same span.
                if (CollectionUtils6.isEmpty(getNinePicUrls(NinePictureView.this))) {
                    return 6;
                }
                int size = getNinePicUrls(NinePictureView.this).size();
                if (size == 1) {
                    return 4;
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
                // Each side gets 1.5 dp, so every cell carries 3 dp of horizontal inset and
                // neighbours sit 3 dp apart. setData adds this inset back when it computes the
                // view width.
                rect.top = (int) DensityUtil4.dp2px(1.5f);
                rect.bottom = (int) DensityUtil4.dp2px(1.5f);
                rect.left = (int) DensityUtil4.dp2px(1.5f);
                rect.right = (int) DensityUtil4.dp2px(1.5f);
            }
        });
    }

    /**
     * The view must already have layout params, because the width is written straight into
     * getLayoutParams(). A null or empty model hides the view and leaves earlier fields untouched.
     * Otherwise the list is trimmed, the sizes are computed and the adapter is refreshed.
     */
    public void setData(RecyclerView.RecycledViewPool recycledViewPool, DiscussionMo discussionMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, recycledViewPool, discussionMo, onItemEventListener});
            return;
        }
        // A pool shared by several grids lets their cells be reused across them; a null pool keeps
        // the current one.
        if (recycledViewPool != null) {
            setRecycledViewPool(recycledViewPool);
        }
        if (discussionMo == null || CollectionUtils6.isEmpty(discussionMo.imageList)) {
            setVisibility(GONE);
        } else {
            this.mDiscussionMo = discussionMo;
            // Reassigns the caller's imageList to a subList view of its first nine entries, so the
            // model itself is trimmed; e.g. twelve images become entries 0 to 8.
            if (this.mDiscussionMo.imageList.size() > 9) {
                discussionMo.imageList = this.mDiscussionMo.imageList.subList(0, 9);
            }
            this.mNinePicUrls = discussionMo.imageList;
            this.mOnItemEventListener = onItemEventListener;
            int size = this.mNinePicUrls.size();
            // One third of the screen width less dp2px(36); e.g. getScreenWidth() = 1080 and
            // dp2px(36) = 108 give (1080 - 108) / 3 = 324.
            int i = (int) (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(36.0f)) / 3;
            this.everyThreeArea = i;
            // The added 6 or 9 dp matches the 3 dp inset of two or three cells per row. With 324
            // and dp2px(6) = 18, four pictures give 666; with dp2px(9) = 27, any other count gives
            // 999.
            if (size == 4) {
                this.allWidth = (int) (((float) (i * 2)) + DensityUtil4.dp2px(6.0f));
            } else {
                this.allWidth = (int) (((float) (i * 3)) + DensityUtil4.dp2px(9.0f));
            }
            getLayoutParams().width = this.allWidth;
            int i2 = this.everyThreeArea;
            // One picture gets two thirds plus 3 dp, e.g. 648 + 9 = 657 with dp2px(3) = 9; every
            // other count gets one third. onBindViewHolder uses this value as the longer side of a
            // lone picture.
            if (size == 1) {
                this.mSquareItenWidth = (int) (((float) (i2 * 2)) + DensityUtil4.dp2px(3.0f));
            } else if (size == 2 || size == 4) {
                this.mSquareItenWidth = i2;
            } else {
                this.mSquareItenWidth = i2;
            }
            this.mNiePictureAdapter.updateData(this.mDiscussionMo, this.mNinePicUrls, this.mSquareItenWidth, this.mOnItemEventListener);
        }
    }

    public NinePictureView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NinePictureView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    static List<Image> getNinePicUrls(NinePictureView view) {
        return view.mNinePicUrls;
    }

    /**
     * Binds the image list to cells sized from squareWidth. It keeps its own references to the
     * model, list and listener, and only updateData sets them.
     */
    public static class NiePictureAdapter extends RecyclerView.Adapter {
        private static transient ISurgeon $surgeonFlag;
        private List<Image> images;
        private DiscussionMo mDiscussionMo;
        private RecyclerExtDataItem.OnItemEventListener onItemEventListener;
        private int squareWidth = 0;

        /**
         * Static accessors that return the stored model and listener as they are, with no checks.
         */
        static DiscussionMo getDiscussionMo(NiePictureAdapter niePictureAdapter) {
            return niePictureAdapter.mDiscussionMo;
        }

        static RecyclerExtDataItem.OnItemEventListener getOnItemEventListener(NiePictureAdapter niePictureAdapter) {
            return niePictureAdapter.onItemEventListener;
        }

        private Context mContext;

        public NiePictureAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * The listener is replaced before the empty check, so an empty list still changes it. An
         * empty list also zeroes squareWidth, keeps the old images and posts no refresh. A longer
         * list is cut to a subList view of its first nine, then notifyDataSetChanged rebinds every
         * cell.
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
            if (list.size() > 9) {
                list = list.subList(0, 9);
            }
            this.mDiscussionMo = discussionMo;
            this.images = list;
            this.squareWidth = i;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero for a null or empty list, else the list size, which is at most nine once
            // updateData has run.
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
            NinePictureViewHolder ninePictureViewHolder = (NinePictureViewHolder) viewHolder;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, ninePictureViewHolder, Integer.valueOf(i)});
            } else if (ninePictureViewHolder != null && !CollectionUtils6.isEmpty(this.images) && this.images.get(i) != null) {
                Image image = this.images.get(i);
                int size = this.images.size();
                ViewGroup.LayoutParams layoutParams = ninePictureViewHolder.picImage.getLayoutParams();
                // Cell size is set again on every bind because holders are reused. With several
                // pictures each cell is a squareWidth square, and a lone picture is fitted to its
                // aspect ratio.
                if (size == 1) {
                    double d = image.height;
                    // A picture with a non-positive height or width falls back to a squareWidth
                    // square.
                    if (d > 0.0d) {
                        double d2 = image.width;
                        if (d2 > 0.0d) {
                            // a single picture keeps its aspect ratio, capped at 1.34
                            if (d >= d2) {
                                // For a tall or square picture, height takes squareWidth and width
                                // shrinks by the ratio. 1.340000033378601 is the double value of
                                // the float 1.34f, so this test matches the divisor used below.
                                layoutParams.height = this.squareWidth;
                                double d3 = d / d2;
                                if (d3 > 1.340000033378601d) {
                                    // Past the cap, width stays at squareWidth / 1.34; e.g. 657
                                    // and a 1000 wide, 2000 tall picture give 490.
                                    layoutParams.width = (int) (((float) this.squareWidth) / 1.34f);
                                } else {
                                    // Within the cap, both dimensions are cut to int before
                                    // scaling; e.g. 657 * 1000 / 1200 = 547 for a 1000 wide, 1200
                                    // tall picture.
                                    layoutParams.width = this.squareWidth * ((int) d2) / ((int) d);
                                }
                            } else {
                                // A wide picture follows the same rule with width and height
                                // swapped, so 2000 x 1000 with 657 becomes 657 wide and 490 tall.
                                layoutParams.width = this.squareWidth;
                                double d4 = d2 / d;
                                if (d4 > 1.340000033378601d) {
                                    layoutParams.height = (int) (((float) this.squareWidth) / 1.34f);
                                } else {
                                    layoutParams.height = this.squareWidth * ((int) d) / ((int) d2);
                                }
                            }
                        } else {
                            int i3 = this.squareWidth;
                            layoutParams.width = i3;
                            layoutParams.height = i3;
                        }
                    } else {
                        int i2 = this.squareWidth;
                        layoutParams.width = i2;
                        layoutParams.height = i2;
                    }
                } else {
                    int i4 = this.squareWidth;
                    layoutParams.width = i4;
                    layoutParams.height = i4;
                }
                // Type 3 shows the GIF tag and type 2 the other text label; any other type hides
                // the tag, which a recycled cell may still be showing.
                if (image.type == 3) {
                    ninePictureViewHolder.tagText.setVisibility(View.VISIBLE);
                    ninePictureViewHolder.tagText.setText("GIF");
                } else if (image.type == 2) {
                    ninePictureViewHolder.tagText.setVisibility(View.VISIBLE);
                    ninePictureViewHolder.tagText.setText("长图");
                } else {
                    ninePictureViewHolder.tagText.setVisibility(View.GONE);
                }
                // A new listener built from this adapter and the position replaces the one left on
                // a reused cell.
                ninePictureViewHolder.picImage.setOnClickListener(new NinePictureItemClickListener(this, i));
                // For type 2, the URL is requested from CDNHelper with the width and height just
                // set, so sizing has to run before this step; other types load image.url as is.
                if (image.type == 2) {
                    String imageUrlWithInfo = CDNHelper.getInstance().getImageUrlWithInfo(this.mContext, layoutParams.width, layoutParams.height, image.url, true, "xz");
                    ninePictureViewHolder.picImage.setUrl(imageUrlWithInfo);
                } else {
                    ninePictureViewHolder.picImage.setUrl(image.url);
                }
                // The Image is stored on the view under TAG_PIC_DATA so that code receiving the
                // view can read the bound picture. Both autoplay flags are then reset to false on
                // every bind.
                ninePictureViewHolder.picImage.setTag(NinePictureView.TAG_PIC_DATA, image);
                ninePictureViewHolder.picImage.setAutoPlay(false);
                ninePictureViewHolder.picImage.setWifiAutoPlay(false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (NinePictureViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // Inflating with a null root means the layout_ attributes of the item's root are not
            // applied here.
            View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.nine_picture_item, (ViewGroup) null);
            return new NinePictureViewHolder(inflate);
        }
    }

    /**
     * Holds the picture and tag views, found by id in the item layout.
     */
    private static class NinePictureViewHolder extends RecyclerView.ViewHolder {
        public TppAnimImageView picImage;
        public TextView tagText;

        public NinePictureViewHolder(View view) {
            super(view);
            this.picImage = view.findViewById(R.id.nine_pic_item);
            this.tagText = view.findViewById(R.id.nine_pic_item_tag);
        }
    }
}
