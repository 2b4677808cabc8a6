/*
 * Renders up to four SKU rows in a RecyclerView, each a styled price-and-quantity line.
 * setSkuInfos records the original list size, trims the given list in place to four entries and
 * refreshes. setHidePrice refreshes with prices and counts masked. Each bind passes the hide flag
 * and the original size down to SkuInfoVh.bind, which builds the text, spans its leading part with
 * a font and shows an ellipsis on the last row when entries were dropped. Each method first asks
 * InstrumentAPI whether the static $surgeonFlag supports its key and, if so, hands its arguments
 * to surgeon$dispatch instead of running its body.
 */
package com.alibaba.pictures.bricks.component.order.ticketarea;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.taobao.windvane.util.DPUtil;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class SkuInfoAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    private final Context context;
    /**
     * When true, bind shows asterisks in place of the price and a single asterisk in place of each
     * count.
     */
    private boolean hidePrice = false;
    /**
     * Size of the list last passed to setSkuInfos before trimming; bind compares it with 4 to
     * decide whether the ellipsis shows.
     */
    private int skuCount;
    private List<SkuInfo> skuInfos;

    public SkuInfoAdapter(Context context) {
        this.context = context;
    }

    public void setHidePrice(boolean hidePrice) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(hidePrice)});
            return;
        }
        this.hidePrice = hidePrice;
        notifyDataSetChanged();
    }

    public void setSkuInfos(List<SkuInfo> skuInfos) {
        ISurgeon surgeon = $surgeonFlag;
        // A null list is ignored, so the previous items, skuCount and display stay unchanged.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, skuInfos});
        } else if (skuInfos == null) {
        } else {
            // The size is read before the trim below so bind still knows items were dropped; for
            // example, 6 items leave skuCount at 6 and a list of 4.
            this.skuCount = skuInfos.size();
            // only the first four items are shown
            if (skuInfos.size() > 4) {
                // Clearing the subList view removes those entries from the caller's list itself,
                // since subList is backed by it.
                skuInfos.subList(4, skuInfos.size()).clear();
            }
            this.skuInfos = skuInfos;
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (SkuInfoVh) surgeon.surgeon$dispatch("3", new Object[]{this, parent, Integer.valueOf(viewType)});
        } else {
            return new SkuInfoVh(LayoutInflater.from(this.context).inflate(R.layout.bricks_sku_info, parent, false));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        List<SkuInfo> list = this.skuInfos;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Passes both getItemCount(), the trimmed count, and skuCount, the untrimmed one, so the
     * holder can tell whether it is the last shown row of a cut list.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, holder, Integer.valueOf(position)});
            return;
        }
        ((SkuInfoVh) holder).bind(this.skuInfos.get(position), position, getItemCount(), this.hidePrice, this.skuCount);
    }

    public static class SkuInfoVh extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private SkuInfo mBean;
        private int pos;
        private TextView sku_dollar_tv;
        /**
         * Length of the text prefix that gets the font span: everything up to and including the
         * unit, but not the bracketed total added for combined tickets.
         */
        private int endIndexTypefaceSpan;
        private TextView sku_ellipsis_tv;
        private TextView sku_price_tv;

        public SkuInfoVh(@NonNull View itemView) {
            super(itemView);
            this.sku_dollar_tv = itemView.findViewById(R.id.sku_dollar_tv);
            this.sku_price_tv = itemView.findViewById(R.id.sku_price_tv);
            this.sku_ellipsis_tv = itemView.findViewById(R.id.sku_ellipsis_tv);
        }

        public void bind(SkuInfo bean, int position, int allCount, boolean hidePrice, int skuCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, bean, Integer.valueOf(position), Integer.valueOf(allCount), Boolean.valueOf(hidePrice), Integer.valueOf(skuCount)});
                return;
            }
            this.mBean = bean;
            this.pos = position;
            // The font is loaded from assets on every bind and is used both for the price span and
            // for the ellipsis.
            final Typeface typeface = Typeface.createFromAsset(this.itemView.getContext().getAssets(), "DIN-Bold.otf");
            StringBuilder priceBuilder = new StringBuilder();
            try {
                // The cast is inside the try, so if the currency view's params are not
                // ConstraintLayout params, the exception skips both the text size and the margin
                // change.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.sku_dollar_tv.getLayoutParams();
                // Combined tickets get a smaller price text, 12dp instead of 14dp, and a 2dp
                // instead of 3.5dp top margin on the currency view.
                if (this.mBean.combine) {
                    this.sku_price_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    layoutParams.setMargins(0, DPUtil.a(2.0f), 0, 0);
                } else {
                    this.sku_price_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    layoutParams.setMargins(0, DPUtil.a(3.5f), 0, 0);
                }
                this.sku_dollar_tv.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The text is built as price, an optional combined marker, " x ", the count and a
            // unit. For example, skuPrice "380" with count 2 gives "380 x 2" plus the unit,
            // hidePrice gives "*** x *" plus the unit, and an empty price leaves nothing before "
            // x ".
            if (hidePrice) {
                priceBuilder.append("***");
            } else if (!TextUtils.isEmpty(this.mBean.skuPrice)) {
                priceBuilder.append(this.mBean.skuPrice);
            }
            if (this.mBean.combine) {
                priceBuilder.append("套票");
            }
            priceBuilder.append(" x ");
            if (hidePrice) {
                priceBuilder.append("*");
            } else {
                priceBuilder.append(this.mBean.count);
            }
            if (this.mBean.combine) {
                priceBuilder.append("套");
            } else {
                priceBuilder.append("张");
            }
            // Only what is appended after this point is left outside the span; for a combined row
            // with totalCount 2, that is just the bracketed tail holding 2.
            this.endIndexTypefaceSpan = priceBuilder.length();
            if (this.mBean.combine) {
                priceBuilder.append("(");
                if (hidePrice) {
                    priceBuilder.append("*");
                } else {
                    priceBuilder.append(this.mBean.totalCount);
                }
                priceBuilder.append("张)");
            }
            try {
                if (priceBuilder.length() >= this.endIndexTypefaceSpan) {
                    SpannableString spannableString = new SpannableString(priceBuilder.toString());
                    // The TypefaceSpan constructor that takes a Typeface exists only from API 28,
                    // so older devices fall back to a StyleSpan over the same range.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
                        spannableString.setSpan(typefaceSpan, 0, this.endIndexTypefaceSpan, 33);
                    } else {
                        StyleSpan styleSpan = new StyleSpan(1);
                        spannableString.setSpan(styleSpan, 0, this.endIndexTypefaceSpan, 33);
                    }
                    this.sku_price_tv.setText(spannableString);
                } else {
                    this.sku_price_tv.setText(priceBuilder.toString());
                }
            } catch (Exception e2) {
                // If applying the span throws, the plain string is set so the row still gets its
                // text, without styling.
                this.sku_price_tv.setText(priceBuilder.toString());
                e2.printStackTrace();
            }
            // The ellipsis is VISIBLE (0) only on the last shown row when the original list had
            // more than four items. Otherwise it is GONE (8).
            if (skuCount <= 4 || position != allCount - 1) {
                this.sku_ellipsis_tv.setVisibility(View.GONE);
                return;
            }
            // Reached only for the last row of a trimmed list; for example, with skuCount 6 and
            // four rows shown, position 3 gets the ellipsis.
            this.sku_ellipsis_tv.setTypeface(typeface);
            this.sku_ellipsis_tv.setVisibility(View.VISIBLE);
        }
    }
}
