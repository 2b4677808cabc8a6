/*
 * Shows the film detail banners in a BannerView carousel. bindData casts the bound list to
 * BannerMo items and converts each into a BannerInfo with its picture URL and tag flag. A page
 * click is tracked and then dispatched as event 40961 with the banner and its index, and
 * setAutoPlay starts or stops the pager.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailBannerBlock extends TbmovieBaseBlock implements BannerView.OnPageClickListener {

    @Override
    protected void bindData(Object data) {
        bindBanners((List<BannerMo>)data);
    }

    @Override
    protected void bindViews(View view) {
    }

    protected void bindBanners(List<BannerMo> banners){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null or empty list leaves the carousel as it was.
        if (banners == null || banners.size() == 0){
            return;
        } else {
            BannerView bannerView = (BannerView) findViewById2(R.id.bannerview);
            // The adapter is created once and kept across rebinds.
            if(bannerView.getAdapter() == null){
                bannerView.setAdapter(new SimpleAdapter());
            }
            bannerView.setRatio(0.40625F);
            int count = banners.size();

            ArrayList<BannerView.BannerInfo> bannerInfos = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String bannerPic = banners.get(i).smallPicUrl2;
                // smallPicUrl2 is preferred; an empty or null value falls back to smallPicUrl.
                if (TextUtils.isEmpty(bannerPic)){
                    bannerPic = banners.get(i).smallPicUrl;
                }
                BannerView.BannerInfo info = new BannerView.BannerInfo();
                info.url = bannerPic;
                info.tag = null;
                info.hasBannerTag = banners.get(i).hasBannerTag;
                bannerInfos.add(info);
            }
            bannerView.setBannerInfo(bannerInfos, this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_banner_block;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public void onPageClick(int position) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Tracking receives a 1-based position and the list size, so the first of three banners is
        // reported as 1 of 3.
        if(!DataUtil.isEmptyList((List)data)&&((List)data).size()>position){
            BannerUTHelper.trackBannerAtPosition((BannerMo)(((List)data).get(position)),position+1,((List)data).size());
        }
        // Passes the clicked BannerMo and its 0-based position.
        dispatchEvent(40961, ((List)data).get(position), position);
    }

    public void setAutoPlay(boolean autoPlay){
        BannerView bannerView = ((BannerView) findViewById2(R.id.bannerview));
        if(autoPlay){
            bannerView.viewPager.start();
        }else{
            bannerView.viewPager.stop();
        }

    }
}
