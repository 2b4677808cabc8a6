/*
 * Fills an ExFlowLayout with one small bordered TextView per discount tag of a show, and hides the
 * layout when there are none. The singleton's one method first clears the layout, then builds each
 * label from the tag's title and subtitle. It picks the text and border colours from the tag type
 * and the dark-mode state, and adds every view with one shared 15dp-high params object.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Renders the discount tags of a show as small outlined text views in an ExFlowLayout.
 */
@StabilityInferred(parameters = 0)
public final class DiscountTagRenderer {
    /**
     * Read at the start of the method to decide whether the call is handed to surgeon$dispatch
     * instead of running here.
     */
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final DiscountTagRenderer INSTANCE = new DiscountTagRenderer();

    private DiscountTagRenderer() {}

    /**
     * Fills the layout with one tag view per discount tag of the show,
     * or hides the layout when there are no tags.
     */
    public final void showDiscountTags(
            @Nullable ExFlowLayout flowLayout,
            @Nullable ShowMo showMo,
            @Nullable Context ctx) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts entry "1", the arguments go to surgeon$dispatch and
        // none of the rendering below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, flowLayout, showMo, ctx});
            return;
        }
        // With no layout or context nothing changes, and the old tag views stay in place.
        if (flowLayout == null || ctx == null) {
            return;
        }

        // Clears the previous tags so repeated calls do not stack views.
        flowLayout.removeAllViews();

        // A null showMo counts the same as an empty tag list and hides the layout.
        final List discountTags = showMo == null ? null : showMo.discountTags;
        if (discountTags == null || CollectionUtils6.isEmpty(discountTags)) {
            flowLayout.setVisibility(View.GONE);
            return;
        }

        flowLayout.setVisibility(View.VISIBLE);

        // Every tag wraps its content horizontally and is 15dp high
        final ViewGroup.MarginLayoutParams tagLp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil4.dpToPx(15.0f));

        // The list is raw, so each element is cast. An element that is not a RecommentTagVO throws
        // ClassCastException.
        for (Object obj : discountTags) {
            final RecommentTagVO tag = (RecommentTagVO) obj;

            final boolean noTitle   = tag.title    == null || tag.title.length()    == 0;
            final boolean noSubTitle = tag.subTitle == null || tag.subTitle.length() == 0;
            // Tags with neither a title nor a subtitle get no view at all.
            if (noTitle && noSubTitle) {
                continue;
            }

            final TextView tv = new TextView(ctx);

            // Build display text from title + subTitle
            final boolean onlySubTitle = tag.title == null || tag.title.length() == 0;
            // Example: title "A" with an empty subtitle shows "A"; title "A" with subtitle "B"
            // passes "A·" and "B" to TextViewHelper.setTextConcat.
            if (onlySubTitle) {
                tv.setText(tag.subTitle);
            } else {
                final boolean onlyTitle = tag.subTitle == null || tag.subTitle.length() == 0;
                if (onlyTitle) {
                    tv.setText(tag.title);
                } else {
                    final String separator = "·";
                    TextViewHelper.setTextConcat(new StringBuilder().append(tag.title).append(separator).toString(), tag.subTitle, tv);
                }
            }

            // The size is given in dip units, so it does not follow the user's font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);

            // Text color — type 9 and type 7 tags use a brown palette
            final int textColor =
                (tag.type == 9 || tag.type == 7)
                    ? ColorResolver.parseColor("#c56a3e")
                    : (DarkModeChecker.isDarkMode()
                        ? ColorResolver.parseColor("#ff7600")
                        : ColorResolver.parseColor("#FF335C"));
            // Types 9 and 7 keep #c56a3e in both themes. Other types use #ff7600 in dark mode and
            // #FF335C otherwise.
            tv.setTextColor(textColor);

            tv.setPadding(
                    DensityUtil4.dpToPx(4.0f),
                    0,
                    DensityUtil4.dpToPx(4.0f),
                    0);

            // Background: 1dp border + 3dp corner radius, color varies by dark mode
            final String bgColor = DarkModeChecker.isDarkMode()
                    ? "#66ff7600"
                    : "#66FF335C";
            // The border follows the same split as the text colour, with a 66 alpha prefix. Types
            // 9 and 7 ignore dark mode here too.
            final boolean legacyBorder = (tag.type == 9 || tag.type == 7);
            final String bgColorFinal = legacyBorder
                    ? "#66c56a3e"
                    : bgColor;

            final ShapeBuilder shapeBuilder = ShapeBuilder.create();
            final int borderPx = DensityUtil4.dpToPx(1.0f);
            shapeBuilder.stroke(borderPx, ColorResolver.parseColor(bgColorFinal))
                    .cornerRadius(DensityUtil4.dpToPxExact(3.0f))
                    .applyTo(tv);

            tv.setGravity(Gravity.CENTER);

            // Every tag is added with the single tagLp instance built before the loop.
            flowLayout.addView(tv, tagLp);
        }
    }
}
