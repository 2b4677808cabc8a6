/*
 * Builds a popup that lists the schedule banners passed in at construction as a sticky list: a
 * blank top spacer, a fixed header, then one BannerItem2 row per banner in list order. Each row
 * picks its tag style from the banner's join state and type. It renders the title and subtitle
 * with bold markers recoloured, and reports taps to the listener given at construction. Rows check
 * whether the enclosing popup is a ScheduleEquityCardsPopupWindow to decide on extra exposure and
 * event calls, so that subclass shares this rendering. Methods guarded by $surgeonFlag first hand
 * the call to that hook when it supports the method's key, and then skip their own body.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.ResourceUtils;
import unnamed.ItemViewHolder;
import unnamed.TagColorResolver;

public class ScheduleUnionCardsPopupWindow extends OrderingBasePopupWindow {
    /**
     * Read at the start of each guarded method. When InstrumentAPI.support accepts it for that
     * method's key, the call goes to the hook with this and the arguments, and the local body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read by createAdapter without a null check, so it must be set by then; an empty list gives a
     * popup with only the spacer and header.
     */
    public List<SchedulePageNotifyBannerViewMo> promotionMos;
    protected Context context;
    /**
     * May be null; every use below checks it first.
     */
    protected OnItemEventListener activityListener;
    private StickyListAdapter adapter;

    public ScheduleUnionCardsPopupWindow(Activity context, List<SchedulePageNotifyBannerViewMo> promotionMos, PopupWindow.OnDismissListener onDismissListener, OnItemEventListener listener) {
        super(context, onDismissListener);
        // The divider flag is cleared; getItemDecoration below also returns null.
        needDivider = false;
        this.context = context;
        this.promotionMos = promotionMos;
        this.activityListener = listener;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    public class BannerItem2 extends BaseCouponItem<SchedulePageNotifyBannerViewMo> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private View.OnClickListener clickListener;
        private OneKeyReceive88VipView oneKeyReceiveView;

        public BannerItem2(SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo,
                           int type, boolean isLastItem) {
            super(schedulePageNotifyBannerViewMo, type, isLastItem);
        }

        /**
         * Turns bold markers into a coloured font span, for example "Save <b>5</b>" becomes "Save
         * <font color=#FF4d64>5</font>". Other tags pass through unchanged. A null or empty input
         * returns "" rather than null.
         */
        private String highlightTags(String titleText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (String) surgeon.surgeon$dispatch("2", new Object[]{this, titleText});
            }
            if (!TextUtils.isEmpty(titleText)) {
                titleText = titleText.replace("<b>", "<font color=#FF4d64>").replace("</b>", "</font>");
            } else {
                titleText = "";
            }
            return titleText;
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return R.layout.schedule_union_popupwindow_item;
        }


        @Override
        protected void bindView(ItemViewHolder viewHolder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
                return;
            }
            // The only assignment of clickListener, so the row itself handles taps on the whole
            // content view.
            if (this.clickListener == null) {
                clickListener = this;
            }
            viewHolder.contentView.setOnClickListener(clickListener);
            RoundedTextViewNewStyle tagText = (RoundedTextViewNewStyle) viewHolder.findViewById(R.id.tag_txt);
            MoImageView tag = (MoImageView) viewHolder.findViewById(R.id.activity_tag);
            TextView desc = (TextView) viewHolder.findViewById(R.id.activity_tag_joined);
            TextView tinyTitle = (TextView) viewHolder.findViewById(R.id.activity_des);
            TextView arrow = (TextView) viewHolder.findViewById(R.id.activity_count);
            // Kept in a field because onClick uses the receive view from the most recent bind.
            oneKeyReceiveView = (OneKeyReceive88VipView) viewHolder.findViewById(R.id.receive_88vip);
            // Resets the receive view and both arrows to their default state first, because a
            // reused holder may still show the state a type -6 row set.
            oneKeyReceiveView.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
            viewHolder.findViewById(R.id.activity_arrow).setVisibility(View.VISIBLE);
            // hasJoined is a boxed Boolean, so null counts as not joined.
            if (data.hasJoined != null && data.hasJoined) {
                tag.setVisibility(View.GONE);
                tagText.setVisibility(View.GONE);
                desc.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
                // The checks run in this order: cinema card type, then type 26, then type 27, then
                // a tag image loaded from data.tag. The -3 passed here is only the key used for
                // the colour lookup in showTextTag.
                if (data.isCinemaCardType()) {
                    showTextTag(tag, -3, "影城卡", tagText);
                } else if (data.type == 26) {
                    showTextTag(tag, 26, "券", tagText);
                } else if (data.type == 27) {
                    tag.setImageResource(R.drawable.icon_suixinkan);
                    tag.setVisibility(View.VISIBLE);
                    tagText.setVisibility(View.GONE);
                } else {
                    tag.setUrl(data.tag);
                    tag.setVisibility(View.VISIBLE);
                    tagText.setVisibility(View.GONE);
                    // Only this type switches between the receive view and the arrow. Other types
                    // keep the arrow shown and the receive view hidden.
                    if (data.type == -6) {
                        if (data.cardExistType == 1) {//有卡一键领取
                            oneKeyReceiveView.setVisibility(View.VISIBLE);
                            arrow.setVisibility(View.GONE);
                            viewHolder.findViewById(R.id.activity_arrow).setVisibility(View.GONE);
                            // The exposure call is made only when this row belongs to the equity
                            // subclass.
                            if (ScheduleUnionCardsPopupWindow.this instanceof ScheduleEquityCardsPopupWindow)
                                oneKeyReceiveView.exposureDogCat(OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE_DIALOG, viewHolder.contentView);
                        } else {//没卡
                            oneKeyReceiveView.setVisibility(View.GONE);
                            arrow.setVisibility(View.VISIBLE);
                            viewHolder.findViewById(R.id.activity_arrow).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(data.tinyTitle)){
                tinyTitle.setText(Html.fromHtml(highlightTags(data.tinyTitle)));
            } else {
                tinyTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.tinySubTitle)) {
                arrow.setText(Html.fromHtml(highlightTags(data.tinySubTitle)));
                // The receive view gets the highlighted markup unparsed, and it is rendered even
                // while hidden. When the subtitle is empty, render is not called at all.
                oneKeyReceiveView.render(highlightTags(data.tinySubTitle));
            } else {
                arrow.setText("");
            }
            // Fires event 4 on every bind, so rebinding the same row reports it again.
            if (activityListener != null &&  ScheduleUnionCardsPopupWindow.this instanceof ScheduleEquityCardsPopupWindow) {
                activityListener.onEvent(4, viewHolder.contentView, data);
            }
        }

        /**
         * Hides the image tag and shows the text tag. Both the text colour and the background come
         * from the same colour, resolved from type with false as the second argument.
         */
        private void showTextTag(MoImageView tag, int type, String text, RoundedTextViewNewStyle tagText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, tag, type, text, tagText});
                return;
            }
            tag.setVisibility(View.GONE);
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(text);
            tagText.setTextColor(ResourceUtils.getColor(TagColorResolver.resolve(type, false)));
            tagText.setBackgroundColor(ResourceUtils.getColor(TagColorResolver.resolve(type, false)));
        }

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, v});
                return;
            }

            // A tap with a listener always sends event 0; the equity subclass also sends event 2
            // after it.
            if (activityListener != null) {
                if (activityListener != null)
                    activityListener.onEvent(0, 0, data);
                if (ScheduleUnionCardsPopupWindow.this instanceof ScheduleEquityCardsPopupWindow && activityListener != null)
                    activityListener.onEvent(2, 0, data);
            }

            // Uses the receive view stored by bindView, so the row must have been bound before a
            // tap can reach this.
            if (data.is88VipCardType() && data.cardExistType == 1)
                oneKeyReceiveView.oneKeyReceive88Vip(OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE_DIALOG);
        }
    }

    /**
     * Header row created with type 1 and isLastItem true. The one-argument constructor leaves
     * cancelClick null, so tapping cancel then does nothing.
     */
    public class HeaderItem2 extends BaseCouponItem<String> {
        private static transient ISurgeon $surgeonFlag;
        private ScheduleEquityCardsPopupWindow.HeaderCancelClick cancelClick;

        public HeaderItem2(String headerTitle) {
            super(headerTitle, 1, true);
        }

        public HeaderItem2(String headerTitle, ScheduleEquityCardsPopupWindow.HeaderCancelClick cancelClick) {
            super(headerTitle, 1, true);
            this.cancelClick = cancelClick;
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return R.layout.order_promotion_popupwindow_header_item;
        }

        @Override
        protected void bindView(ItemViewHolder viewHolder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
                return;
            }
            // With a null title the row returns early, leaving whatever text and listener the
            // reused holder already had.
            if (data == null) return;

            TextView textView = (TextView) viewHolder.findViewById(R.id.ordering_item_header_title);
            textView.setText(data);

            View cancelView = viewHolder.findViewById(R.id.ordering_item_header_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    if (cancelClick != null)
                        cancelClick.cancelClick();
                }
            });
        }
    }

    /**
     * Target of the finish button lambda in setupView.
     */
    private void dismissPopup(View v) {
        dismiss();
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Returns 0 as the maximum height.
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }

        // Each call creates a fresh adapter and replaces the field. With three banners it holds
        // five items: the spacer, the header, then the three rows in order.
        adapter = new StickyListAdapter(context);
        TopSpaceBlankItem topSpaceBlankItem = new TopSpaceBlankItem("", 0, false);
        adapter.addItem(topSpaceBlankItem);

        HeaderItem2 headerItem = new HeaderItem2("已经持有的权益卡");
        adapter.addItem(headerItem);
        for (int i = 0; i < promotionMos.size(); i++)
            adapter.addItem(new ScheduleUnionCardsPopupWindow.BannerItem2(promotionMos.get(i), 1, false));
        return adapter;
    }


    @Override
    protected void setupView(View contentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, contentView});
            return;
        }
        // Hides the plain finish text and shows the finish container, whose tap closes the popup.
        View textView = contentView.findViewById(R.id.tv_finish);
        textView.setVisibility(View.GONE);

        View finishBtn = contentView.findViewById(R.id.fl_finish);
        finishBtn.setVisibility(View.VISIBLE);

        View blankWhite = contentView.findViewById(R.id.blank_white);
        blankWhite.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));

        finishBtn.setOnClickListener(v -> dismissPopup(v));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(Activity context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("1", new Object[]{this, context});
        }
        // No item decoration for this list.
        return null;
    }
}
