/*
 * Shows a full-width banner image in the project detail list that opens a redirect link when
 * tapped. The constructor computes the display width as screen width minus 42 dp, sizes the image
 * to a 59:15 placeholder at that width and sets a grey placeholder; handleView then stores project
 * id, picture URL and redirect URL, starts the image load and reports exposure. When the load
 * succeeds the height is recomputed from the real image aspect ratio, and on failure the banner is
 * hidden. The click listener reads the fields handleView sets, so a tap before binding does
 * nothing.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import unnamed.DensityUtil2;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.NavigatorProxy;
import unnamed.TrackHelper;

/**
 * 横幅banner
 *
 */

public class ProjectAtmosphericBannerViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Placeholder aspect ratio, 59 wide to 15 high, used until the real image size is known.
     */
    private static final int DEFAULT_IMAGE_WIDTH = 59;
    private static final int DEFAULT_IMAGE_HEIGHT = 15;
    private ImageView mIvAtmosphericBanner;

    private String mProjectId;
    private String mBannerPicUrl;
    private String mBannerRedirectUrl;
    private Context mContext;
    /**
     * Banner width in pixels, fixed in the constructor and reused for every resize.
     */
    private int mDisplayWidth = 0;

    public ProjectAtmosphericBannerViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_atmospheric_banner_layout, viewGroup, false));
        // Any Throwable from setup, checked or not, is rethrown unchanged through rethrow$.
        try {
            this.mContext = context;
            // Example: a 1080 px wide screen at density 3 gives 1080 - 126 = 954 px.
            mDisplayWidth = DisplayMetrics.getwidthPixels(DensityUtil2.getDisplayMetrics3(context)) - DensityUtils.dpToPx(context, 42.0F);
            // initView must run before initImageWidthHeight, which uses the image view it finds.
            initView();
            initImageWidthHeight();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    // 初始化
    private void initImageWidthHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Multiplying before dividing keeps integer precision: 954 * 15 / 59 = 14310 / 59 = 242 px
        // tall.
        setImageDisplayWidthHeight(mDisplayWidth, mDisplayWidth * DEFAULT_IMAGE_HEIGHT / DEFAULT_IMAGE_WIDTH);
        mIvAtmosphericBanner.setImageResource(R.drawable.uikit_default_image_bg_grey);
    }


    // 初始化view
    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        mIvAtmosphericBanner = (ImageView) itemView.findViewById(R.id.project_atmospheric_banner_iv);
        mIvAtmosphericBanner.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Without a redirect URL the tap neither tracks nor navigates.
                if (!TextUtils.isEmpty(mBannerRedirectUrl)) {
                    TrackHelper.INSTANCE.clickAtmosphericBanner(mProjectId);
                    NavigatorProxy.INSTANCE.handleUrl(mContext, mBannerRedirectUrl);
                }
            }
        });
    }

    private void loadAtmosphericPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // With no picture URL nothing loads, and the view keeps whatever image, size and
        // visibility it already had.
        if (!TextUtils.isEmpty(mBannerPicUrl)) {
            ImageLoader2.getInstance().m(mBannerPicUrl)
                    .a(new MoImageView.SimpleRequestListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public boolean onLoadFailed(@Nullable Exception e, @Nullable String url) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, e, url});
                            }

                            // The banner is hidden on failure and made visible again only by a
                            // later successful load.
                            mIvAtmosphericBanner.setVisibility(View.GONE);


                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@Nullable Object resource, @Nullable String url, int w, int h) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, resource, url, w, h});
                            }
                            // Sizes of 0 or less keep the current layout;
                            // setImageSuccessWidthHeight guards only width, so this also covers
                            // height.
                            if (w > 0 && h > 0) {
                                setImageSuccessWidthHeight(w, h);
                            }
                            mIvAtmosphericBanner.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .k(mIvAtmosphericBanner);
        }
    }


    /*横幅宽高*/
    private void setImageDisplayWidthHeight(int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, width, height});
            return;
        }

        // The cast assumes the image's parent is a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mIvAtmosphericBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the params back makes the view lay out again with the new size.
        mIvAtmosphericBanner.setLayoutParams(layoutParams);
    }


    private void setImageSuccessWidthHeight(int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, width, height});
            return;
        }
        // A zero width would divide by zero below.
        if (width <= 0) {
            return;
        }
        // Example: a 750 x 300 image at 954 px display width gives 300 * 954 / 750 = 381 px tall.
        setImageDisplayWidthHeight(mDisplayWidth, height * mDisplayWidth / width);
    }


    // 视图处理
    public void handleView(ProjectDataHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, holder});
            return;
        }

        if (null != holder) {
            mProjectId = holder.getProjectId();
            mBannerPicUrl = holder.getBannerPicUrl();
            mBannerRedirectUrl = holder.getBannerRedirectUrl();
            // Fields are set before loading because the load listener and the click handler read
            // them.
            loadAtmosphericPic();
            // 广告banner暴光埋点
            TrackHelper.INSTANCE.exposeAtmosphericBanner(mIvAtmosphericBanner, mProjectId);
        }
    }

    /**
     * The generic throw lets a checked Throwable escape without being declared; the return type
     * only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
