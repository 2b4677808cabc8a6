/*
 * Fills a flow layout with one small bordered text chip for each discount tag of a ShowMo. Callers
 * use it through the single static instance. Each call to bindDiscountTags rebuilds the layout's
 * children from scratch and hides the layout when there is nothing to show. The text, text color
 * and border color of each chip come from the tag's title, subtitle and type, together with the
 * orange-theme switch.
 */
package com.taobao.movie.android.app.search.v2.component.film;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.pictures.kit.utils.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateRangeText;

@StabilityInferred(parameters = 0)
public final class SearchResultFilmCardHelper {
    @NotNull
    public static final SearchResultFilmCardHelper instance = new SearchResultFilmCardHelper();
    private static transient ISurgeon $surgeonFlag;

    private SearchResultFilmCardHelper() {
    }

    public final void bindDiscountTags(@Nullable ExFlowLayout recommentTags, @Nullable ShowMo movie, @Nullable Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, recommentTags, movie, context});
        } else if (recommentTags != null && context != null) {
            // Old chips are removed first, so binding again never stacks tags, and the layout that
            // gets hidden is already empty.
            recommentTags.removeAllViews();
            if (movie == null || DataUtil.isEmpty(movie.discountTags)) {
                recommentTags.setVisibility(8);
                return;
            }
            recommentTags.setVisibility(0);
            // Width -2 is WRAP_CONTENT and the height is 15dp; this one params object is reused
            // for every chip.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, DisplayUtil.dp2px(15.0f));
            for (RecommentTagVO recommentTag : movie.discountTags) {
                String str = recommentTag.title;
                // A tag is skipped only when both its title and its subtitle are null or empty;
                // either one alone is enough to make a chip.
                if (str == null || str.length() == 0) {
                    String str2 = recommentTag.subTitle;
                    if (str2 == null || str2.length() == 0) {
                        // tags without title and subtitle are skipped
                        continue;
                    }
                }
                TextView textView = new TextView(context);
                String str3 = recommentTag.title;
                // The text is the subtitle alone, the title alone, or, when both exist, a builder
                // holding the title and a middle dot, passed to DateRangeText together with the
                // subtitle.
                if (str3 == null || str3.length() == 0) {
                    textView.setText(recommentTag.subTitle);
                } else {
                    String str4 = recommentTag.subTitle;
                    if (str4 == null || str4.length() == 0) {
                        textView.setText(recommentTag.title);
                    } else {
                        DateRangeText.appendAndSetText(new StringBuilder().append(recommentTag.title).append('\u00b7'), recommentTag.subTitle, textView);
                    }
                }
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 10dp.
                textView.setTextSize(1, 10.0f);
                int i = recommentTag.type;
                // Types 9 and 7 use a fixed brown for both the text and the border. Other types
                // use orange under the orange theme and red otherwise. For example, type 7 gives
                // text #c56a3e with border #66c56a3e, while type 1 under the orange theme gives
                // #ff7600 with #66ff7600.
                if (i == 9 || i == 7) {
                    textView.setTextColor(ResHelper.parseColor("#c56a3e"));
                } else {
                    textView.setTextColor(ResHelper.parseColor(ExtensionsKt.useOrangeTheme() ? "#ff7600" : "#FF335C"));
                }
                textView.setPadding(DisplayUtil.dp2px(4.0f), 0, DisplayUtil.dp2px(4.0f), 0);
                String str5 = "#66FF335C";
                // The leading 66 is the alpha byte (102 of 255), so each border is its text color
                // at about 40 percent opacity.
                String str6 = ExtensionsKt.useOrangeTheme() ? "#66ff7600" : str5;
                int i2 = recommentTag.type;
                if (i2 == 9 || i2 == 7) {
                    str6 = "#66c56a3e";
                }
                ShapeBuilder.create().stroke(DisplayUtil.dp2px(1.0f), ResHelper.parseColor(str6)).cornerRadius(DisplayUtil.dp2pxFloat(3.0f)).into(textView);
                // Gravity 17 is Gravity.CENTER.
                textView.setGravity(17);
                recommentTags.addView(textView, layoutParams);
            }
        }
    }
}
