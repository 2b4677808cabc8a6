/*
 * Renders a card row of the ordering page from an MCardItemVO, choosing visibility, enabled state,
 * description color and click action by itemStatus. Statuses 1, 2, 7 and 3 enable the whole row
 * and show the right-hand area. Statuses 4 and 8 disable the row and give it no action. Status 5,
 * status 6 and any other value, null included, disable the row and show a right button instead.
 * Each clickable case sends a fixed code to the OrderEvent passed in: 10, 16, 16 and 11 for the
 * row cases, and 12, 13 and 14 for the button cases.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

public class OrderingOpenMCardHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public MoImageView activityTag;
    /**
     * These colors are resolved once, when the holder is built, not on every render.
     */
    private int colorGray = ResourceUtils.getColor(R.color.tpp_gray_4);
    private int colorGreen = ResourceUtils.getColor(R.color.tpp_secondary_green);
    private int colorNormal = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
    private int colorRed = ResourceUtils.getColor(R.color.tpp_primary_red);
    /**
     * Field initializers run after super(view) returns, so these view lookups happen once the base
     * holder has been constructed.
     */
    public TextView desc = ((TextView) findViewById(R.id.tv_union_desc));
    public View rightArea = findViewById(R.id.right_area);
    public Button rightButton = ((Button) findViewById(R.id.right_button));
    private TextView title = ((TextView) findViewById(R.id.tv_union_title));

    public OrderingOpenMCardHolder(View view) {
        super(view);
    }

    /**
     * Each branch returns after setting everything it needs, so only the first matching status
     * applies. A null item leaves the row as the previous render left it.
     */
    public void renderData(MCardItemVO mCardItemVO, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        // If the surgeon supports "1", the call is handed to it with this holder and both
        // arguments, and the status logic is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mCardItemVO, orderEvent});
            return;
        }
        if (mCardItemVO != null) {
            // The title is reset on every render, so the different text set for status 6 does not
            // stay on the row after it is reused for another status.
            this.title.setText("影城卡");
            Integer num = mCardItemVO.itemStatus;
            // itemStatus is an Integer, so each test checks for null before unboxing. A null never
            // matches any case and reaches the fallback at the end.
            if (num != null && num.intValue() == 1) {
                this.rightArea.setVisibility(View.VISIBLE);
                // In the row-click cases the button is hidden, and in the button cases the row is
                // disabled, so at most one of them carries an action.
                this.rightButton.setVisibility(View.GONE);
                this.itemView.setEnabled(true);
                // The listener captures orderEvent, and a null OrderEvent makes the click do
                // nothing rather than fail.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(10, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorGreen);
                return;
            }
            Integer num2 = mCardItemVO.itemStatus;
            // Statuses 2 and 7 both send code 16 and differ only in description color: red here,
            // and the normal assist color for 7.
            if (num2 != null && num2.intValue() == 2) {
                this.rightArea.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.GONE);
                this.itemView.setEnabled(true);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(16, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorRed);
                return;
            }
            Integer num3 = mCardItemVO.itemStatus;
            if (num3 != null && num3.intValue() == 7) {
                this.rightArea.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.GONE);
                this.itemView.setEnabled(true);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(16, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorNormal);
                return;
            }
            Integer num4 = mCardItemVO.itemStatus;
            if (num4 != null && num4.intValue() == 3) {
                // This repeats the title already set at the top, so it changes nothing visible for
                // status 3.
                this.title.setText("影城卡");
                this.rightArea.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.GONE);
                this.itemView.setEnabled(true);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(11, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorGreen);
                return;
            }
            Integer num5 = mCardItemVO.itemStatus;
            if (num5 != null && num5.intValue() == 4) {
                this.rightArea.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.GONE);
                // Listeners set by an earlier render of this recycled holder are not removed, so
                // disabling the row is what keeps such a listener from firing.
                this.itemView.setEnabled(false);
                this.desc.setText(mCardItemVO.description);
                // Gray marks the two statuses that have no action, 4 and 8.
                this.desc.setTextColor(this.colorGray);
                return;
            }
            Integer num6 = mCardItemVO.itemStatus;
            if (num6 != null && num6.intValue() == 5) {
                this.rightArea.setVisibility(View.GONE);
                // The button takes over the row's action in these cases: the row itself is
                // disabled below, and the click goes through rightButton's listener.
                this.rightButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCardItemVO.actionButtonTitle)) {
                    this.rightButton.setText(mCardItemVO.actionButtonTitle);
                } else {
                    // An empty actionButtonTitle falls back to a fixed label, the same one used by
                    // status 6 and the default case.
                    this.rightButton.setText("刷新");
                }
                this.itemView.setEnabled(false);
                // The button listener is replaced on each render, so only the latest status's code
                // is sent when the button is tapped.
                this.rightButton.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(12, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorNormal);
                return;
            }
            Integer num7 = mCardItemVO.itemStatus;
            if (num7 != null && num7.intValue() == 6) {
                // Status 6 is the only case that shows a title other than the shared one.
                this.title.setText("影城卡已过期");
                this.rightArea.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCardItemVO.actionButtonTitle)) {
                    this.rightButton.setText(mCardItemVO.actionButtonTitle);
                } else {
                    this.rightButton.setText("刷新");
                }
                this.itemView.setEnabled(false);
                this.rightButton.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(13, null);
                        }
                    }
                });
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorNormal);
                return;
            }
            Integer num8 = mCardItemVO.itemStatus;
            // Status 8 renders exactly like status 4: no right area, no button, a disabled row and
            // a gray description.
            if (num8 != null && num8.intValue() == 8) {
                this.rightArea.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.GONE);
                this.itemView.setEnabled(false);
                this.desc.setText(mCardItemVO.description);
                this.desc.setTextColor(this.colorGray);
                return;
            }
            // Any status not matched above, including a null itemStatus, lands here and behaves
            // like status 5, except that the button sends code 14.
            this.rightArea.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCardItemVO.actionButtonTitle)) {
                this.rightButton.setText(mCardItemVO.actionButtonTitle);
            } else {
                this.rightButton.setText("刷新");
            }
            this.itemView.setEnabled(false);
            this.rightButton.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    OrderEvent event = orderEvent;
                    if (event != null) {
                        event.onEvent(14, null);
                    }
                }
            });
            this.desc.setText(mCardItemVO.description);
            // Every branch sets the description text from the same field; only its color varies by
            // status.
            this.desc.setTextColor(this.colorNormal);
        }
    }
}
