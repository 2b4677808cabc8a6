/*
 * Lists each sale-goods code bought with a ticket on a share page. updateSalesCode writes the item
 * count and the draw tip, then adds one FoodCodeView per OnlineSaleBuys entry to the container.
 * onDraw wraps normal drawing so that an exception thrown while drawing is reported through
 * TrackLogger and does not propagate.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.OnlineSaleBuys;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;

/**
 * @Description: 分享页展示多个销售码
 */
public class ShareGoodsCodeView extends LinearLayout {
    private TextView saleGoodsNum;
    private TextView saleGoodsDes;
    private LinearLayout codeContainer;

    public ShareGoodsCodeView(Context context) {
        this(context, null);
    }

    public ShareGoodsCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareGoodsCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.share_goods_code_view, this, true);

        codeContainer = view.findViewById(R.id.share_sale_goods_container);
        saleGoodsNum = view.findViewById(R.id.share_sale_goods_num);
        saleGoodsDes = view.findViewById(R.id.share_sale_goods_use_desc);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制异常时只上报当前页面和控件名，不向外抛出
        try {

            super.onDraw(canvas);
        } catch (RuntimeException ex) {
            Activity activity = MovieAppInfo.getInstance().getResumedActivity();
            TrackLogger.trackBitmapRecycled(activity != null ? "1_" +
                    activity.getClass().getSimpleName() + "_" + this.getClass().getSimpleName() : "");
        } catch (Exception ex) {
            Activity activity = MovieAppInfo.getInstance().getResumedActivity();
            TrackLogger.trackBitmapRecycled(activity != null ? "2_" +
                    activity.getClass().getSimpleName() + "_" + this.getClass().getSimpleName() : "");
        }
    }

    /**
     * 更新所购多个销售码
     */
    public void updateSalesCode(TicketDetailMo ticketDetailMo) {
        // ticketDetailMo and its onlineSaleBuys list must be non-null, since both are read without
        // checks; an empty list shows a count of 0 and adds no rows.
        Context ctx = getContext();
        codeContainer.setVisibility(VISIBLE);
        //销售品数量和使用说明
        saleGoodsNum.setText(ctx.getString(R.string.sale_goods_num, ticketDetailMo.onlineSaleBuys.size()));
        saleGoodsDes.setText(ticketDetailMo.onlineSaleDrawTip);
        for (int i = 0; i < ticketDetailMo.onlineSaleBuys.size(); i++) {
            FoodCodeView codeView = new FoodCodeView(ctx);
            OnlineSaleBuys oneSaleGoods = ticketDetailMo.onlineSaleBuys.get(i);
            //销售品主标题和详细说明

            String desc = StringBuilderUtil2.createBuilder("第").append(i + 1).append("张：").append(oneSaleGoods.saleName).append("\n").append(oneSaleGoods.content).toString();
            // desc numbers items from 1, so the first entry starts with 第1张： followed by its name,
            // a line break and its content; an empty saleCode gives an empty code list.
            List<ItemCode> oneCodeList = new ArrayList<ItemCode>();
            if (!TextUtils.isEmpty(oneSaleGoods.saleCode)) {
                ItemCode itemCode = new ItemCode();
                itemCode.name = "";
                itemCode.code = oneSaleGoods.saleCode;
                oneCodeList.add(itemCode);
            }
            // Every row after the first gets true as its first argument.
            codeView.updateCode(i != 0, desc, oneCodeList, oneSaleGoods.saleCode);
            codeContainer.addView(codeView);
        }
    }

}
