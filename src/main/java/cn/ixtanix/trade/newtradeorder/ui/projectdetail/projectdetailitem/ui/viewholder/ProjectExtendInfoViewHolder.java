/*
 * Binds one parsed rich-text entry of a project's description into a list row, showing it as text,
 * as one image, or as a stack of image slices. handleView copies the entry, its position and the
 * list size from the ProjectDataHolder into fields, and then displayItem picks the branch by the
 * entry's type. Those fields must be set first, because the display methods and the asynchronous
 * load callbacks read them. Images are fitted to the screen width minus side padding. Long images
 * are requested as 500px-high fragments, and each fragment's computed size is kept in
 * SplitImageSizeCache so a later bind can size the slice before it loads. Image taps go to the
 * listener with the entry's image index and URL.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.IRichTextManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnItemExtendInfoItemClickListener;
import cn.ixtanix.uikit.view.RoundImageView;

import com.alibaba.pictures.moimage.ImgResExtraInfo;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ImageUrlChecker;
import unnamed.VenueCityFormatter;

public class ProjectExtendInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Side padding in dp; it is converted to px and subtracted twice, once for each side, to get
     * the usable image width.
     */
    private final int IMAGE_PADDING_LEFT = 21;

    private View mLineView;
    private RoundImageView mIvExtendImage;
    private LinearLayout mExtendImageLayout;
    private Context mContext;
    private IRichTextManager mRichTextManager;
    private OnItemExtendInfoItemClickListener mOnItemExtendInfoItemClickListener;
    private TextView mTvExtendText;//图文混排-文字
    /**
     * Usable width in px, computed once in the constructor. mSreenWidthDiv holds the same width
     * passed through pxToDp, and is the threshold that image intrinsic widths are compared
     * against.
     */
    private int mSreenWidth;
    private int mSreenWidthDiv;
    /**
     * Entry currently bound to this holder. loadSingleImage's callback compares against it by
     * identity to detect that the holder was rebound before the image arrived.
     */
    private HtmlParserManager.HtmlItem mConvertedItem;
    private int richType;
    /**
     * mItemNum/len and mPosition/pos are filled from the same getters. setItemPadding reads
     * mItemNum and mPosition, while displayTextContent reads pos and len to find the last entry.
     */
    private int mItemNum;
    private int mPosition;
    private int pos;
    private int len;

    public ProjectExtendInfoViewHolder(Context context, ViewGroup parent, OnItemExtendInfoItemClickListener listener) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_detail_introduce_item_layout, parent, false));
        mContext = context;
        mOnItemExtendInfoItemClickListener = listener;

        mSreenWidth = DisplayMetrics.getwidthPixels(mContext.getResources().getDisplayMetrics()) - DensityUtil.dpToPx(mContext, IMAGE_PADDING_LEFT) * 2;
        mSreenWidthDiv = DensityUtil.pxToDp(mContext, mSreenWidth);
        initView();
    }

    private void initView() {
        mLineView = itemView.findViewById(R.id.line);
        mTvExtendText = (TextView) itemView.findViewById(R.id.project_item_detail_intro_text_tv);
        // Lets clickable spans in the text react to taps.
        mTvExtendText.setMovementMethod(LinkMovementMethod.getInstance());
        mIvExtendImage = (RoundImageView) itemView.findViewById(R.id.project_item_detail_intro_image_iv);
        mIvExtendImage.setBorderRadius(0);
        mExtendImageLayout = itemView.findViewById(R.id.rich_text_image_ll);

    }

    /**
     * A null holder returns early and leaves the row showing whatever it was last bound to. The
     * listener is dereferenced without a check, so the holder needs a non-null listener to bind.
     */
    public void handleView(ProjectDataHolder projectDataHolder) {

        if (projectDataHolder == null) {
            return;
        }
        mConvertedItem = projectDataHolder.getConvertedItem();
        richType = projectDataHolder.getRichType();
        mPosition = projectDataHolder.getConvertedItemPosition();
        mRichTextManager = mOnItemExtendInfoItemClickListener.getRichTextManager(richType);
        mItemNum = projectDataHolder.getConvertedItemSize();
        pos = projectDataHolder.getConvertedItemPosition();
        len = projectDataHolder.getConvertedItemSize();

        displayItem();

    }

    private void displayItem() {

        // With a null entry nothing is changed, so the recycled views keep their previous state.
        if (mConvertedItem != null) {
            displayItemContentByType(mConvertedItem.getType());

        }

    }

    /**
     * 显示不同的数据类型
     */
    private void displayItemContentByType(int type) {
        //1. 文字
        if (type == 1) {
            displayTextContent(mConvertedItem.getContent());

        } else if (type == 2) {
            //2. 显示图片
            displayImageContent(mConvertedItem);


        } else {
            // Unknown types hide text, single image and slice container. setItemPadding is not
            // called, so the divider keeps its previous visibility.
            mTvExtendText.setVisibility(View.GONE);
            mIvExtendImage.setVisibility(View.GONE);
            mExtendImageLayout.setVisibility(View.GONE);

        }


    }

    /**
     * 显示文本
     */
    private void displayTextContent(CharSequence text) {
        // Despite its name, this only decides whether the divider line is shown.
        setItemPadding();
        mTvExtendText.setVisibility(View.VISIBLE);
        // Entries before the last keep their CharSequence as given. The last entry is converted to
        // a plain String and stripped of surrounding whitespace and trailing newlines, so the
        // description ends without blank space; a null or blank last entry shows "".
        if (pos < len - 1) {
            mTvExtendText.setText(text);

        } else {
            if (text == null || TextUtils.isEmpty(text.toString().trim())) {
                mTvExtendText.setText("");
            } else {
                String str = trim(text.toString().trim().toCharArray());
                mTvExtendText.setText(str);

            }
        }
        mTvExtendText.setVisibility(View.VISIBLE);
        mIvExtendImage.setVisibility(View.GONE);
        mExtendImageLayout.setVisibility(View.GONE);
        // Stores the TextView's current measured height on the entry object.
        int measuredHeight = mTvExtendText.getMeasuredHeight();
        mConvertedItem.setMeasuredHeight(measuredHeight);

    }

    /**
     * 显示图片
     */
    private void displayImageContent(HtmlParserManager.HtmlItem convertedItem) {
        if (convertedItem == null) {
            return;
        }
        setItemPadding();


        mTvExtendText.setVisibility(View.GONE);


        // Slicing is used only when both the size check and the URL check pass; otherwise the
        // image loads whole into the single ImageView.
        boolean b = VenueCityFormatter.isLongImage(convertedItem.getWidth(), convertedItem.getHeight());
        boolean b1 = ImageUrlChecker.isSupported(convertedItem.getContent().toString());
        if (b && b1) {
            mIvExtendImage.setVisibility(View.GONE);
            mExtendImageLayout.setVisibility(View.VISIBLE);
            // A recycled holder may still hold slice views from an earlier entry, so they are
            // cleared before new ones are added.
            mExtendImageLayout.removeAllViews();

            // split the image into 500px high slices
            int r = convertedItem.getHeight() / 500;

            // Ceiling division by the slice height. For example, height 1230 gives r = 2 and
            // remainder 230, so yu = 1 and 3 slices; height 1000 gives exactly 2 slices; height 0
            // gives none and leaves the container empty.
            int yu = (convertedItem.getHeight() % 500) > 0 ? 1 : 0;

            int imgNum = r + yu;
            for (int i = 0; i < imgNum; i++) {
                final RoundImageView imgView = new RoundImageView(mContext);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgView.setType(1);
                imgView.setBorderRadius(0);

                // Each slice requests the fragment at index i of the same 500px crop. The cache
                // key combines URL, crop and index, so the lookup and the later putCache in
                // loadSplitImage address the same slice.
                ImgResExtraInfo.FragmentCrop crop = ImgResExtraInfo.FragmentCrop.CY500;
                String key = SplitImageSizeCache.buildKey(convertedItem.getContent().toString(), crop, i);
                SplitImageSizeCache.ImageSizeCache imageSizeCache = SplitImageSizeCache.getCache(key);
                boolean b2 = imageSizeCache != null;
                // A cached size from an earlier load fixes the slice's box before the bitmap
                // arrives, so the list does not jump on rebinding. Without a cache hit the view
                // gets the container's default params until the load callback sizes it.
                if (b2) {
                    imgView.setLayoutParams(new ViewGroup.LayoutParams(imageSizeCache.imgWidth, imageSizeCache.imgHeight));
                }

                mExtendImageLayout.addView(imgView);
                //加载
                loadSplitImage(imgView, convertedItem.getContent().toString(), crop, i, b2);
            }

        } else {
            mExtendImageLayout.setVisibility(View.GONE);
            mIvExtendImage.setVisibility(View.VISIBLE);
            loadSingleImage(mIvExtendImage, convertedItem);
        }


    }


    /**
     * 设置条目的padding
     */
    private void setItemPadding() {

        // With no entries reported, the divider visibility is left unchanged.
        if (mItemNum > 0) {

            // The divider is shown above the first entry, or when the list has a single entry;
            // every later entry hides it.
            if (mItemNum == 1 || mPosition == 0) {
                mLineView.setVisibility(View.VISIBLE);

            } else {
                mLineView.setVisibility(View.GONE);

            }


        }

    }


    /**
     * Loads the whole image into the single ImageView. Any loader stored in the view's tag from a
     * previous bind is cancelled first, and the new loader is stored in the tag afterwards so the
     * next bind can cancel it.
     */
    private void loadSingleImage(ImageView imageView1, HtmlParserManager.HtmlItem convertedItem) {

        final String url = convertedItem.getContent().toString();

        final ImageView imageView = imageView1;

        if (imageView == null) {
            return;
        }
        if (imageView.getTag() instanceof ImageLoader) {
            ((ImageLoader) imageView.getTag()).cancel();
        }

        ImageLoader imageLoader = ImageLoader.obtain();
        imageLoader
                .builder()
                .load(url)
                .setRequestListener(new MoImageView.SimpleRequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable Exception e, @Nullable String url) {

                        // On failure a placeholder drawable is shown; no resize or click handler
                        // is applied.
                        imageView.setImageResource(R.drawable.project_default_image_bg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Object resource, @Nullable String url, int intrinsicWidth, int intrinsicHeight) {

                        // If the holder was rebound to another entry while loading, this result is
                        // ignored, so the new entry's layout and click target are not overwritten.
                        if (convertedItem != mConvertedItem) {
                            return false;
                        }
                        mExtendImageLayout.setVisibility(View.GONE);
                        mIvExtendImage.setVisibility(View.VISIBLE);
                        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                            int imgWidth = 0;
                            // The intrinsic width is compared in dp units. At or above the usable
                            // width, the image fills mSreenWidth; below it, it is shown at
                            // dpToPx(intrinsicWidth). The height keeps the aspect ratio: with
                            // usable width 954px and a 600x400 image treated as full width, the
                            // height is 954 * 400 / 600 = 636.
                            if (intrinsicWidth >= mSreenWidthDiv) {
                                imgWidth = mSreenWidth;
                            } else {
                                imgWidth = DensityUtil.dpToPx(mContext, intrinsicWidth);
                            }

                            int imgHeight = (int) (imgWidth * intrinsicHeight * 1.0f / intrinsicWidth);
                            mIvExtendImage.getLayoutParams().width = imgWidth;
                            mIvExtendImage.getLayoutParams().height = imgHeight;
                        }

                        // The click handler is attached only after a successful load. It reads
                        // mConvertedItem when tapped, so it reports the entry bound at that
                        // moment.
                        mIvExtendImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemExtendInfoItemClickListener != null) {
                                    mOnItemExtendInfoItemClickListener.onExtendInfoImageItemClick(v, richType, mConvertedItem.getImageIndex(), mConvertedItem.getContent().toString());
                                }
                            }
                        });

                        return false;
                    }
                }).into(mIvExtendImage);
        imageView.setTag(imageLoader);

    }

    /**
     * Loads fragment i of the image into one slice view, using the same tag-cancel pattern as
     * loadSingleImage. The usable width is recomputed here with the constructor's formula.
     */
    private void loadSplitImage(final ImageView imageView1, final String finalUrl, ImgResExtraInfo.FragmentCrop cropY, final int i, final boolean hasCache) {

        final String url = finalUrl;

        final ImageView imageView = imageView1;

        if (imageView == null) {
            return;
        }
        if (imageView.getTag() instanceof ImageLoader) {
            ((ImageLoader) imageView.getTag()).cancel();
        }

        final int mScreenWidth = DisplayMetrics.getwidthPixels(mContext.getResources().getDisplayMetrics()) - DensityUtil.dpToPx(mContext, IMAGE_PADDING_LEFT) * 2;
        final int mScreenWidthDiv = DensityUtil.pxToDp(mContext, mScreenWidth);

        ImgResExtraInfo resExtraInfo = ImgResExtraInfo.ofFragment(i, cropY);
        resExtraInfo.setExtraFlag(false);
        ImageLoader imageLoader = ImageLoader.obtain();
        imageLoader
                .builder()
                .loadWithInfo(url, -1, -1, resExtraInfo)
                .setRequestListener(new MoImageView.SimpleRequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable Exception e, @Nullable String url1) {

                        imageView.setImageResource(R.drawable.project_default_image_bg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@Nullable Object resource, @Nullable String url1, int intrinsicWidth, int intrinsicHeight) {

                        // Same fit-to-width rule as the single image. For example, a 750x500
                        // fragment at or above the threshold, with usable width 954px, becomes 954
                        // x (954 * 500 / 750 = 636).
                        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                            int imgWidth = 0;
                            if (intrinsicWidth >= mScreenWidthDiv) {
                                imgWidth = mScreenWidth;
                            } else {
                                imgWidth = DensityUtil.dpToPx(mContext, intrinsicWidth);
                            }

                            int imgHeight = (int) (imgWidth * intrinsicHeight * 1.0f / intrinsicWidth);
                            //记录尺寸
                            String key = SplitImageSizeCache.buildKey(finalUrl, cropY, i);
                            // When the slice was pre-sized from the cache, the cache is re-read
                            // and the view is relaid out only if the new size differs; an
                            // unchanged size skips a redundant requestLayout.
                            if (hasCache) {
                                SplitImageSizeCache.ImageSizeCache imageSizeCache = SplitImageSizeCache.getCache(key);
                                if (imageSizeCache != null && imageSizeCache.imgWidth == imgWidth && imageSizeCache.imgHeight == imgHeight) {

                                } else {
                                    SplitImageSizeCache.putCache(key, new SplitImageSizeCache.ImageSizeCache(key, imgWidth, imgHeight));
                                    imageView.getLayoutParams().width = imgWidth;
                                    imageView.getLayoutParams().height = imgHeight;
                                    imageView.requestLayout();
                                }

                            } else {
                                SplitImageSizeCache.putCache(key, new SplitImageSizeCache.ImageSizeCache(key, imgWidth, imgHeight));
                                imageView.getLayoutParams().width = imgWidth;
                                imageView.getLayoutParams().height = imgHeight;
                                imageView.requestLayout();
                            }

                        }

                        // Every slice reports the whole entry's image index and URL, not its own
                        // fragment index.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemExtendInfoItemClickListener != null) {
                                    mOnItemExtendInfoItemClickListener.onExtendInfoImageItemClick(v, richType, mConvertedItem.getImageIndex(), mConvertedItem.getContent().toString());
                                }
                            }
                        });
                        return false;
                    }
                }).into(imageView);
        imageView.setTag(imageLoader);

    }

    /**
     * 除去字符串结尾的换行符
     */
    public String trim(final char[] value) {
        int count = value.length;
        int len = value.length;
        if (count <= 0 || value[len - 1]!='\n')
            return String.valueOf(value);
        while (count > 0 && value[count - 1] == '\n') {
            count--;
        }
        return count < len ? String.valueOf(value).substring(0, count) : String.valueOf(value);
    }

}
