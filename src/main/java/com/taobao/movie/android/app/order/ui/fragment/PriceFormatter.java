/*
 * Formats the running value of an IncreaseNumberTextView as a price. The value is rounded down
 * according to precision and passed to CollectionUtils.formatPrice. The result is then substituted
 * into the ordering result's card name, which serves as an HTML format template.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.text.Html;
import android.text.TextUtils;

import com.taobao.movie.android.commonui.widget.IncreaseNumberTextView;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;

import unnamed.CollectionUtils;

public class PriceFormatter implements IncreaseNumberTextView.FormatNumberImpl {
    final OrderResultStatusItem item;
    final int precision;

    PriceFormatter(OrderResultStatusItem item, int precision) {
        this.item = item;
        this.precision = precision;
    }

    @Override
    public CharSequence onFormat(long value) {
        String price;
        // A precision divisible by 100, including 0, drops the last two digits (1234 becomes
        // 1200). One divisible by 10 drops one digit (1234 becomes 1230). Any other precision
        // keeps the value whole.
        if (precision % 100 == 0) {
            price = CollectionUtils.formatPrice(value - value % 100);
        } else if (precision % 10 == 0) {
            price = CollectionUtils.formatPrice(value - value % 10);
        } else {
            price = CollectionUtils.formatPrice(value);
        }
        String priceHtml = ((OrderingResultMo) item.getData()).tppCardItem.name;
        if (!TextUtils.isEmpty(priceHtml)) {
            // A template that String.format rejects is shown as it is. A null name ends up as an
            // empty string.
            try {
                priceHtml = String.format(priceHtml, price);
            } catch (Exception e) {
                // ignore
            }
        }
        return Html.fromHtml(priceHtml == null ? "" : priceHtml);
    }
}
