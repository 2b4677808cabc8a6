/*
 * Holds the views of one ticket row, looked up once by id in the constructor, and fills them: each
 * bindSaleGoods variant shows or hides the sale-goods line in its own color, then hands the shared
 * fields to bindTicket.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.DateUtil;

import java.util.List;

public class TicketCommonBiz {
    public View rootView;
    public TextLineView showName;
    public TextView cinemaName;
    public TextView openDate;
    public TextView saleGoods;

    public TicketCommonBiz(View itemView) {
        rootView = itemView;
        showName = (TextLineView) itemView.findViewById(R.id.show_name);
        cinemaName = (TextView) itemView.findViewById(R.id.cinema_name);
        openDate = (TextView) itemView.findViewById(R.id.open_date);
        saleGoods = (TextView) itemView.findViewById(R.id.sale_goods);
    }
    @Deprecated
    public void bindSaleGoodsOrange(String name, String cinema, String cover, long time
            , String schedule, String saleGoodsContent, boolean showSaleGojodsTip, List<String> tradeNos, int saleCount) {
        // The line is shown when there is content or the tip flag is set; only color and
        // visibility change here, never the line's text.
        if (!TextUtils.isEmpty(saleGoodsContent) || showSaleGojodsTip) {
            saleGoods.setTextColor(rootView.getResources().getColor(R.color.common_orange_text_color));
            saleGoods.setVisibility(View.VISIBLE);
        } else {
            saleGoods.setVisibility(View.GONE);
        }
        bindTicket(name, cinema, cover, time, schedule, tradeNos,saleCount);
    }

    public void bindTicket(String name, String cinema, String cover, long time, String scheduleName
            , List<String> tradeNos, int saleCount) {
        // Zero or negative counts are turned into -1 before ProductUtil.setAmountMark, so 0 and -5
        // reach it as the same value.
        if(saleCount <=   0){
            saleCount = -1;
        }
        ProductUtil.setAmountMark(showName, name, saleCount);
        cinemaName.setText(cinema);
        // time is treated as seconds and scaled to milliseconds, so 1500 becomes 1500000.
        openDate.setText(DateUtil.formatDateTime(time * 1000));
    }

    public void bindSaleGoodsBlue(String name, String cinema, String cover, long time
            , String scheduleName, String saleGoodsContent, boolean showSaleGojodsTip, List<String> tradeNos, int saleCount) {
        // Same show-or-hide rule as the orange variant, differing only in the text color resource.
        if (!TextUtils.isEmpty(saleGoodsContent) || showSaleGojodsTip) {
            saleGoods.setTextColor(rootView.getResources().getColor(R.color.common_text_color13));
            saleGoods.setVisibility(View.VISIBLE);
        } else {
            saleGoods.setVisibility(View.GONE);
        }

        bindTicket(name, cinema, cover, time, scheduleName, tradeNos, saleCount);
    }
}
