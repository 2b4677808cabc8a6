/*
 * Turns a ticket detail into a shareable bitmap. createShareImage queues the image URLs the share
 * layout needs, downloads them into an in-memory map, and in the download callback calls
 * createShareView to inflate and fill the layout. It then hands the rendered bitmap to a
 * ShareImgCreatedListener. The URL helpers produce the keys both for queuing downloads and for
 * looking up results, so both sides must call the same helpers with the same context. Each method
 * first asks InstrumentAPI whether the static surgeon flag supports its key; if it does, the
 * arguments are dispatched there and the local body is skipped.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.ShareGoodsCodeView;
import com.taobao.movie.android.app.product.ui.widget.ShareTicketCodeView;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.CDNHelper;

import java.util.HashMap;

import unnamed.DimensionUtils;
import unnamed.TicketHeaderItem;
import unnamed.UiUtils;
import unnamed.CollectionUtils6;
import unnamed.VipBadgeStyler;

public class TicketShareUtil {

    /**
     * Read at the start of every method; each method checks its own string key ("1" to "7")
     * against it.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Receives null when createShareImage is called without a context or model, otherwise the
     * rendered share bitmap.
     */
    public interface ShareImgCreatedListener {
        void onCreated(Bitmap bitmap);
    }

    /**
     * Inflates the share template and fills it from the model and from mediaMap, which maps
     * download URLs to cached images. Images absent from the map are hidden or passed on as null.
     */
    static View createShareView(final Context context, final TicketDetailMo ticketDetailMo, HashMap<String, ImageMemoryCacheDownLoader.CachedImage> mediaMap) {
        View ticketTemplate;
        ISurgeon surgeon = $surgeonFlag;
        // Serves first as the layer type (1 is the software layer) and later as the flag for the
        // goods tip's visibility.
        int i = 1;
        if (InstrumentAPI.support(surgeon, "2")) {
            ticketTemplate = (View) surgeon.surgeon$dispatch("2", new Object[]{context, ticketDetailMo, mediaMap});
        } else {
            ticketTemplate = LayoutInflater.from(context).inflate(R.layout.product_detail_ticket_share_templet, (ViewGroup) null);
            ISurgeon surgeon2 = $surgeonFlag;
            // If key "1" is dispatched, the binding below is skipped, but the goods-tip visibility
            // after it still runs.
            if (InstrumentAPI.support(surgeon2, "1")) {
                surgeon2.surgeon$dispatch("1", new Object[]{context, ticketDetailMo, ticketTemplate, mediaMap});
            } else {
                MoImageView saleImg = ticketTemplate.findViewById(R.id.share_ticket_member_level_img);
                View saleBg = ticketTemplate.findViewById(R.id.share_ticket_member_level_bottom_bg);
                ImageView topLevelIcon = ticketTemplate.findViewById(R.id.ticket_share_top_level_icon);
                ticketTemplate.setLayerType(i, null);
                VipBadgeStyler.setTicketBackground(ticketDetailMo.unionMemberLevel, ticketTemplate, UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG);
                // With the new VIP style, the top level icon and the member image are styled and
                // the bottom background is hidden. Otherwise the top icon is hidden and the member
                // image comes from the downloaded map.
                if (VipBadgeStyler.isNewVipStyle(ticketDetailMo.unionMemberLevel)) {
                    saleBg.setVisibility(View.GONE);
                    VipBadgeStyler.applyUserLevelIcon(ticketDetailMo.unionMemberLevel, topLevelIcon, UserInfoScene.USER_INFO_SCENE_TICKET_SHARE);
                    VipBadgeStyler.setTicketBackground(ticketDetailMo.unionMemberLevel, saleImg, UserInfoScene.USER_INFO_SCENE_TICKET_SHARE);
                } else {
                    topLevelIcon.setVisibility(View.GONE);
                    saleBg.setVisibility(View.VISIBLE);
                    VipBadgeStyler.setTicketBackground(ticketDetailMo.unionMemberLevel, saleBg, UserInfoScene.USER_INFO_SCENE_TICKET_SHARE_PAGE_BG);
                    // Levels other than 1 and 10 give a null key. createShareImage never queues an
                    // empty icon URL, so for those levels no icon is queued.
                    ImageMemoryCacheDownLoader.CachedImage image = mediaMap.get(getMemberLevelIconUrl(ticketDetailMo.unionMemberLevel));
                    if (image == null || image.bitmap == null) {
                        saleImg.setVisibility(View.GONE);
                    } else {
                        saleImg.setVisibility(View.VISIBLE);
                        saleImg.setImageBitmap(image.bitmap);
                    }
                }
                ViewGroup imgContainer = ticketTemplate.findViewById(R.id.share_ticket_template_header);
                ShareTicketCodeView ticketCodeView = ticketTemplate.findViewById(R.id.share_ticket_template_ticket);
                ShareGoodsCodeView goodsCodeView = ticketTemplate.findViewById(R.id.share_ticket_template_goods);
                TicketHeaderItem ticketHeaderItem = new TicketHeaderItem();
                // The header item reads its images from the same downloaded map rather than
                // loading them itself.
                ticketHeaderItem.setImageCache(true, mediaMap);
                imgContainer.addView(ticketHeaderItem.createView(context, imgContainer));
                ticketHeaderItem.bindView(ticketDetailMo);
                ImageMemoryCacheDownLoader.CachedImage codeImage = null;
                // Recomputed with the same helper createShareImage used to queue the download, so
                // the lookup key matches the queued URL.
                String codeUrl = getCodeUrl(context, ticketDetailMo);
                // An empty map or empty code URL leaves codeImage null, and updateTicketCode is
                // still called with it.
                if (!CollectionUtils6.isEmpty(mediaMap) && !TextUtils.isEmpty(codeUrl)) {
                    codeImage = mediaMap.get(codeUrl);
                }
                ticketCodeView.updateTicketCode(ticketDetailMo, codeImage);
                // The goods code view is shown only when the model enables online-sale QR codes
                // and has at least one online sale entry.
                if (!ticketDetailMo.isShowOnlineSaleQrCodes || ticketDetailMo.onlineSaleBuys == null || ticketDetailMo.onlineSaleBuys.size() <= 0) {
                    goodsCodeView.setVisibility(View.GONE);
                } else {
                    goodsCodeView.setVisibility(View.VISIBLE);
                    goodsCodeView.updateSalesCode(ticketDetailMo);
                }
            }
            // Counts activities plus online sale entries; a null list counts as zero. For example,
            // 2 activities and no online sales give 2, so the tip is shown.
            int countSpuInfo = 0;
            if (ticketDetailMo.activities != null) {
                countSpuInfo = 0 + ticketDetailMo.activities.size();
            }
            if (ticketDetailMo.onlineSaleBuys != null) {
                countSpuInfo += ticketDetailMo.onlineSaleBuys.size();
            }
            TextView mGoodsTip = ticketTemplate.findViewById(R.id.share_ticket_template_saleGoodsTip);
            if (countSpuInfo <= 0) {
                i = 0;
            }
            if (i != 0) {
                mGoodsTip.setVisibility(View.VISIBLE);
            } else {
                mGoodsTip.setVisibility(View.GONE);
            }
        }
        return ticketTemplate;
    }

    /**
     * Returns "" when the model has no poster. Otherwise asks CDNHelper for the poster at the
     * sizes DimensionUtils.dpToPx returns for 56 by 84.
     */
    public static String getPosterUrl(Context context, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{context, ticketDetailMo});
        } else if (TextUtils.isEmpty(ticketDetailMo.poster)) {
            return "";
        } else {
            return CDNHelper.getInstance().getImageUrl(context, (int) DimensionUtils.dpToPx(context, 1, 56.0f), (int) DimensionUtils.dpToPx(context, 1, 84.0f), ticketDetailMo.poster);
        }
    }

    /**
     * Requests the code image at twice the poster dimensions; for example, 168 by 252 becomes 336
     * by 504. Returns "" when the model has no code URL.
     */
    private static String getCodeUrl(Context context, TicketDetailMo ticketDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{context, ticketDetailMo});
        } else if (TextUtils.isEmpty(ticketDetailMo.codeUrl)) {
            return "";
        } else {
            return CDNHelper.getInstance().getImageUrl(context, ((int) DimensionUtils.dpToPx(context, 1, 56.0f)) * 2, ((int) DimensionUtils.dpToPx(context, 1, 84.0f)) * 2, ticketDetailMo.codeUrl);
        }
    }

    /**
     * Only levels 1 and 10 have a fixed icon URL; any other level returns null.
     */
    private static String getMemberLevelIconUrl(int unionMemberLevel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{Integer.valueOf(unionMemberLevel)});
        } else if (unionMemberLevel == 1) {
            return "https://gw.alicdn.com/imgextra/i2/O1CN01VKuXrh1x6VWry3g87_!!6000000006394-2-tps-1125-990.png";
        } else {
            if (unionMemberLevel == 10) {
                return "https://gw.alicdn.com/imgextra/i3/O1CN01SdBsKK1c0SMivoBCi_!!6000000003538-2-tps-1125-990.png";
            }
            return null;
        }
    }

    /**
     * Callers get the result only through the listener, either synchronously with null for missing
     * input or from the download callback.
     */
    public static void createShareImage(final Context context, final TicketDetailMo ticketDetailMo, final ShareImgCreatedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{context, ticketDetailMo, listener});
        } else if (context == null || ticketDetailMo == null) {
            if (listener != null) {
                listener.onCreated(null);
            }
        } else {
            // The poster, code and tip URLs are added even when they are "". The member icon is
            // added only when non-empty, and the two fixed images are always added.
            final ImageMemoryCacheDownLoader downLoader = new ImageMemoryCacheDownLoader();
            downLoader.addUrl(getPosterUrl(context, ticketDetailMo));
            downLoader.addUrl(getCodeUrl(context, ticketDetailMo));
            downLoader.addUrl(getTipIconUrl(context, ticketDetailMo));
            String unionVipIconUrl = getMemberLevelIconUrl(ticketDetailMo.unionMemberLevel);
            if (!TextUtils.isEmpty(unionVipIconUrl)) {
                downLoader.addUrl(unionVipIconUrl);
            }
            downLoader.addUrl("https://gw.alicdn.com/imgextra/i4/O1CN01rcdCmm1Hmu03MDUs7_!!6000000000801-2-tps-1404-360.png");
            downLoader.addUrl("https://gw.alicdn.com/imgextra/i1/O1CN01pWEgI31gHAxZ7rRUm_!!6000000004116-2-tps-1053-180.png");
            downLoader.downloadImages(context, new ImageMemoryCacheDownLoader.DownLoadListener() {
                // This flag belongs to the anonymous listener, so its key "1" is separate from the
                // outer class's key "1".
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDownLoadeOver(HashMap<String, ImageMemoryCacheDownLoader.CachedImage> mediaMap) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, mediaMap});
                        return;
                    }
                    // The view is built and rendered to a bitmap from mediaMap before the
                    // downloader is cleared, so the images are still available while drawing.
                    View ticketTemplate = TicketShareUtil.createShareView(context, ticketDetailMo, mediaMap);
                    ShareImgCreatedListener shareImgCreatedListener = listener;
                    if (shareImgCreatedListener != null) {
                        // If no listener was given, the view is still built but the result is
                        // discarded.
                        shareImgCreatedListener.onCreated(UiUtils.viewToBitmap(context, ticketTemplate));
                    }
                    ImageMemoryCacheDownLoader imageMemoryCacheDownLoader = downLoader;
                    if (imageMemoryCacheDownLoader != null) {
                        imageMemoryCacheDownLoader.clear();
                    }
                }
            });
        }
    }

    // Icon of the first tip message, or "" when there is no tip with a message.
    private static String getTipIconUrl(Context context, TicketDetailMo ticketDetailMo) {
        String mBottomIcon = "";
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{context, ticketDetailMo});
        } else if (ticketDetailMo.tipMessageItemList == null || ticketDetailMo.tipMessageItemList.size() <= 0 || ticketDetailMo.tipMessageItemList.get(0) == null || TextUtils.isEmpty(ticketDetailMo.tipMessageItemList.get(0).message)) {
            return mBottomIcon;
        } else {
            // Only the first tip's icon is used. Unlike its message, the icon is not checked for
            // emptiness before CDNHelper prepends the CDN address.
            return CDNHelper.getInstance().prependCdnAddress(ticketDetailMo.tipMessageItemList.get(0).icon);
        }
    }
}
