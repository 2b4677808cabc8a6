/*
 * Shows one brand or artist card in the project detail list: avatar, name, a "V" label whose
 * colour depends on the type, and an introduction line. handleView stores the BrandAndArtists
 * object as the item view's tag, caches category and project id, starts an async avatar download
 * and fills the text fields; the shared click listener later reads that same tag to open the brand
 * page for type 1 or the artist page for type 2. The tag also lets download callbacks detect that
 * the holder was rebound. initViews runs once from the constructor, handleView on each bind.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.uikit.view.DMLRLabelView;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ImagePreviewLauncher;
import unnamed.TrackHelper;

/**
 * 艺人信息组件
 */
public class ProjectArtistSingleViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Context used for inflating, downloading the avatar and opening the brand or artist page.
     */
    private Context mContext;

    private ImageView mIvArtistIcon;
    private TextView mTvArtistName;
    private DMLRLabelView mLabelView;
    private TextView mTvArtistIntroduce;

    private String mCategory;//分类名称，例如，演唱会
    private String mProjectId;

    /**
     * Shared by every bind; it reads the bound data from the view tag instead of holding its own
     * copy, so it acts on the latest bound item.
     */
    View.OnClickListener artistClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            BrandAndArtists brandAndArtists = (BrandAndArtists) view.getTag();
            // A null tag means there is nothing bound to act on, so the tap is ignored.
            if (null == brandAndArtists) {
                return;
            }
            // Types other than 1 and 2 open no page.
            if (brandAndArtists.type == 1) {
                // 品牌方
                ImagePreviewLauncher.openBrandPage(mContext, brandAndArtists, mProjectId, 0, mCategory);

            } else if (brandAndArtists.type == 2) {
                // 艺人
                ImagePreviewLauncher.openArtistPage(mContext, brandAndArtists, mProjectId, 0, mCategory);
            }
        }
    };

    public ProjectArtistSingleViewHolder(Context context, ViewGroup viewGroup) {
        // Inflating with attachToRoot false lets RecyclerView attach the item view itself.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_artist_brand_single_layout, viewGroup, false));
        this.mContext = context;
        initViews();
    }

    // 初始化view
    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        mIvArtistIcon = (ImageView) itemView.findViewById(R.id.artist_image);
        mTvArtistName = (TextView) itemView.findViewById(R.id.tv_artist_name);
        mLabelView = (DMLRLabelView) itemView.findViewById(R.id.tv_tag);
        mTvArtistIntroduce = (TextView) itemView.findViewById(R.id.tv_artist_desc);
        // The one listener is set once here; per-item data comes from the tag set in handleView.
        itemView.setOnClickListener(artistClickListener);
    }

    private void setArtistExposureTag(View view, int index, BrandAndArtists brandAndArtists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, index, brandAndArtists});
        } else {
            // type becomes a string by concatenation and id through String.valueOf; the only call
            // here passes index 0.
            TrackHelper.INSTANCE.exposeArtist(view, String.valueOf(mProjectId), brandAndArtists.type + "", String.valueOf(brandAndArtists.id), index, mCategory);
        }
    }

    // 视图处理
    public void handleView(final ProjectDataHolder dataHolder) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dataHolder});
            return;
        }

        // Returning early on missing data leaves the previous bind's views and tag in place.
        if (null == dataHolder) {
            return;
        }
        final BrandAndArtists brandOrArtists = dataHolder.brandOrArtists;

        if (brandOrArtists == null) {
            return;
        }
        // The tag is set before the download starts so the callbacks below can compare against it.
        itemView.setTag(brandOrArtists);

        mCategory = dataHolder.getTheaterValue();
        mProjectId = dataHolder.getProjectId();

        MoImageDownloader.s(mContext)
                .m(brandOrArtists.picUrl)
                .e(new DownloadImgListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDownloaded(@Nullable String url, Object object) {
                        Bitmap bitmap = (Bitmap) object;
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, url, bitmap});
                            return;
                        }
                        // If the holder was rebound to other data before the download finished,
                        // the tag differs and the stale bitmap is dropped.
                        if (itemView.getTag() != brandOrArtists) {
                            return;
                        }
                        mIvArtistIcon.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, e, url});
                            return;
                        }
                        // Same stale check; on failure for the current item a default user icon is
                        // shown.
                        if (itemView.getTag() != brandOrArtists) {
                            return;
                        }
                        mIvArtistIcon.setImageResource(R.drawable.uikit_user_default_icon);
                    }
                });

        // 名字
        if (!TextUtils.isEmpty(brandOrArtists.name)) {
            // Empty names clear the text so a recycled view does not keep the last item's name.
            mTvArtistName.setText(brandOrArtists.name);
        } else {
            mTvArtistName.setText("");
        }

        // 标签
        mLabelView.setContent("V", brandOrArtists.tag);

        // 标签样式
        if (brandOrArtists.type == 1) {
            // Type 1 gets colour style 1; every other type gets style 2.
            mLabelView.setColor(1);
        } else {
            mLabelView.setColor(2);
        }

        // 艺人简介
        if (!TextUtils.isEmpty(brandOrArtists.label)) {
            // label wins over desc, and the line is hidden when both are empty; since every branch
            // sets visibility, a recycled view cannot keep the previous item's state.
            mTvArtistIntroduce.setVisibility(View.VISIBLE);
            mTvArtistIntroduce.setText(brandOrArtists.label);
        } else if (!TextUtils.isEmpty(brandOrArtists.desc)) {
            mTvArtistIntroduce.setText(brandOrArtists.desc);
            mTvArtistIntroduce.setVisibility(View.VISIBLE);
        } else {
            mTvArtistIntroduce.setVisibility(View.GONE);
        }

        // 暴光埋点
        setArtistExposureTag(itemView, 0, brandOrArtists);
    }
}
