/*
 * Holds a horizontal RecyclerView of content banners within a film list, with its own
 * FilmRecommendAdapter. onBind rebuilds the inner list only when a different list instance
 * arrives: a leading spacer, one BannerItem per non-null banner, a trailing spacer, then a full
 * data refresh. Each banner gets one of three background drawables, rotated from the first
 * banner's id. The holder's bannerList, baseActivity and cityCode are shared with the inner
 * BannerItem objects, which read them for position indexes, tracking and navigation at bind and
 * click time. Binding an item sends its impression point, and clicking it sends tracking and opens
 * its link.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.vh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.DividerLine;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.FilmRecommendAdapter;
import unnamed.AdapterItem2;
import unnamed.FilmListAdapter;
import unnamed.MainTabNavigator;
import unnamed.BannerClickReporter;
import unnamed.TrackUtil;
import unnamed.UtTracker;
import unnamed.ClickListener;
import unnamed.CollectionUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.AppLogger;

public class ContentBannerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public BaseActivity baseActivity;
    public List<BannerMo> bannerList;
    /**
     * Position of this holder in the outer list, stored on rebuild and passed to updateTopPadding.
     */
    public int position;
    public int padding;
    public int placeholderSize;
    /**
     * Zero-based index of this banner block, shown one-based in the block name.
     */
    public int indexOfMap;
    /**
     * Passed to click tracking together with the action and banner id.
     */
    public String cityCode;

    private String bucketName;
    public ContentBannerViewHolder(final BaseActivity baseActivity, View itemView, String bucketName) {
        super(itemView);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.content_banner_holder);
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(-2);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false));
        padding = itemView.getResources().getDimensionPixelSize(R.dimen.padding_16);
        // Width of the blank spacer placed before the first banner and after the last.
        placeholderSize = (int)DisplayUtil.dp2px(11);
        DividerLine dividerLine = new DividerLine(0);
        // Adds a 5dp divider between inner items, with color value 0.
        dividerLine.setSize((int)DisplayUtil.dp2px(5));
        dividerLine.setColor(0);
        recyclerView.addItemDecoration(dividerLine);
        adapter = new FilmRecommendAdapter(baseActivity);
        recyclerView.setAdapter(adapter);
        this.baseActivity = baseActivity;
        this.bucketName = bucketName;
    }

    private FilmRecommendAdapter adapter;
    /**
     * Three backgrounds that adjacent banners cycle through.
     */
    int[] bannerItemBgRes = {R.drawable.banner_item_bg_01, R.drawable.banner_item_bg_02, R.drawable.banner_item_bg_03};
    /**
     * Set when the first banner is processed and carried over so later banners keep rotating from
     * it.
     */
    int firstResIndex = 0;
    public void onBind(List<BannerMo> bannerList, FilmListAdapter recyclerAdapter, int position, int indexOfMap) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Compares by reference, so the same list object bound again only rereads the item type
        // above, even if its contents changed.
        if (this.bannerList == null || this.bannerList != bannerList) {
            // For example, indexOfMap 0 gives block name adbanner-1.
            TrackUtil.setBlockName(itemView, "adbanner-" + (indexOfMap + 1));
            this.bannerList = bannerList;
            this.position = position;
            this.indexOfMap = indexOfMap;
            // When the list is empty or there is no outer adapter, the fields change but the inner
            // adapter keeps showing its previous items.
            if(!CollectionUtil.isEmpty(this.bannerList) && recyclerAdapter != null) {
                updateTopPadding(recyclerAdapter, position);
                adapter.clearItems();
                adapter.addItem(new SpacerItem(null, placeholderSize));
                for(BannerMo b : bannerList) {
                    if (b != null) {
                        // Banners are processed in list order, so the first banner sets
                        // firstResIndex before the later ones use it.
                        adapter.addItem(new BannerItem(getBannerItemBgRes(b), b));
                    }
                }
                adapter.addItem(new SpacerItem(null, placeholderSize));
                adapter.notifyDataSetChanged();
            }

        } else if (recyclerAdapter != null) {
            updateTopPadding(recyclerAdapter, position);
        }
    }

    // The first banner picks its background from its id, the following ones continue in turn.
    private int getBannerItemBgRes(BannerMo banner) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        int index = 0;
        // An empty list, a null banner or an empty id falls back to the first drawable.
        if(CollectionUtil.isEmpty(bannerList) || banner == null || TextUtils.isEmpty(banner.id)) {
            return bannerItemBgRes[index];
        }
        try {
            // indexOf finds the first equal element, so a repeated banner uses its first position.
            // For example, first id 7 gives 7 % 3 = 1 (bg_02), the next gets (1 + 1) % 3 = 2
            // (bg_03), and the third gets 0.
            int banenrIndex = bannerList.indexOf(banner);
            if(banenrIndex == 0) {
                firstResIndex = (int) (Long.parseLong(banner.id) % bannerItemBgRes.length);
                index = firstResIndex;
            }else {
                index = (banenrIndex + firstResIndex) % bannerItemBgRes.length;
            }
        } catch(Exception exception) {
            // An id that is not a number keeps index 0 for this banner. If it is the first banner,
            // firstResIndex also keeps its earlier value.
            AppLogger.logException(exception);
        }
        return bannerItemBgRes[index];
    }

    private void updateTopPadding(FilmListAdapter recyclerAdapter, int position) {
        // Only looks up the type of the item above; no padding is applied here.
        if (position > 0) {
            recyclerAdapter.getItemViewType(position - 1);
        }
    }

    /**
     * A blank view of fixed width that fills the strip's height; it holds no data and has nothing
     * to bind.
     */
    public class SpacerItem extends AdapterItem2 {

        private int width;
        public SpacerItem(Object data, int width) {
            super(data);
            this.width = width;
        }

        @Override
        public View getLayoutView(ViewGroup parent) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            View spacerView = new View(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            spacerView.setLayoutParams(layoutParams);
            return spacerView;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        }
    }

    public class BannerItem extends AdapterItem2 {

        int itemWidth;
        int itemHeight;
        int bgRes;
        public BannerItem(int bgRes, BannerMo data) {
            super(data);
            this.bgRes = bgRes;
            // The size is fixed at 160 x 100 dp and applied to the row's root on every bind.
            itemWidth = (int)DisplayUtil.dp2px(160);
            itemHeight = (int)DisplayUtil.dp2px(100);
        }

        @Override
        public int getLayoutId() {
            return R.layout.oscar_film_frag_list_content_banner_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder) {
            bindItemView((CustomRecyclerViewHolder)holder);
        }

        public void bindItemView(final CustomRecyclerViewHolder holder) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Uses smallPicUrl2 and falls back to smallPicUrl when it is empty.
            String url = ((BannerMo) data).smallPicUrl2;
            String title = ((BannerMo) data).subTitle;
            boolean hasTag = ((BannerMo) data).hasBannerTag;

            if (TextUtils.isEmpty(url)) {
                url = ((BannerMo) data).smallPicUrl;
            }
            // One-based position in the holder's current list; a banner missing from that list
            // gets 0.
            TrackUtil.setItemIndex(holder.itemView, ""+(bannerList.indexOf(data)+1));
            SimpleDraweeView iv = (SimpleDraweeView) holder.findViewById(R.id.oscar_film_frag_list_content_banner_item_image);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            holder.itemView.setLayoutParams(layoutParams);
            if (iv != null) {
                iv.setUrl(url);
            }
            View bgView = holder.findViewById(R.id.banner_item_bg);
            setItemBackground(bgView);
            TextView tv = (TextView) holder.findViewById(R.id.oscar_film_frag_list_content_banner_item_text);
            if (tv != null) {
                if (TextUtils.isEmpty(title)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(title);
                }
            }

            TextView adTag = (TextView) holder.findViewById(R.id.oscar_film_frag_list_content_banner_item_ad_flag);
            if (adTag != null) {
                if (hasTag) {
                    adTag.setVisibility(View.VISIBLE);
                } else {
                    adTag.setVisibility(View.GONE);
                }
            }

            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    // The item's data is read again when the click happens, not taken from the
                    // bind.
                    BannerMo data = (BannerMo) BannerItem.this.getData();
                    if (data != null) {
                        // Maps the five content advertise types to 1 to 5; any other type gives 0.
                        int serial = 0;
                        if (data.advertiseType == CommonConstants.AdvertiseType.CONTENT1.code) {
                            serial = 1;
                        } else if (data.advertiseType == CommonConstants.AdvertiseType.CONTENT2.code) {
                            serial = 2;
                        } else if (data.advertiseType == CommonConstants.AdvertiseType.CONTENT3.code) {
                            serial = 3;
                        } else if (data.advertiseType == CommonConstants.AdvertiseType.CONTENT4.code) {
                            serial = 4;
                        } else if (data.advertiseType == CommonConstants.AdvertiseType.CONTENT5.code) {
                            serial = 5;
                        }
                        // The index in the action is zero-based. For example, a CONTENT2 banner in
                        // first place gives ContentBanner_CLICK_2_0.
                        final String action = "ContentBanner_CLICK_" + serial + "_" + bannerList.indexOf(data);
                        UtTracker.trackClick(cityCode, action, data.id);

                        if (!CollectionUtil.isEmpty(bannerList)) {
                            int index = bannerList.indexOf(data);
                            if (index >= 0) {
                                // Unlike the action string, the reporter gets a one-based position
                                // and the list size, and is skipped if the banner is not in the
                                // list.
                                BannerClickReporter.report(data, index + 1,bannerList.size());
                            }
                        }
                        baseActivity.onUTButtonClick(action);
                        // Opens the banner using both its action URL and its deep-link URL.
                        MainTabNavigator.navigateByUrl(baseActivity, data.actionUrl, data.deeplinkUrl);
                        AlimamaPointUtil.sendPoint(data.clickTrackingUrl);
                        AppLogger.info("BannerView", "onBannerClick,ContentBannerItem");
                    }
                }
            });

            // Sent on every bind, so a banner that scrolls out and back sends its impression
            // again.
            AlimamaPointUtil.sendPoint(((BannerMo) data).impressionTrackingUrl);
            AppLogger.info("BannerView", "onBannerShow,ContentBannerItem");
        }

        private void setItemBackground(View bgView) {
            if (bgView != null) {
                // Applies the drawable chosen by getBannerItemBgRes when this item was created.
                bgView.setBackgroundResource(bgRes);
            }
        }
    }
}
