/*
 * Renders a sale-goods order into an offscreen share image. createShareImage inflates the share
 * template, fills the member badge, cinema name and tips, and queues a CDN-sized thumbnail URL for
 * each order item in an ImageMemoryCacheDownLoader. Once every download has reported back, it
 * fills the grouped goods list from the cached bitmaps, converts the view to a Bitmap and hands it
 * to the listener. Order items are grouped by saleId into one card each, with one code row per
 * item. A static Typeface loaded from iconfont.ttf is shared by all calls and applied to each
 * row's code status text.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.util.ImageMemoryCacheDownLoader.CachedImage;
import com.taobao.movie.android.app.product.ui.util.ImageMemoryCacheDownLoader.DownLoadListener;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsView;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.HashMap;
import java.util.Iterator;

import unnamed.CollectionUtil;
import unnamed.DimenUtil;
import unnamed.UiUtils;
import unnamed.VipBadgeStyler;

public class SaleGoodsShareUtil {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Loaded on the first createShareImage call that has a non-null context, then reused;
     * addSaleGoodsView leaves the default font while this is still null.
     */
    private static Typeface typeface;

    public SaleGoodsShareUtil() {
    }

    public static void createShareImage(final Context context, final SaleGoodsDetailMo saleGoodsDetail, final ShareImgCreatedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, saleGoodsDetail, listener});
            return;
        }
        // With a null context or detail, nothing is inflated and the listener receives null
        // instead of an image.
        if (context != null && saleGoodsDetail != null) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            }

            // No parent is given; the view is only built so UiUtils.viewToBitmap can draw it in
            // the download callback.
            final View view = LayoutInflater.from(context).inflate(R.layout.product_detail_sale_goods_share_templet, (ViewGroup) null);
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the template is rendered with a
            // software layer.
            view.setLayerType(1, null);
            fillBasicInfo(view, context, saleGoodsDetail);
            final ImageMemoryCacheDownLoader downloader = new ImageMemoryCacheDownLoader();
            // Items without an image URL yield an empty string, which addUrl drops, and items
            // sharing one URL collapse into a single download.
            if (!CollectionUtil.isEmpty(saleGoodsDetail.saleOrderDetailList)) {
                Iterator iterator = saleGoodsDetail.saleOrderDetailList.iterator();

                while (iterator.hasNext()) {
                    SaleOrderDetail item = (SaleOrderDetail) iterator.next();
                    downloader.addUrl(getCdnImageUrl(context, item));
                }
            }

            // The callback can run after createShareImage has returned, which is why view, detail
            // and downloader are captured as finals; with no queued URLs it runs at once inside
            // downloadImages.
            downloader.downloadImages(context, new DownLoadListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDownLoadeOver(HashMap<String, CachedImage> imageCache) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, imageCache});
                        return;
                    }
                    SaleGoodsShareUtil.fillSaleGoodsViews(context, view, saleGoodsDetail, imageCache);
                    Bitmap viewBitmap = UiUtils.viewToBitmap(context, view);
                    if (listener != null) {
                        listener.onCreated(viewBitmap);
                    }

                    // The cached bitmaps are released from the map only after the share image has
                    // been drawn from them.
                    if (downloader != null) {
                        downloader.clear();
                    }
                }
            });
        } else if (listener != null) {
            listener.onCreated((Bitmap) null);
        }
    }

    private static void fillBasicInfo(View view, Context context, SaleGoodsDetailMo saleGoodsDetail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{context, view, saleGoodsDetail});
            return;
        }
        // The header is left as inflated unless both user info and cinema info are present.
        if (saleGoodsDetail.userInfoItem != null && saleGoodsDetail.cinemaItem != null) {
            view.findViewById(R.id.member_top_container);
            ImageView topLevel = view.findViewById(R.id.sales_share_top_level_bg);
            ImageView titleLevel = view.findViewById(R.id.sales_share_top_level_icon);
            UserInfoScene scene = UserInfoScene.USER_INFO_SCENE_SALE_DETAIL;
            // The member level drives three visuals: the badge icon, the header background and the
            // whole page background, each with its own scene.
            VipBadgeStyler.applyUserLevelIcon(saleGoodsDetail.unionMemberLevel, titleLevel, scene);
            VipBadgeStyler.setTicketBackground(saleGoodsDetail.unionMemberLevel, topLevel, scene);
            VipBadgeStyler.setTicketBackground(saleGoodsDetail.unionMemberLevel, view, UserInfoScene.USER_INFO_SCENE_SALE_SHARE_PAGE_BG);
            TextView cinemaName = view.findViewById(R.id.cinema_name);
            TextView saleTips = view.findViewById(R.id.tip_message);
            String cinemaNameStr = saleGoodsDetail.cinemaItem.cinemaName;
            // An empty cinema name hides the field rather than showing a blank line.
            if (!TextUtils.isEmpty(cinemaNameStr)) {
                cinemaName.setText(cinemaNameStr);
                cinemaName.setVisibility(View.VISIBLE);
            } else {
                cinemaName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(saleGoodsDetail.saleTips)) {
                saleTips.setText(saleGoodsDetail.saleTips);
                saleTips.setVisibility(View.VISIBLE);
            } else {
                saleTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one card per distinct saleId inside sale_goods_list and appends one code row per item
     * to that card. itemViewMap remembers each saleId's card and itemCntMap its running item
     * count, which is rewritten into the card title after every item. For example, items with
     * saleIds A, A, B give card A titled with count 2 holding two rows, and card B titled with
     * count 1.
     */
    static void fillSaleGoodsViews(Context context, View view, SaleGoodsDetailMo saleGoodsDetail, HashMap<String, CachedImage> imageCache) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{context, view, saleGoodsDetail, imageCache});
            return;
        }
        if (saleGoodsDetail != null && !CollectionUtil.isEmpty(saleGoodsDetail.saleOrderDetailList)) {
            ViewGroup saleGoodsList = view.findViewById(R.id.sale_goods_list);
            HashMap itemViewMap = new HashMap(3);
            HashMap itemCntMap = new HashMap(3);

            for (int i = 0; i < saleGoodsDetail.saleOrderDetailList.size(); ++i) {
                SaleOrderDetail item = (SaleOrderDetail) saleGoodsDetail.saleOrderDetailList.get(i);
                if (item != null) {
                    Integer cnt = (Integer) itemCntMap.get(item.saleId);
                    if (cnt != null) {
                        ++cnt;
                        itemCntMap.put(item.saleId, cnt);
                    } else {
                        cnt = Integer.valueOf(1);
                        itemCntMap.put(item.saleId, cnt);
                    }

                    View itemView = (View) itemViewMap.get(item.saleId);
                    // A card already exists for this saleId: add another row and refresh the title
                    // with the new count; the icon and expiry keep the values set by the first
                    // item of this saleId.
                    if (itemView != null) {
                        ViewGroup itemGoodsList = itemView.findViewById(R.id.item_list);
                        addSaleGoodsView(itemGoodsList, item);
                        TextView title = itemView.findViewById(R.id.title);
                        title.setText(context.getResources().getString(R.string.sale_goods_combo_type_title, new Object[]{item.saleContent, cnt}));
                        // A card whose rows were all skipped by addSaleGoodsView is hidden.
                        if (itemGoodsList.getChildCount() > 0) {
                            itemView.setVisibility(View.VISIBLE);
                        } else {
                            itemView.setVisibility(View.GONE);
                        }
                    } else {
                        // attachToRoot is false so the card can be filled before addView appends
                        // it; the parent still supplies the layout params.
                        itemView = LayoutInflater.from(context).inflate(R.layout.product_detail_sale_goods_multi_one_item, saleGoodsList, false);
                        itemViewMap.put(item.saleId, itemView);
                        TextView title = itemView.findViewById(R.id.title);
                        TextView expire = itemView.findViewById(R.id.expire);
                        ImageView icon = (SimpleDraweeView) itemView.findViewById(R.id.sale_goods_image);
                        title.setText(item.saleContent);
                        if (TextUtils.isEmpty(item.expireDesc)) {
                            expire.setVisibility(View.GONE);
                        } else {
                            expire.setVisibility(View.VISIBLE);
                            expire.setText(item.expireDesc);
                        }

                        // The URL is recomputed at the same size used in createShareImage, so it
                        // matches the key that the downloader stored.
                        String iconUrl = getCdnImageUrl(context, item);
                        // The icon is set only from the cache; a missing or failed download leaves
                        // the layout's default image.
                        if (!TextUtils.isEmpty(iconUrl) && !CollectionUtil.isMapEmpty(imageCache)) {
                            CachedImage cachedImage = (CachedImage) imageCache.get(iconUrl);
                            if (cachedImage != null && cachedImage.bitmap != null) {
                                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                icon.setImageBitmap(cachedImage.bitmap);
                            }
                        }

                        ViewGroup itemGoodsList = itemView.findViewById(R.id.item_list);
                        addSaleGoodsView(itemGoodsList, item);
                        title.setText(context.getResources().getString(R.string.sale_goods_combo_type_title, new Object[]{item.saleContent, cnt}));
                        if (itemGoodsList.getChildCount() > 0) {
                            itemView.setVisibility(View.VISIBLE);
                        } else {
                            itemView.setVisibility(View.GONE);
                        }

                        saleGoodsList.addView(itemView);
                    }

                    // The split line is hidden on the card holding the final list item; with
                    // saleIds A, B, A that is card A, since the last item reuses it.
                    if (i == saleGoodsDetail.saleOrderDetailList.size() - 1) {
                        itemView.findViewById(R.id.sale_goods_split_line).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private static String getCdnImageUrl(Context context, SaleOrderDetail item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{context, item});
        } else if (!TextUtils.isEmpty(item.saleImageUrl)) {
            // Requests a 70-by-70 image, converted to pixels for this context by DimenUtil, from
            // the CDN helper.
            int width = (int) DimenUtil.applyDimension(context, 1, 70.0F);
            int height = (int) DimenUtil.applyDimension(context, 1, 70.0F);
            return CDNHelper.getInstance().getImageUrl(context, width, height, item.saleImageUrl);
        } else {
            // An empty string means the item has no image: addUrl ignores it and
            // fillSaleGoodsViews skips the cache lookup.
            return "";
        }
    }

    /**
     * Appends one SaleGoodsView showing the item's code to parent, or adds nothing when the item
     * is skipped.
     */
    private static void addSaleGoodsView(ViewGroup parent, SaleOrderDetail item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{parent, item});
            return;
        }
        SaleGoodsView itemView = new SaleGoodsView(parent.getContext());
        if (typeface != null && itemView.getQrStatus() != null) {
            itemView.getQrStatus().setTypeface(typeface);
        }

        // Items that carry a status are shown only when ProductUtil reports them as settled; the
        // status name then selects the icon and the refunded-or-used flag.
        if (!TextUtils.isEmpty(item.saleStatus)) {
            if (!ProductUtil.isSaleDetailSettled(item)) {
                return;
            }

            // ProductFullStatus.valueOf throws for a name that is not one of its constants, which
            // jumps to the catch before addView runs.
            try {
                itemView.updateCode(false, (String) null, ProductUtil.getExchangeStatusIconId(ProductFullStatus.valueOf(item.saleStatus)), ProductUtil.isRefundOrUsedStatusName(item.saleStatus), item.code);
                parent.addView(itemView);
            } catch (Exception exception) {
                // Unknown status value: the item is skipped.
            }
        } else {
            // With no status, the code is shown with icon id 0 and the refunded-or-used flag
            // false.
            itemView.updateCode(false, (String) null, 0, false, item.code);
            parent.addView(itemView);
        }
    }

    /**
     * Receives the rendered share image, or null when the context or detail was missing.
     */
    public interface ShareImgCreatedListener {
        void onCreated(Bitmap bitmap);
    }
}
