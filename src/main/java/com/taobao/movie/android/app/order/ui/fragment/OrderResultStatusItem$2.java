/*
 * Formats the running value of an animated counter, given in fen, into the outer item's card
 * label. The value is trimmed to match the trailing zeros of the stored code, converted to a yuan
 * string, put into the card name template, and parsed as HTML.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.text.Html;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IncreaseNumberTextView;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.utils.DataUtil;

public class OrderResultStatusItem$2 implements IncreaseNumberTextView.FormatNumberImpl {
    private static transient ISurgeon $surgeonFlag;

     final int tppCode;

     final OrderResultStatusItem outerItem;

    OrderResultStatusItem$2(OrderResultStatusItem outerItem,  int tppCode) {
        this.outerItem = outerItem;
        this.tppCode = tppCode;
    }

    @Override
    public CharSequence onFormat(long number) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation flag supports key "1", formatting is handed to it with this
        // formatter and the number.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CharSequence) surgeon.surgeon$dispatch("1", new Object[] {
                    this, number
                });
        }
        // For example, a code of 1500 has 1500 % 100 == 0, so 1234 fen is cut to 1200; a code of
        // 150 cuts it to 1230; any other code keeps 1234.
        int tppCode = this.tppCode;
        // keep the same rounding granularity as the original amount
        String saveMoney = tppCode % 100 == 0
                ? DataUtil.formatFenAsYuan(number - (number % 100))
                : (tppCode % 10 == 0 ? DataUtil.formatFenAsYuan(number - (number % 10)) : DataUtil.formatFenAsYuan(number));
        String temp = ((OrderingResultMo)outerItem.getData()).tppCardItem.name;
        // An empty name skips substitution, and a template that String.format rejects is kept
        // unformatted but still rendered.
        if (!TextUtils.isEmpty(temp)) {
            try {
                temp = String.format(temp, saveMoney);
            }catch (Exception e){
                // ignore
            }
        }
        return Html.fromHtml(temp);
    }
}
