/*
 * Shows a bottom popup where the user either opens a new card or recharges one, then passes the
 * chosen phone number and price to the payment fragment to create the card order. The constructor
 * fixes the mode and price once. createAdapter builds a list of a tappable top spacer, a pinned
 * title, the card details and a bottom spacer. initViews sizes the white panel and fills in the
 * phone, the agreement text and the confirm button. In open mode the phone row starts an editor
 * with request code 3, and the edited number only comes back when the host calls onActivityResult.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.MovieAnimator;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.tonicartos.superslim.LayoutManager;

public class MCardDetailPopupWindow extends OrderingBasePopupWindow implements View.OnClickListener{

    /**
     * 0：开卡；1：充值
     */
    private int mode = -1;
    private MCardMo card;
    private String phone;
    private OrderingPaymentToolFragment paymentFragment;
    /**
     * The same value is formatted on the button, shown in the card item and sent to
     * createCardOrder, so all three always agree.
     */
    private int price = -1;

    /**
     * In open mode the first card activity's promotionPrice wins over initPrice: activities
     * [{promotionPrice 2990}] give 2990, and initPrice is then shown struck through. The activity
     * must be a BaseActivity, or the cast below throws ClassCastException.
     */
    public MCardDetailPopupWindow(Activity activity, OnDismissListener dismissListener, MCardMo mCard, String mPhone, int initMode, OrderingPaymentToolFragment fragment){
        super(activity, dismissListener);
        this.paymentFragment = fragment;
        this.card = mCard;
        this.phone = mPhone;
        mode = initMode;
        if(mode == 0){
            if(card.cardActivities != null && card.cardActivities.size()>0){
                price = card.cardActivities.get(0).promotionPrice;
            }else{
                price = card.initPrice;
            }
        }else if(mode ==1){
            price = card.rechargePrice;
            // In recharge mode the phone argument is discarded in favour of the number stored on
            // the card.
            phone = card.userPhone;
        }

        ((BaseActivity)activity).onUTButtonClick("CinemaCard_Layer_View");
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.mcard_detail_popupwindow;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Only the header is created with sticky set to true, so it stays pinned while the card
        // details scroll under it.
        StickyListAdapter adapter = new StickyListAdapter(activity);
        adapter.addItem(new Blank1Item("",0,false));

        CharSequence[] headerData = new CharSequence[1];
        headerData[0] = card.actionTitle;
        adapter.addItem(new Header1Item(headerData,1,true));

        cardItem = new MCardItem(card,1,false);
        adapter.addItem(cardItem);

        adapter.addItem(new Blank2Item("",1,false));

        return adapter;
    }
    private MCardItem cardItem;

    /**
     * Reuses the shared header layout but keeps only the title. INVISIBLE on the confirm view
     * keeps its space, so the title does not shift, while the description is removed from layout
     * entirely.
     */
    public class Header1Item extends HeaderItem{

        public Header1Item(CharSequence[] charSequences, int position, boolean sticky) {
            super(charSequences, position, sticky);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            super.onItemBind(holder);
            holder.findView(R.id.ordering_item_header_confirm).setVisibility(View.INVISIBLE);
            holder.findView(R.id.ordering_item_header_desc).setVisibility(View.GONE);
            // Padding is 15dp left and right and 11dp top and bottom, converted to whole pixels.
            holder.findView(R.id.title_container).setPadding((int) DisplayUtil.dpToPx(15f),(int)DisplayUtil.dpToPx(11f),(int)DisplayUtil.dpToPx(15f),(int)DisplayUtil.dpToPx(11f));
        }
    }

    /**
     * Transparent top spacer taking 22% of the visible height, so taps above the panel dismiss the
     * popup. With a 1920px screen and a visible top of 120, it is (1920 - 120) * 0.22 = 396px.
     */
    public class Blank1Item extends BlankItem{

        public Blank1Item(String str, int position, boolean sticky) {
            super(str, position, sticky);
        }

        @Override
        public void onViewCreated(View view) {
            //设置高度
            int topPadding = OrderUtil.getVisibleTop(activity);
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

            // The int cast truncates toward zero, so fractional pixels are dropped.
            final int itemHeight = (int) ((screenHeight - topPadding) * 0.22f);

            LayoutManager.LayoutParams params = new LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            view.setLayoutParams(params);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCardDetailPopupWindow.this.dismiss();
                }
            });
        }
    }

    /**
     * Fixed 67dp spacer at the end of the list, leaving room below the card details.
     */
    public class Blank2Item extends BlankItem{

        public Blank2Item(String str, int position, boolean sticky) {
            super(str, position, sticky);
        }

        @Override
        public void onViewCreated(View view) {
            //设置高度
            int leavingHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 67f, activity.getResources().getDisplayMetrics());
            LayoutManager.LayoutParams params = new LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, leavingHeight);
            view.setLayoutParams(params);
        }
    }

    /**
     * The white panel takes the other 78% of the visible height and sits at the bottom. In the
     * example above that is 1800 * 0.78 = 1404px, which with the 396px spacer fills all 1800px.
     */
    @Override
    protected void initViews(View rootView) {

        int topPadding = OrderUtil.getVisibleTop(activity);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        if (whiteBlank !=null ){
            FrameLayout.LayoutParams whiteParams = (FrameLayout.LayoutParams) whiteBlank.getLayoutParams();
            whiteParams.height = (int) ((screenHeight - topPadding) * 0.78f);
            whiteParams.gravity = Gravity.BOTTOM;
            whiteBlank.setLayoutParams(whiteParams);
        }


        TextView phoneView = (TextView)rootView.findViewById(R.id.buy_card_phone);

        phoneView.setText(phone);



        TextView cardGuide = (TextView)rootView.findViewById(R.id.card_use_guide);

        // Card name and protocol URL are URI-encoded, so characters such as & or ? inside them
        // stay within their own query parameters.
        String url = String.format("https://h5.example/app/moviecards/pages/cards/protocol.html?cardName=%s&contentUrl=%s",
                Uri.encode(card.cardName), Uri.encode(card.mCardProtocolUrl));
        // The guide text differs only by the string resource for the mode. Any other mode leaves
        // the guide view untouched.
        if(mode == 0){
            OrderUtil.setHtmlWithLinks(cardGuide,activity.getString(R.string.open_card_guide,url),activity.getResources().getColor(R.color.common_text_color11));
        }else if(mode ==1){
            OrderUtil.setHtmlWithLinks(cardGuide,activity.getString(R.string.recharge_card_guide,url),activity.getResources().getColor(R.color.common_text_color11));
        }

        Button confirmButton = (Button)rootView.findViewById(R.id.open_card);
        confirmButton.setOnClickListener(this);

        // Only open mode lets the user edit the phone. Recharge hides the row because the number
        // comes from the card.
        if(mode == 0){
            rootView.findViewById(R.id.phone_container).setOnClickListener(this);
            rootView.findViewById(R.id.phone_container).setVisibility(View.VISIBLE);
            confirmButton.setText(activity.getString(R.string.open_card, DataUtil.formatPrice(price)));
        }else if(mode ==1){
            rootView.findViewById(R.id.phone_container).setVisibility(View.GONE);
            confirmButton.setText(activity.getString(R.string.recharge_card, DataUtil.formatPrice(price)));
        }
    }

    @Override
    protected void playShowAnimation() {
        MovieAnimator.animateShow(rootView.findViewById(R.id.core_view), this);
        if (whiteContainer != null){
            MovieAnimator.animateShowView(whiteContainer);
        }
        MovieAnimator.showMask(blackBlank);
    }

    @Override
    protected void playDismissAnimation() {
        MovieAnimator.animateDismiss(rootView.findViewById(R.id.core_view), this);
        if (whiteContainer != null){
            MovieAnimator.animateDismissView(whiteContainer);
        }
        MovieAnimator.hideMask(blackBlank);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.phone_container){
            SeatUiUtil.editPhoneForResult(activity,phone,3);
        }else if(v.getId() == R.id.open_card) {
            if(paymentFragment != null) {
                paymentFragment.createCardOrder(phone,price);
                ((BaseActivity)activity).onUTButtonClick("CinemaCard_Layer_BottomButton_Click");
            }
        }
    }

    /**
     * Updates the phone whenever request 3 returns data. If the extra is missing, getStringExtra
     * yields null. The rootView check covers a result that arrives before the views exist; then
     * only the field changes and initViews shows it later.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == 3 && data != null) {
            phone = data.getStringExtra("KEY_USER_PHONE");
            if(rootView != null) {
                TextView phoneView = (TextView) rootView.findViewById(R.id.buy_card_phone);
                phoneView.setText(phone);
            }
        }
    }

    /**
     * Binds the card model but reads mode and price from the enclosing window, so the price shown
     * always matches what the confirm button sends.
     */
    public class MCardItem extends StickyItem<MCardMo> {

        public MCardItem(MCardMo mCardMo, int position, boolean sticky) {
            super(mCardMo, position, sticky);
        }

        @Override
        protected void onItemBind(ComboViewHolder holder) {
            SimpleDraweeView cardBg = (SimpleDraweeView)holder.findView(R.id.card_bg);
            cardBg.setUrl(data.bgicon);
            SimpleDraweeView cardIcon = (SimpleDraweeView)holder.findView(R.id.card_icon);
            cardIcon.setUrl(data.icon);
            ((TextView)holder.findView(R.id.cinema_name)).setText(data.cardName);

            TextView salePrice = (TextView)holder.findView(R.id.discount_price);
            TextView initPrice = (TextView)holder.findView(R.id.origin_price);
            View splitline = (View)holder.findView(R.id.split_line);

            // Open mode with activities shows the promotion price plus the struck-through original
            // price. Open mode without activities, and recharge mode, show only the sale price and
            // hide both the original price and the divider.
            if(mode ==0){
                 if(data.cardActivities != null && data.cardActivities.size() >0){
                     salePrice.setText(activity.getString(R.string.real_price,DataUtil.formatPrice(price)));
                     String rawInitPrice = activity.getString(R.string.init_price,DataUtil.formatPrice(data.initPrice));
                     SpannableString spanInitPrice = new SpannableString(rawInitPrice);
                     StrikethroughSpan span = new StrikethroughSpan();
                     // The span runs from 0 to the full length, so the label and the amount are
                     // struck through together.
                     spanInitPrice.setSpan(span,0,rawInitPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     initPrice.setText(spanInitPrice);
                 }else{
                     salePrice.setText(activity.getString(R.string.sale_price,DataUtil.formatPrice(price)));
                     initPrice.setVisibility(View.GONE);
                     splitline.setVisibility(View.GONE);
                 }
            }else if(mode ==1){
                 salePrice.setText(activity.getString(R.string.sale_price,DataUtil.formatPrice(price)));
                 initPrice.setVisibility(View.GONE);
                 splitline.setVisibility(View.GONE);
            }

            ((TextView)holder.findView(R.id.card_type)).setText(data.type);
            LinearLayout cardbenefits = (LinearLayout)holder.findView(R.id.card_benefits);

            // Rows are cleared before being inflated again, so binding the same holder twice does
            // not duplicate the benefits. An empty or null list hides the whole block.
            if(data.cardBenefits != null&&data.cardBenefits.size()>0) {
                cardbenefits.removeAllViews();
                for (int i = 0;i < data.cardBenefits.size(); i++) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.mcard_detail_popupwindow_mcard_benefit_item, cardbenefits, false);

                    SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.benefit_icon);
                   // Benefit icons are stored as paths, so the configured image URL prefix is
                   // joined in front of each one.
                   icon.setUrl(MovieAppInfo
                            .getInstance()
                            .getConfig()
                            .getImageUrlPrefix()  + data.cardBenefits.get(i).icon);
                    TextView desc = (TextView) view.findViewById(R.id.benefit_desc);
                    desc.setText(data.cardBenefits.get(i).description);
                    cardbenefits.addView(view);
                }
                cardbenefits.setVisibility(View.VISIBLE);
            }else{
                cardbenefits.setVisibility(View.GONE);
            }
            ((TextView)holder.findView(R.id.use_guide_desc)).setText(data.useDesc);
        }

        @Override
        public int getLayoutId() {
            return R.layout.mcard_detail_popupwindow_mcard_item;
        }
    }
}
