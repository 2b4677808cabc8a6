/*
 * Binds one entry of an anchor's video history into a list row, showing its title, viewer count,
 * recommended item count, replay badge and up to four product thumbnails. The constructor caches
 * the row's views and four AuctionItemHolder slots once, and bindData refills them from an
 * AnchorInfoVideoModel each time the row is bound. Account info passed to setAccountInfo is read
 * by the inner holders only when a product image is tapped, to build a click tracking event. A row
 * tap hands the model's detail URL to Nav, and a product tap hands the item's URL to Nav.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.nav.Nav;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.R;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.business.common.AccountInfoEx;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.taolive.ui.AnchorHistoryListFragment;
import com.taobao.taolive.ui.model.AnchorInfoVideoModel;
import com.taobao.taolive.ui.model.AuctionItem;
import com.taobao.taolive.utils.NumberUtils;
import com.taobao.taolive.utils.TrackUtils;
import com.taobao.uikit.feature.view.TImageView;

import java.util.ArrayList;

public class AnchorInfoHistoryVideoHolder extends BaseViewHolder {
    /**
     * Read at click time rather than at bind time, so a later setAccountInfo call also affects
     * rows that are already bound. While it is null, a tap tracks an empty account id and type 2.
     */
    AccountInfoEx accountInfo;
    AnchorHistoryListFragment.OnHistoryItemClickListener itemClickListener;
    private TextView titleView;
    private ImageView iconView;
    private TextView tipsView;
    private TextView auctionsNumView;
    private View auctionContainer;

    /**
     * Holds exactly four slots, one for each auction view looked up in the constructor. The cap of
     * 4 in bindData must match this count, because slots are fetched by position.
     */
    private ArrayList<AuctionItemHolder> auctionItemHolders = new ArrayList<>();

    public AnchorInfoHistoryVideoHolder(View rootView, Activity activity) {
        super(rootView, activity);

        titleView = rootView.findViewById(R.id.txt_title);
        iconView = rootView.findViewById(R.id.img_icon);
        tipsView = rootView.findViewById(R.id.txt_tips);
        auctionsNumView = rootView.findViewById(R.id.txt_auctions_num);
        auctionContainer = rootView.findViewById(R.id.taolive_video_auction_container);
        auctionItemHolders.add(new AuctionItemHolder(rootView.findViewById(R.id.taolive_video_auction01)));
        auctionItemHolders.add(new AuctionItemHolder(rootView.findViewById(R.id.taolive_video_auction02)));
        auctionItemHolders.add(new AuctionItemHolder(rootView.findViewById(R.id.taolive_video_auction03)));
        auctionItemHolders.add(new AuctionItemHolder(rootView.findViewById(R.id.taolive_video_auction04)));
    }

    public void setAccountInfo(AccountInfoEx accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setOnItemClickListener(AnchorHistoryListFragment.OnHistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindData(TypedObject data) {
        // For null or any other TypedObject type nothing is rebound, so the views keep what the
        // previous binding set.
        if (data != null && data instanceof AnchorInfoVideoModel) {
            final AnchorInfoVideoModel model = (AnchorInfoVideoModel) data;
            titleView.setText(model.title);

            tipsView.setText(NumberUtils.formatWan(model.totalJoinCount) + "人看过");

            // A count of zero or less hides the view with GONE, so it takes no space in the
            // layout.
            if (model.recommendItemNum > 0) {
                auctionsNumView.setText(model.recommendItemNum + "个宝贝推荐");
                auctionsNumView.setVisibility(View.VISIBLE);
            } else {
                auctionsNumView.setVisibility(View.GONE);
            }

            // Only status 1 shows the replay badge; every other value hides it.
            if (model.status == 1) {
                iconView.setImageResource(R.drawable.taolive_video_type_replay);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }


            if (model.itemList != null && model.itemList.size() > 0) {

                auctionContainer.setVisibility(View.VISIBLE);
                // Caps the shown items at the slot count. With 6 items the first 4 are shown; with
                // 2 items only slots 0 and 1 are filled.
                int visibleNum = model.itemList.size() > 4 ? 4 : model.itemList.size();
                for (int i=0; i<visibleNum; i++) {
                    AuctionItemHolder itemHolder = auctionItemHolders.get(i);
                    itemHolder.setItemVisibility(View.VISIBLE);
                    itemHolder.bindItem(model.itemList.get(i));
                }

                // Clears slots left over from an earlier, longer binding. For example, 2 items
                // hide slots 2 and 3. INVISIBLE is used rather than GONE, so the hidden slots
                // still keep their space in the layout.
                if (visibleNum < auctionItemHolders.size()) {
                    for (int i=visibleNum; i<auctionItemHolders.size(); i++) {
                        AuctionItemHolder viewHolder = auctionItemHolders.get(i);
                        viewHolder.setItemVisibility(View.INVISIBLE);
                    }
                }
            } else {
                auctionContainer.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so that the closure captures the current
            // model, not the model of a recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        AnchorHistoryListFragment.OnHistoryItemClickListener listener = itemClickListener;
                    }

                    Nav.a(mHostActivity).a(model.nativeFeedDetailUrl);
                    // mHostActivity is the activity passed to the constructor. The replay button
                    // event is sent only when that activity is a TaoLiveVideoActivity.
                    if (mHostActivity instanceof TaoLiveVideoActivity) {
                        ((TaoLiveVideoActivity) mHostActivity).trackBtn(TrackUtils.replay);
                    }
                }
            });
        }
    }
     
    @Override
    public void resumeBmpLoading() {
       for(int i=0; i<auctionItemHolders.size(); i++) {
            auctionItemHolders.get(i);
         }
    }

    @Override
    public void pauseBmpLoading() {
    	for(int i=0; i<auctionItemHolders.size(); i++) {
            auctionItemHolders.get(i);
         }
    }

    /**
     * Kept non-static so its click handler can reach the outer holder's host activity and
     * accountInfo.
     */
    class AuctionItemHolder {
        private View rootView;
        public TImageView image;
        public TextView priceView;

        public AuctionItemHolder(View rootView) {
            this.rootView = rootView;
            image = this.rootView.findViewById(R.id.taolive_video_auction_img);
            priceView = this.rootView.findViewById(R.id.taolive_video_auction_price);
        }

        /**
         * If the runtime has no image strategy, the thumbnail is not loaded, but the price and the
         * click handler are still bound.
         */
        public void bindItem(final AuctionItem item) {
            IImageStrategy imageStrategy = TBLiveRuntime.getInstance().getImageStrategy();
            if (imageStrategy != null) {
                imageStrategy.loadImage(image, item.itemImg);
            }

            // Concatenating with an empty string turns the price into text whatever its numeric
            // type.
            priceView.setText(""+item.discountPrice);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Nav.a(mHostActivity).a(item.itemUrl);

                    // These are the tracked defaults when no account info has been set.
                    String accountId = "";
                    int accountType = 2;
                    if (accountInfo != null) {
                        accountId = accountInfo.accountId;
                        // The type is compared as text, so only "shop" maps to 1. Any other value
                        // maps to 2, including null, which String.valueOf renders as "null".
                        accountType = "shop".equals(String.valueOf(accountInfo.type)) ? 1 : 2;
                    }
                    //商品点击埋点
                    TBS.Adv.ctrlClicked(CT.Button, TrackUtils.replayItem, "item_id=" + item.itemId, "account_id=" + accountId, "accounttype=" + accountType);
                }
            });
        }

        /**
         * Shows or hides the slot's whole root view, so the image and the price change together.
         */
        public void setItemVisibility(int visibility) {
            this.rootView.setVisibility(visibility);
        }
    }
}
