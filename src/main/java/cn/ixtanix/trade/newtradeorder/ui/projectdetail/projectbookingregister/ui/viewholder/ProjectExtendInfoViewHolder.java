/*
 * Binds one parsed rich-text item from a project's extended introduction into a RecyclerView row,
 * showing it as styled text, a single scaled image, or a long image split into stacked fragments.
 * handleView stores the item, its position and the list size, then displayItem chooses a branch by
 * the item's type. Both the text and image branches call setItemPadding, which sets the row's top
 * and bottom padding from its position and, through the helper, the previous item's type. Image
 * loads cancel any request tagged on the view, resize it to the screen width minus 21dp per side,
 * and enable clicks once a resource arrives.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.ui.viewholder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners.OnExtendInfoImageItemClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.pictures.moimage.ImgResExtraInfo;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.taobao.phenix.animate.AnimatedImageDrawable;

import unnamed.DensityUtil2;
import unnamed.ImageLoader;
import unnamed.LongImageUtil;
import unnamed.ProjectExtendInfoHelper;

/**
 * Each method first checks InstrumentAPI against the static ISurgeon field and, when support is
 * reported for the method's key, hands the call with its arguments to that ISurgeon and skips its
 * own body.
 */
public class ProjectExtendInfoViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Current item bound to this row; every display and padding step reads it, and the image click
     * listeners read it at click time, so a click reports whichever item the holder is bound to
     * then.
     */
    private HtmlParserManager.HtmlItem mConvertedItem;
    private Context mContext;
    private LinearLayout mExtendImageLayout;
    private RoundImageView mIvExtendImage;
    private FrameLayout mLvProjectExtendInfo;
    /**
     * Total item count and this item's index, both copied from the data holder in handleView and
     * used only to pick padding.
     */
    private int mItemNum;
    private int mPosition;
    private OnExtendInfoImageItemClickListener mOnExtendInfoImageItemClickListener;
    /**
     * Taken from the click listener in handleView and queried for the previous item's type when
     * computing top padding.
     */
    private ProjectExtendInfoHelper mProjectExtendInfoHelper;
    private TextView mTvExtendText;
    private final int IMAGE_PADDING_LEFT = 21;

    public ProjectExtendInfoViewHolder(Context context, ViewGroup parent, OnExtendInfoImageItemClickListener listener) {
        // The inflated root is later cast to FrameLayout, so the layout's root must be a
        // FrameLayout.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_detail_introduce_item_layout, parent, false));
        this.mContext = context;
        this.mOnExtendInfoImageItemClickListener = listener;
        this.mTvExtendText = (TextView) this.itemView.findViewById(R.id.project_item_detail_intro_text_tv);
        // LinkMovementMethod lets clickable spans in the parsed text receive taps.
        this.mTvExtendText.setMovementMethod(LinkMovementMethod.getInstance());
        this.mIvExtendImage = (RoundImageView) this.itemView.findViewById(R.id.project_item_detail_intro_image_iv);
        // Single images are drawn without rounded corners.
        this.mIvExtendImage.setBorderRadius(0);
        this.mExtendImageLayout = (LinearLayout) this.itemView.findViewById(R.id.rich_text_image_ll);
        // Same object as itemView; all padding changes apply to the whole row and keep its left
        // and right padding.
        this.mLvProjectExtendInfo = (FrameLayout) this.itemView;
    }

    /**
     * Loads a whole image into the given view, with the same drawable as placeholder and on error,
     * and stores the loader as the view's tag so the next bind can cancel it.
     */
    private void loadImage(ImageView image, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, image, str});
        } else if (image != null) {
            // cancel the request still bound to this view
            if (image.getTag() instanceof ImageLoader) {
                ((ImageLoader) image.getTag()).cancel();
            }
            // screen width minus the horizontal padding on both sides
            int width = DisplayMetrics.getwidthPixels(this.mContext.getResources().getDisplayMetrics()) - (DensityUtil2.dpToPx(this.mContext, 21.0f) * 2);
            // The width is computed once before the load and captured by the listener, so a later
            // rotation does not change it for this request.
            ImageLoader imageLoader = ImageLoader.create();
            imageLoader.load(str).placeholder(R.drawable.project_default_image_bg).error(R.drawable.project_default_image_bg).listener(new MoImageView.SimpleRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLoadFailed(@Nullable Exception e, @Nullable String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e, str})).booleanValue();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable Object obj, @Nullable String str, int i, int i2) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, obj, str, Integer.valueOf(i), Integer.valueOf(i2)})).booleanValue();
                    }
                    // Only a positive source width avoids dividing by zero; for example with a
                    // 954px target, a 600x400 result becomes 954 wide and 400 * 954 / 600 = 636
                    // high. The height is not checked here, so a zero height gives a zero-height
                    // view.
                    if (i > 0) {
                        // scale the height to keep the aspect ratio at the available width
                        ProjectExtendInfoViewHolder.this.setImageViewWidthHeight(width, (int) (((float) i2) * ((((float) width) * 1.0f) / ((float) i))));
                    }
                    Object obj2 = obj;
                    if (obj2 instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) obj2).start();
                    }
                    // The click handler is attached only after a successful load, so an image that
                    // failed stays without it.
                    image.setOnClickListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View view) {
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            } else if (ProjectExtendInfoViewHolder.this.mOnExtendInfoImageItemClickListener != null) {
                                ProjectExtendInfoViewHolder.this.mOnExtendInfoImageItemClickListener.onExtendInfoImageItemClick(view, ProjectExtendInfoViewHolder.this.mConvertedItem.getImageIndex(), ProjectExtendInfoViewHolder.this.mConvertedItem.getContent().toString());
                            }
                        }
                    });
                    return false;
                }
            }).into(image);
            // Tagging after into() means the request just started is the one cancelled if this
            // view is bound again.
            image.setTag(imageLoader);
        }
    }

    /**
     * Does nothing until handleView has stored an item.
     */
    private void displayItem() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        HtmlParserManager.HtmlItem htmlItem = this.mConvertedItem;
        if (htmlItem != null) {
            displayItemContentByType(htmlItem.getType());
        }
    }

    /**
     * Type 1 is text, type 2 is image; any other type hides the text view, the single image and
     * the fragment container (8 is View.GONE).
     */
    private void displayItemContentByType(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
        } else if (i == 1) {
            displayTextContent(this.mConvertedItem.getContent());
        } else if (i == 2) {
            displayImageContent(this.mConvertedItem);
        } else {
            this.mTvExtendText.setVisibility(8);
            this.mIvExtendImage.setVisibility(8);
            this.mExtendImageLayout.setVisibility(8);
        }
    }

    /**
     * Sets the top padding from this item's type and the previous item's type, and resets the
     * bottom padding to 0. An image after an image gets 18dp, an image after anything else 8dp,
     * text after an image 18dp, text after anything else 0; other types leave the padding
     * unchanged.
     */
    private void setCurItemTopPadding() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        int e = this.mConvertedItem.getType();
        int f = this.mProjectExtendInfoHelper.getPreviousItemType(this.mPosition);
        if (e == 2) {
            if (f == 2) {
                FrameLayout layout = this.mLvProjectExtendInfo;
                layout.setPadding(layout.getPaddingLeft(), DensityUtil2.dpToPx(this.mContext, 18.0f), this.mLvProjectExtendInfo.getPaddingRight(), 0);
                return;
            }
            FrameLayout layout2 = this.mLvProjectExtendInfo;
            layout2.setPadding(layout2.getPaddingLeft(), DensityUtil2.dpToPx(this.mContext, 8.0f), this.mLvProjectExtendInfo.getPaddingRight(), 0);
        } else if (e == 1) {
            if (f == 2) {
                FrameLayout layout3 = this.mLvProjectExtendInfo;
                layout3.setPadding(layout3.getPaddingLeft(), DensityUtil2.dpToPx(this.mContext, 18.0f), this.mLvProjectExtendInfo.getPaddingRight(), 0);
                return;
            }
            FrameLayout layout4 = this.mLvProjectExtendInfo;
            layout4.setPadding(layout4.getPaddingLeft(), 0, this.mLvProjectExtendInfo.getPaddingRight(), 0);
        }
    }

    /**
     * Chooses padding from position within mItemNum items: a sole item gets top 0 and bottom 21dp;
     * the last of several gets the top from setCurItemTopPadding and a 36dp bottom; the first gets
     * 0 and 0; any other item gets only setCurItemTopPadding. With mItemNum at 0 or below nothing
     * changes.
     */
    private void setItemPadding() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        int i = this.mItemNum;
        int dpToPx = DensityUtil2.dpToPx(this.mContext, 21.0f);
        if (i > 0) {
            if (i == 1) {
                FrameLayout layout = this.mLvProjectExtendInfo;
                layout.setPadding(layout.getPaddingLeft(), 0, this.mLvProjectExtendInfo.getPaddingRight(), dpToPx);
                return;
            }
            int i2 = this.mPosition;
            // setCurItemTopPadding must run before the bottom is set, since it writes bottom 0 and
            // this call then keeps its top value while replacing the bottom.
            if (i2 == i - 1) {
                setCurItemTopPadding();
                FrameLayout layout2 = this.mLvProjectExtendInfo;
                layout2.setPadding(layout2.getPaddingLeft(), this.mLvProjectExtendInfo.getPaddingTop(), this.mLvProjectExtendInfo.getPaddingRight(), DensityUtil2.dpToPx(this.mContext, 36.0f));
            } else if (i2 == 0) {
                FrameLayout layout3 = this.mLvProjectExtendInfo;
                layout3.setPadding(layout3.getPaddingLeft(), 0, this.mLvProjectExtendInfo.getPaddingRight(), 0);
            } else {
                setCurItemTopPadding();
            }
        }
    }

    /**
     * Hides the text view, then shows either the single image view or the fragment container
     * depending on LongImageUtil's check of the item's declared width and height.
     */
    private void displayImageContent(HtmlParserManager.HtmlItem htmlItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, htmlItem});
            return;
        }
        // Padding is set before any load, so it does not depend on when images arrive.
        setItemPadding();
        this.mTvExtendText.setVisibility(8);
        if (!LongImageUtil.isLongImage(htmlItem.getWidth(), htmlItem.getHeight())) {
            this.mIvExtendImage.setVisibility(0);
            this.mExtendImageLayout.setVisibility(8);
            loadImage(this.mIvExtendImage, htmlItem.getContent().toString());
            return;
        }
        this.mIvExtendImage.setVisibility(8);
        this.mExtendImageLayout.setVisibility(0);
        // Views recycled from an earlier bind may still hold fragments, so they are cleared before
        // new ones are added.
        this.mExtendImageLayout.removeAllViews();
        // long images are loaded as stacked fragments of 500 pixels height each
        int b = htmlItem.getHeight();
        // The count rounds up: a height of 1234 gives 1234 / 500 = 2 with remainder 234, so 3
        // fragments; a height of 1000 gives exactly 2. A height of 0 or below creates no
        // fragments.
        int i = b / 500;
        if (b % 500 > 0) {
            i++;
        }
        for (int i2 = 0; i2 < i; i2++) {
            RoundImageView roundImageView = new RoundImageView(this.mContext);
            roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundImageView.setType(1);
            roundImageView.setBorderRadius(0);
            // The background is set on the container inside the loop, so each pass repeats the
            // same call.
            this.mExtendImageLayout.setBackgroundResource(R.drawable.project_image_bg);
            this.mExtendImageLayout.addView(roundImageView);
            // Each fragment view gets its index, so the loader requests the CY500 crop for that
            // slice of the same source.
            loadImage(roundImageView, htmlItem.getContent().toString(), ImgResExtraInfo.FragmentCrop.CY500, i2);
        }
    }

    /**
     * Shows the text, hides the single image and fragment container, and applies the shared
     * padding rules.
     */
    private void displayTextContent(CharSequence spanned) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, spanned});
            return;
        }
        this.mTvExtendText.setVisibility(0);
        this.mTvExtendText.setText(spanned);
        this.mIvExtendImage.setVisibility(8);
        // getMeasuredHeight returns the value from the view's last measure pass, which may reflect
        // earlier content when the holder is reused.
        this.mConvertedItem.setTextHeight(this.mTvExtendText.getMeasuredHeight());
        setItemPadding();
        // Visibility is written again after setItemPadding, together with hiding the fragment
        // container that the earlier block leaves untouched.
        this.mTvExtendText.setVisibility(0);
        this.mIvExtendImage.setVisibility(8);
        this.mExtendImageLayout.setVisibility(8);
    }

    /**
     * Fragment variant of loadImage: it uses the loader created with a context, passes -1 for
     * width and height plus the fragment index and crop, sets no placeholder or error drawable,
     * and resizes the fragment view itself instead of mIvExtendImage.
     */
    private void loadImage(ImageView image, String str, ImgResExtraInfo.FragmentCrop fragmentCrop, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, image, str, fragmentCrop, Integer.valueOf(i)});
        } else if (image != null) {
            // cancel the request still bound to this view
            if (image.getTag() instanceof ImageLoader) {
                ((ImageLoader) image.getTag()).cancel();
            }
            // screen width minus the horizontal padding on both sides
            int width = DisplayMetrics.getwidthPixels(this.mContext.getResources().getDisplayMetrics()) - (DensityUtil2.dpToPx(this.mContext, 21.0f) * 2);
            // Fragment index and crop are packed into ImgResExtraInfo so each call fetches a
            // different slice.
            ImgResExtraInfo extraInfo = ImgResExtraInfo.forFragment(i, fragmentCrop);
            ImageLoader imageLoader = ImageLoader.create(this.mContext);
            imageLoader.load(str, -1, -1, extraInfo).listener(new MoImageView.SimpleRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLoadFailed(@Nullable Exception e, @Nullable String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e, str})).booleanValue();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable Object obj, @Nullable String str, int i, int i2) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, obj, str, Integer.valueOf(i), Integer.valueOf(i2)})).booleanValue();
                    }
                    // Both dimensions must be positive before scaling; the width is fitted to the
                    // screen width minus 42dp and the height scaled by the same ratio, so a
                    // 750x500 slice at 954px becomes 636px high.
                    if (i > 0 && i2 > 0) {
                        int i4 = (int) (((float) i2) * ((((float) width) * 1.0f) / ((float) i)));
                        image.getLayoutParams().width = width;
                        image.getLayoutParams().height = i4;
                    }
                    Object obj2 = obj;
                    if (obj2 instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) obj2).start();
                    }
                    // Every fragment gets the same handler, reporting the bound item's image index
                    // and content regardless of which slice was tapped.
                    image.setOnClickListener(new View.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(View view) {
                            ISurgeon iSurgeon = $surgeonFlag;
                            if (InstrumentAPI.support(iSurgeon, "1")) {
                                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                            } else if (ProjectExtendInfoViewHolder.this.mOnExtendInfoImageItemClickListener != null) {
                                ProjectExtendInfoViewHolder.this.mOnExtendInfoImageItemClickListener.onExtendInfoImageItemClick(view, ProjectExtendInfoViewHolder.this.mConvertedItem.getImageIndex(), ProjectExtendInfoViewHolder.this.mConvertedItem.getContent().toString());
                            }
                        }
                    });
                    return false;
                }
            }).into(image);
            // Stored so a later load into this view can cancel the request.
            image.setTag(imageLoader);
        }
    }

    /**
     * Writes the values straight into mIvExtendImage's layout params; it is only called from the
     * single-image load path.
     */
    private void setImageViewWidthHeight(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        this.mIvExtendImage.getLayoutParams().width = i;
        this.mIvExtendImage.getLayoutParams().height = i2;
    }

    /**
     * Entry point per bind; a null holder leaves the row showing whatever it showed before.
     */
    public void handleView(ProjectDataHolder projectDataHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, projectDataHolder});
        } else if (projectDataHolder != null) {
            this.mConvertedItem = projectDataHolder.getConvertedItem();
            this.mPosition = projectDataHolder.getConvertedItemPosition();
            // Position, size and helper must be set before displayItem, because the padding rules
            // read them.
            this.mProjectExtendInfoHelper = this.mOnExtendInfoImageItemClickListener.getProjectExtendInfoManager();
            this.mItemNum = projectDataHolder.getConvertedItemSize();
            displayItem();
        }
    }
}
