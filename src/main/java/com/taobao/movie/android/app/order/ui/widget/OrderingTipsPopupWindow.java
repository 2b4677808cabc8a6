/*
 * Builds a bottom popup that lists an order's refund and ticket-change notices, taken from one
 * RefundEndorsePopUpItemVO. createAdapter turns the VO into a sticky list: a blank top spacer, a
 * fixed header, optional multi-line text, one row per notice that is present, and an optional rule
 * image. setupView runs on the inflated layout. It sizes a dummy touch panel that is given the
 * ordering button panel as its under view, makes the finish button dismiss the popup, and sizes
 * the bottom white mask. The inner item classes bind each row's view, and notice rows with a url
 * open it on click.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.app.order.ui.item.OrderingHeader73Holder;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.DispatchTouchEventView;
import com.taobao.movie.android.integration.order.model.OrderCommonNotice;
import com.taobao.movie.android.integration.order.model.RefundEndorsePopUpItemVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import unnamed.AgreementSpan;
import unnamed.AppEntry;
import unnamed.BaseCouponItem;
import unnamed.DensityUtil;
import unnamed.ItemViewHolder;
import unnamed.Logger;
import unnamed.ResourceUtils;

public class OrderingTipsPopupWindow extends OrderingBasePopupWindow {

    /**
     * Source of every list row; may be null, in which case only the spacer and header are shown.
     */
    private RefundEndorsePopUpItemVO refundEndorsePopUpItemVO;
    /**
     * Chooses the dummy panel height in setupView: 150dp when true, 110dp when false.
     */
    private boolean hasChargeCard;
    private View orderingButtonPanel;

    public OrderingTipsPopupWindow(Activity context, RefundEndorsePopUpItemVO items, View orderingButtonPanel, boolean hasChargeCard,

                                   PopupWindow.OnDismissListener onDismissListener) {
        super(context, onDismissListener);
        this.refundEndorsePopUpItemVO = items;
        this.orderingButtonPanel = orderingButtonPanel;
        // Both are fields inherited from the base popup, set before any view or adapter is built.
        needDivider = false;
        spaceRate = 0.35f;
        this.hasChargeCard = hasChargeCard;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        RecyclerAdapter adapter = new StickyListAdapter(context);
        // Rows are added in display order; for example, a VO with only refundNotice and a
        // specialNotice with a picUrl yields five rows: spacer, header, refund row, special row,
        // image.
        adapter.addItem(new TopSpaceBlankItem("", 0, false));
        String[] titles = new String[1];
        titles[0] = "退改签详情";
        // A single fixed title for the sticky header.
        adapter.addItem(new HeaderItem2(titles, 1, true, null, false, false, false));
        if (refundEndorsePopUpItemVO != null) {
            if (refundEndorsePopUpItemVO.refundEndorseNotice != null) {
                // The free-text block is skipped when its text is empty, not just when the notice
                // is null.
                if (!TextUtils.isEmpty(refundEndorsePopUpItemVO.refundEndorseNotice.text)) {
                    adapter.addItem(new EndorseRefundTextItem(refundEndorsePopUpItemVO.refundEndorseNotice));
                }
            }
            if (refundEndorsePopUpItemVO.refundNotice != null) {
                // The second argument is the notice type used by RefundNoticeItem: 0 refund, 1
                // endorse, 3 special, 2 member-card refund; only type 3 gets link spans and a
                // fixed icon.
                adapter.addItem(new RefundNoticeItem(refundEndorsePopUpItemVO.refundNotice, 0, false));
            }

            if (refundEndorsePopUpItemVO.endorseNotice != null) {
                adapter.addItem(new RefundNoticeItem(refundEndorsePopUpItemVO.endorseNotice, 1, false));
            }

            if (refundEndorsePopUpItemVO.specialNotice != null) {
                adapter.addItem(new RefundNoticeItem(refundEndorsePopUpItemVO.specialNotice, 3, false));
            }

            if (refundEndorsePopUpItemVO.mcardRefundNotice != null) {
                adapter.addItem(new RefundNoticeItem(refundEndorsePopUpItemVO.mcardRefundNotice, 2, false));
            }

            // The image row always comes last, after the member-card row, even though it belongs
            // to specialNotice.
            if (refundEndorsePopUpItemVO.specialNotice != null) {
                if (!TextUtils.isEmpty(refundEndorsePopUpItemVO.specialNotice.picUrl)) {
                    adapter.addItem(new VipRuleImageItem(refundEndorsePopUpItemVO.specialNotice.picUrl));
                }
            }
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_detail;
    }

    @Override
    protected void setupView(View view) {
        // Any lookup, cast or null failure below is only logged, and the steps after it are
        // skipped.
        try {
            DispatchTouchEventView dummyPanel = parentView.findViewById(R.id.detail_dummy_panel);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dummyPanel.getLayoutParams();
            if (hasChargeCard) {
                layoutParams.height = DensityUtil.dipToPx(150f);
            } else {
                layoutParams.height = DensityUtil.dipToPx(110f);
            }
            dummyPanel.setLayoutParams(layoutParams);
            dummyPanel.setUnderView(orderingButtonPanel);
            TextView tvFinish = parentView.findViewById(R.id.tv_finish);
            tvFinish.setText("完成");
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            if (blank_white != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                // The mask fills the bottom background height minus the button panel's current
                // height; for example, 300px minus a 120px panel gives 180px. If the panel has not
                // been laid out yet, getHeight returns 0 and the full height is used.
                params.height = getBottomBgMaskHeight() - orderingButtonPanel.getHeight();
                params.gravity = Gravity.BOTTOM;
                blank_white.setLayoutParams(params);
            }

        } catch (Exception e) {
            Logger.d("OrderingTipsPopupWindow", e);
        }

    }

    public class EndorseRefundTextItem extends BaseCouponItem<OrderCommonNotice> {
        public EndorseRefundTextItem(OrderCommonNotice notice) {
            super(notice, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_member_endorse_refund_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            LinearLayout content = (LinearLayout) holder.findViewById(R.id.content_wrapper);
            // Holders are reused, so old lines must be removed or each rebind would append more
            // text views.
            content.removeAllViews();
            String personalText = getData().text;
            if (!TextUtils.isEmpty(personalText)) {
                // Each line becomes its own TextView and is parsed as HTML separately, so a tag
                // cannot span lines. "a\n\nb" gives three views, the middle one empty; trailing
                // empty lines are dropped by split.
                String[] descriptions = personalText.split("\n");
                for (String description : descriptions) {
                    TextView textView = new TextView(OrderingTipsPopupWindow.this.getContentView().getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    textView.setTextColor(ResourceUtils.getColor(R.color.member_main_title));
                    textView.setText(Html.fromHtml(description));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DensityUtil.dipToPx(6f);
                    content.addView(textView, layoutParams);
                }
            }
        }
    }

    /**
     * A null desc returns early, leaving whatever text the target already had; otherwise newlines
     * become <br> so line breaks survive HTML handling in wrapperDesc.
     */
    private void newStyle(String desc, TextView target) {
        if (desc == null) {
            return;
        }
        String resultDesc = desc.replace("\n", "<br>");
        wrapperDesc(resultDesc, target);
    }

    public class RefundNoticeItem extends BaseCouponItem<OrderCommonNotice> implements View.OnClickListener {

        /**
         * Selects icon, colour and text handling in bindView and is reported as "type" on click.
         */
        private int noticeType;
        /**
         * Shows or hides the refund_dvd view; every row built in createAdapter passes false.
         */
        private boolean showRefundDvd;

        RefundNoticeItem(OrderCommonNotice orderButtonVO, int noticeType, boolean showRefundDvd) {
            super(orderButtonVO, 1, false);
            this.noticeType = noticeType;
            this.showRefundDvd = showRefundDvd;
        }

        @Override
        public void onClick(View v) {
            // Navigation happens only when the notice has a url; the click-tracking call below
            // runs either way.
            if (getData() != null && !TextUtils.isEmpty(getData().url)) {
                AppEntry.getSession().handleUrl(OrderingTipsPopupWindow.this.context, getData().url);
            }

            // The cast fails for a context that is not a BaseActivity; the exception is swallowed
            // so the click still completes.
            try {
                ((BaseActivity) OrderingTipsPopupWindow.this.context).onUTButtonClick("RefundEndorseWindowItemClick", "type", noticeType + "");
            } catch (Exception ex) {
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_selector_item_reduce_tip;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if (getData() == null) {
                return;
            }
            TextView title = holder.itemView.findViewById(R.id.title);
            if (!TextUtils.isEmpty(getData().title)) {
                title.setText(getData().title);
            } else {
                // Cleared explicitly so a reused holder does not keep a previous row's title.
                title.setText("");
            }

            TextView content = holder.itemView.findViewById(R.id.content);
            if (!TextUtils.isEmpty(getData().notice)) {
                if (noticeType == 3) {
                    // Needed for the link spans set below to receive taps.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    Spanned spanned = Html.fromHtml(getData().notice.replace("\n", "<br>"));
                    SpannableStringBuilder spannableStringBuilder;
                    URLSpan[] urlSpans;

                    urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
                    spannableStringBuilder = new SpannableStringBuilder(spanned);
                    // Removes every span parsed from the HTML, bold and colour included, so only
                    // the rebuilt link spans remain. Offsets still come from the original spanned,
                    // which holds the same text.
                    spannableStringBuilder.clearSpans();
                    for (URLSpan span : urlSpans) {
                        // Each original link range is given an AgreementSpan for its url plus a
                        // blue foreground colour.
                        spannableStringBuilder.setSpan(new AgreementSpan(span.getURL(), 2), spanned.getSpanStart(span),
                                spanned.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_secondary_blue)), spanned.getSpanStart(span),
                                spanned.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    content.setText(spannableStringBuilder);
                } else {
                    newStyle(getData().notice, content);
                }
                content.setVisibility(View.VISIBLE);
            } else {
                content.setText("");
                // An empty notice hides the content view rather than leaving an empty gap.
                content.setVisibility(View.GONE);
            }

            int refundColor;
            int refundIcon;
            TextView icon = holder.itemView.findViewById(R.id.order_refund_tag_new);
            if (noticeType == 3) {
                refundColor = R.color.oder_ordering_tips;
                refundIcon = R.string.icon_font_news_center;
            } else {
                // For types other than 3, the colour and icon text depend on whether the notice
                // data is refundable.
                refundColor = OrderingHeader73Holder.getRefundableColor(data.isRefundable());
                refundIcon = OrderingHeader73Holder.getRefundableText(data.isRefundable());
            }

            // If either lookup returns -1, the icon is left as it was, possibly holding a reused
            // holder's values.
            if (refundColor != -1 && refundIcon != -1) {
                icon.setTextColor(ResourceUtils.getColor(refundColor));
                icon.setText(ResourceUtils.getString(refundIcon));
            }

            View rightArea = holder.itemView.findViewById(R.id.right_area);
            if (!TextUtils.isEmpty(getData().url)) {
                rightArea.setVisibility(View.VISIBLE);
                // The row is clickable only when there is a url; the listener is cleared otherwise
                // so a reused row does not open a stale link.
                holder.itemView.setOnClickListener(this);
            } else {
                rightArea.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }
            holder.itemView.findViewById(R.id.refund_dvd).setVisibility(showRefundDvd ? View.VISIBLE : View.GONE);
        }
    }

    public class VipRuleImageItem extends BaseCouponItem<String> {

        public VipRuleImageItem(String couponVO) {
            super(couponVO, 1, false);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_ordering_popupwindow_vip_endorse_refund_rule_item;
        }

        @Override
        protected void bindView(final ItemViewHolder holder) {
            // The item data is the image url; the bitmap is downloaded and sized by hand rather
            // than loaded straight into the view.
            MoImageDownloader.with(OrderingTipsPopupWindow.this.context).load(this.data).download(new DownloadImgListener() {
                @Override
                public void onDownloaded(@Nullable String path, Object bm) {
                    Bitmap bitmap = ((Bitmap) bm);
                    // The width and height checks guard the division below against a zero-width
                    // bitmap.
                    if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                        MoImageView imgVipRule = holder.itemView.findViewById(R.id.img_vip_rule);
                        // Image width is the screen width minus 30dp, and height keeps the
                        // bitmap's aspect ratio. On a 1080px screen at density 3, width is 990; a
                        // 600x300 bitmap then gets a height of 300*990/600 = 495. The multiply
                        // comes before the divide to keep integer precision.
                        int width = (int) (DensityUtil.getScreenWidth() - DensityUtil.dipToPxFloat(30f));
                        imgVipRule.getLayoutParams().width = width;
                        imgVipRule.getLayoutParams().height = bitmap.getHeight() * width / bitmap.getWidth();
                        imgVipRule.setLocalImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFail(@NonNull MoImageLoadException e, @Nullable String path) {

                }
            });
        }
    }
}
