/*
 * Fills a notice card from a NoticeItemVO: the heading goes into a title TextView, and the body is
 * rebuilt as child views of a LinearLayout on each render. The body holds up to two sections, the
 * refund/endorse notice first and the normal notice second. Each section is an optional title row
 * followed by one row per line that OrderViewHelper splits out of the notice text. A divider row
 * goes between the sections, and a render that gets past its early returns ends by hiding the
 * arrow icon.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.order.model.CommonNoticeMo;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.OrderViewHelper;

public class OrderingNoticeHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private LinearLayout noticeDescContainer;
    private TextView noticeTitle;
    private MIconfontTextView iconfontTextView;

    public OrderingNoticeHolder(View view) {
        super(view);
        this.noticeTitle = view.findViewById(R.id.block_notice_title);
        this.noticeDescContainer = view.findViewById(R.id.block_notice_desc_container);
        this.iconfontTextView = view.findViewById(R.id.ordering_new_notice_btn_arrow);
    }

    public void renderData(NoticeItemVO noticeItemVO) {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon reports support for "1", the whole call goes to surgeon$dispatch with
        // this holder and its argument, and none of the local rendering runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, noticeItemVO});
            return;
        }
        if (noticeItemVO == null) {
            return;
        }
        // Holders are recycled, so rows left by the previous item must be removed first, or the
        // new rows would stack under them.
        if (this.noticeDescContainer.getChildCount() != 0) {
            this.noticeDescContainer.removeAllViews();
        }
        if (!TextUtils.isEmpty(noticeItemVO.title)) {
            this.noticeTitle.setText(noticeItemVO.title);
            this.noticeTitle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the body does not move up
            // when the heading is empty.
            this.noticeTitle.setVisibility(View.INVISIBLE);
        }
        LayoutInflater from = LayoutInflater.from(this.noticeDescContainer.getContext());
        // Leaving here keeps the container empty and leaves the arrow's visibility as the last
        // render set it.
        if (from == null) {
            return;
        }
        CommonNoticeMo commonNoticeMo = noticeItemVO.refundEndorseNotice;
        if (commonNoticeMo != null) {
            if (!TextUtils.isEmpty(commonNoticeMo.title)) {
                this.noticeDescContainer.addView(OrderViewHelper.createNoticeTitleView(from, noticeItemVO.refundEndorseNotice.title));
            }
            if (!TextUtils.isEmpty(noticeItemVO.refundEndorseNotice.notice)) {
                String[] splitNoticeLines = OrderViewHelper.splitNoticeLines(noticeItemVO.refundEndorseNotice.notice);
                if (splitNoticeLines != null && splitNoticeLines.length > 0) {
                    for (int i = 0; i < splitNoticeLines.length; i++) {
                        // The line index is passed along, so a notice split into three lines
                        // yields rows built with 0, 1 and 2.
                        this.noticeDescContainer.addView(OrderViewHelper.createNoticeItemView(from, splitNoticeLines[i], i));
                    }
                }
            }
        }
        CommonNoticeMo commonNoticeMo2 = noticeItemVO.normalNotice;
        if (commonNoticeMo2 != null) {
            // The divider depends only on the first section object being non-null, so it still
            // appears when that section had neither a title nor text.
            if (noticeItemVO.refundEndorseNotice != null) {
                this.noticeDescContainer.addView(OrderViewHelper.createPaymentNoticeDvdView(from));
            }
            if (!TextUtils.isEmpty(commonNoticeMo2.title)) {
                this.noticeDescContainer.addView(OrderViewHelper.createNoticeTitleView(from, noticeItemVO.normalNotice.title));
            }
            if (!TextUtils.isEmpty(noticeItemVO.normalNotice.notice)) {
                String[] splitNoticeLines2 = OrderViewHelper.splitNoticeLines(noticeItemVO.normalNotice.notice);
                if (splitNoticeLines2 != null && splitNoticeLines2.length > 0) {
                    for (int i2 = 0; i2 < splitNoticeLines2.length; i2++) {
                        this.noticeDescContainer.addView(OrderViewHelper.createNoticeItemView(from, splitNoticeLines2[i2], i2));
                    }
                }
            }
        }
        this.iconfontTextView.setVisibility(View.GONE);
    }
}
