/*
 * Renders one discount row of the ordering list from a ReduceItemVO. The title, the tip text, the
 * tip colour, the switch image, the question mark and the click handlers are all chosen by
 * vo.itemStatus. Statuses 1 and 2 make the row and the switch clickable, and statuses 3 and 4
 * disable the row and hide the switch. Each click goes to the OrderEvent listener as an event
 * code: 3 or 27 for the row, and 21 or 26 with the vo for the switch, the second code being used
 * in sale mode. Holders are reused, so each status branch sets every view it relies on.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.ResHelper;

/**
 * 空白优惠到减holder
 */
public class OrderingReduceHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;

    private TextView title;
    private TextView tipNormal;
    private TextView tipRed;
    private ImageView switchView;
    private View questionMarkView;

    /**
     * Both colours are resolved once, when the holder is built: gray is used for the disabled
     * statuses 3 and 4, and normal for the tip in statuses 1 and 2.
     */
    private int colorGray = ResHelper.getColor(R.color.color_tpp_primary_invalid);
    private int colorNormal = ResHelper.getColor(R.color.color_tpp_primary_assist);

    public OrderingReduceHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.block_reduce_select_name);
        tipNormal = (TextView) itemView.findViewById(R.id.block_reduce_select_tips);
        tipRed = (TextView) itemView.findViewById(R.id.block_reduce_select_tips_red);
        switchView = (ImageView) itemView.findViewById(R.id.block_reduce_open_switch);
        questionMarkView = itemView.findViewById(R.id.block_reduce_select_question_mark);
    }

    /**
     * A null vo leaves every view exactly as the previous bind left it. saleMode fixes the title
     * and picks which event codes the clicks send. showCurrency only matters for the discount
     * amount in status 2.
     */
    public void renderData(ReduceItemVO vo, final OrderEvent listener, final boolean saleMode, boolean showCurrency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, vo, listener, saleMode, showCurrency});
            return;
        }
        if (vo != null) {
            // 标题
            if (saleMode) {
                // Sale mode always shows its fixed title and ignores vo.title.
                title.setText(R.string.ordering_selector_block_sale_reduce_title);
            } else {
                // A null or empty title falls back to the default reduce title string.
                if(!TextUtils.isEmpty(vo.title))
                    title.setText(vo.title);
                else {
                    title.setText(R.string.ordering_selector_block_reduce_title);
                }
            }

            // 可选提示
            if(!TextUtils.isEmpty(vo.description)) {
                tipNormal.setText(vo.description);
                tipRed.setText(vo.description);
            }else{
                tipNormal.setText("");
                tipRed.setText("");
            }

            // itemStatus is checked for null before it is compared, because comparing a null
            // Integer with an int would throw a NullPointerException. Any status outside 1 to 4
            // only updates the title and tip text, and leaves visibility and listeners as they
            // were.
            if (vo.itemStatus != null && vo.itemStatus == 1) { // 未参加活动（无优惠选择）
                tipNormal.setText("未参加活动");
                tipNormal.setVisibility(View.VISIBLE);
                tipNormal.setTextColor(colorNormal);
                tipRed.setVisibility(View.GONE);

                itemView.setEnabled(true);
                // A row click sends no payload; only the event code tells saleMode and normal mode
                // apart.
                itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        if (listener != null) {
                            if (saleMode) {
                                //商品联合下单
                                listener.onEvent(27, null);
                            } else {
                                listener.onEvent(3, null);
                            }

                        }
                    }
                });
                questionMarkView.setVisibility(View.VISIBLE);
                // Status 1 shows the closed switch image, and status 2 below shows the open one;
                // both switches send the same events.
                switchView.setImageResource(R.drawable.ordering_mcard_switch_close);
                switchView.setVisibility(View.VISIBLE);
                // A switch click passes the current vo as the payload, with code 26 in sale mode
                // and 21 otherwise.
                switchView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        if (listener != null) {
                            if (saleMode) {
                                //商品联合下单
                                listener.onEvent(26, vo);
                            } else {
                                listener.onEvent(21, vo);
                            }
                        }
                    }
                });
            } else if (vo.itemStatus != null && vo.itemStatus == 2) { // 可多选
                // The flag stays true unless some non-null item with a non-null activityBrand has
                // a brandType other than 3. Null items and items without a brand never clear it.
                // For example, brand types [3, 3] keep it true and the tip shows "已参加2个活动", while
                // [3, 1] clear it, so the amount branch is tried.
                boolean onlyBlockCoupon = true;
                if (!DataUtil.isEmpty(vo.reduceList)) {
                    for (ReducePayTool item : vo.reduceList) {
                        if (item != null) {
                            if (item.activityBrand != null) {
                                if (item.activityBrand.brandType != 3) {
                                    onlyBlockCoupon = false;
                                    break;
                                }
                            }
                        }
                    }
                }

                tipNormal.setTextColor(colorNormal);
                // An empty or null list leaves the flag true, but the count text is skipped and
                // the amount or hide branch runs.
                if (onlyBlockCoupon && !DataUtil.isEmpty(vo.reduceList)) {
                    tipNormal.setText("已参加" + vo.reduceList.size() + "个活动");
                    tipNormal.setVisibility(View.VISIBLE);
                    tipRed.setVisibility(View.GONE);
                } else if (vo.activityDiscountAmount != null) {
                    // In sale mode without currency, the amount is formatted by formatSalePrice
                    // with only a minus sign. Every other case uses "-￥" plus formatPrice.
                    if(saleMode && !showCurrency) {
                        tipRed.setText("-" + DataUtil.formatSalePrice(vo.activityDiscountAmount));
                    }else {
                        tipRed.setText("-￥" + DataUtil.formatPrice(vo.activityDiscountAmount));
                    }
                    tipRed.setVisibility(View.VISIBLE);
                    tipNormal.setVisibility(View.GONE);
                } else {
                    // With neither a count to show nor an amount, both tips are hidden while the
                    // switch and the row stay active.
                    tipNormal.setVisibility(View.GONE);
                    tipRed.setVisibility(View.GONE);
                }

                // 可操作
                itemView.setEnabled(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        if (listener != null) {
                            if (saleMode) {
                                //商品联合下单
                                listener.onEvent(27, null);
                            } else {
                                listener.onEvent(3, null);
                            }
                        }
                    }
                });

                questionMarkView.setVisibility(View.VISIBLE);
                switchView.setImageResource(R.drawable.ordering_mcard_switch_open);
                switchView.setVisibility(View.VISIBLE);
                switchView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        if (listener != null) {
                            if (saleMode) {
                                //商品联合下单
                                listener.onEvent(26, vo);
                            } else {
                                listener.onEvent(21, vo);
                            }
                        }
                    }
                });
            } else if (vo.itemStatus != null && vo.itemStatus == 3) { // 无需选择
                // Status 3 disables the row, and removing the listener drops any handler left by
                // an earlier bind. The switch keeps its old listener but is hidden.
                tipNormal.setTextColor(colorGray);
                // 不可操作
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
                tipNormal.setText("已兑换，无需参加活动");
                tipNormal.setVisibility(View.VISIBLE);
                tipRed.setVisibility(View.GONE);
                switchView.setVisibility(View.GONE);
                questionMarkView.setVisibility(View.GONE);
            } else if (vo.itemStatus != null && vo.itemStatus == 4) { // 不满足条件，tips
                // Status 4 shows vo.description in the gray tip and disables the row in the same
                // way as status 3.
                tipNormal.setTextColor(colorGray);
                // 不可操作
                itemView.setEnabled(false);
                itemView.setOnClickListener(null);
                tipNormal.setText(vo.description);
                tipNormal.setVisibility(View.VISIBLE);
                tipRed.setVisibility(View.GONE);
                switchView.setVisibility(View.GONE);
                questionMarkView.setVisibility(View.GONE);
            }
        }

    }
}
