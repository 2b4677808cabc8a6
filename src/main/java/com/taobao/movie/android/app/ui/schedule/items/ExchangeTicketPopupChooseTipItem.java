/*
 * Sticky list item that renders a tip string as styled text and shows a tag icon. Bold tags in the
 * string are rewritten as colored font tags before Html.fromHtml parses it. As a result, bold
 * segments appear in the #ff2e62 color instead of in bold.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class ExchangeTicketPopupChooseTipItem extends StickyItem<String> {
    private static transient ISurgeon $surgeonFlag;

    private TextView tipContent;

    private MIconfontTextView tagIcon;

    public ExchangeTicketPopupChooseTipItem(String data, int viewType, boolean useCache, boolean hasMore) {
        super(data, viewType, useCache);
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        tagIcon = (MIconfontTextView) viewHolder.findViewById(R.id.tag_iconfont);
        tipContent = (TextView) viewHolder.findViewById(R.id.tip_content);
        // Example: "pick <b>2</b>" becomes "pick <font color="#ff2e62">2</font>". The tags are
        // matched as regex patterns, and they contain no special characters. A null string throws
        // here.
        String content = data.replaceAll("<b>", "<font color=\"#ff2e62\">").replaceAll("</b>", "</font>");
        Spanned sp = Html.fromHtml(content);
        tipContent.setText(sp);
        // The icon is made visible on every bind, and nothing in this class hides it.
        tagIcon.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.exchange_ticket_choose_tip_item;
    }
}
