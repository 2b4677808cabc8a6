/*
 * Builds promotion tag views from the prefix and suffix texts and appends them to a caller's
 * ViewGroup. addNewTagView is the entry for ordinary tags. It returns early when both texts are
 * empty, uses getCouponView when type is 5 and getView otherwise, and adds the result with a 6dp
 * right margin. addNewVipTag instead adds a VIP title TextView, then one getVipView chip for each
 * non-empty text. Each method first checks the shared static surgeon hook. When the hook reports
 * support for that method's key, the call goes to the hook and the body is skipped. The colours
 * switch to an orange scheme while the app config reports the pioneer flag as open.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.DashedLineView;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.AppEnvironment;
import unnamed.ColorResolver;
import unnamed.DensityUtil2;
import unnamed.ViewHelper;

public class PromotionTextVO implements Serializable {
    /**
     * Hook shared by all instances and read at the top of every method here; when it does not
     * report support for a method's key, that method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Left text of a plain tag and of the first VIP chip; getCouponView never reads it.
     */
    public String prefix;
    public int type; //5：卡券
    /**
     * Right text of a plain tag, text of the second VIP chip, and the only promotion text a coupon
     * tag shows.
     */
    public String suffix;
    /**
     * Read only by getCouponView, where it picks the label text and which of the four colour
     * schemes applies.
     */
    public boolean couponClaimed;

    /**
     * 前缀与后缀都有内容时，中间显示分割线
     */
    private View getView(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (View) surgeon.surgeon$dispatch("4", new Object[]{this, viewGroup});
        }
        // Passing the parent with attachToRoot false lets addNewTagView attach the view itself
        // with its own LinearLayout params.
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_item_discount_tag_item, viewGroup, false);
        TextView projectPrefixTagView = view.findViewById(R.id.project_prefix_tag_view);
        View projectMiddleLine = view.findViewById(R.id.project_middle_line);
        TextView projectTagView = view.findViewById(R.id.project_tag_view);

        ViewHelper.INSTANCE.bindText(projectTagView, suffix);
        ViewHelper.INSTANCE.bindText(projectPrefixTagView, prefix);

        if (TextUtils.isEmpty(suffix) || TextUtils.isEmpty(prefix)) {
            ViewHelper.INSTANCE.setVisible(projectMiddleLine, false);
        } else {
            ViewHelper.INSTANCE.setVisible(projectMiddleLine, true);
        }
        // Keeps each half of the wrap_content chip on one line instead of letting it wrap.
        projectTagView.setSingleLine(true);
        projectPrefixTagView.setSingleLine(true);
        // In pioneer mode the inflated background and colours are replaced by an orange border,
        // orange text and an orange divider; otherwise the layout's defaults stay as inflated.
        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            view.setBackgroundResource(R.drawable.bg_border_corner_ff7600_stroke_3);
            projectTagView.setTextColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
            projectPrefixTagView.setTextColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
            projectMiddleLine.setBackgroundColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
        }
        return view;
    }

    /**
     * Each call appends exactly one view to viewGroup unless both texts are empty, so calling it
     * twice adds two tags.
     */
    public void addNewTagView(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewGroup});
            return;
        }
        // One non-empty text is enough to build a tag; for example, a null prefix with suffix "X"
        // still adds one.
        if (TextUtils.isEmpty(suffix) && TextUtils.isEmpty(prefix)) {
            return;
        }
        View tagView;
        // Type 5 takes the coupon layout; every other value, including the default 0, takes the
        // plain prefix/suffix layout.
        if (type == 5) {
            tagView = getCouponView(viewGroup);
        } else {
            tagView = getView(viewGroup);
        }
        LinearLayout.LayoutParams amountParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // These are LinearLayout params, so the 6dp right margin that spaces this tag from the
        // next child takes effect in a LinearLayout container.
        amountParams.rightMargin = DensityUtil2.dpToPx(viewGroup.getContext(), 6.0F);
        viewGroup.addView(tagView, amountParams);
    }


    /**
     * Builds one VIP chip showing content; showMiddleLine alone decides whether its divider image
     * is visible.
     */
    private View getVipView(ViewGroup viewGroup, boolean showMiddleLine, String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, showMiddleLine, content});
        }
        // Inflating against viewGroup with attach false gives the view the layout params from its
        // XML, which matters because addNewVipTag adds it without params of its own.
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_item_vip_discount_tag_item, viewGroup, false);
        TextView projectTagView = view.findViewById(R.id.project_vip_tag_view);
        ImageView projectMiddleLine = view.findViewById(R.id.project_vip_middle_line);
        projectTagView.setText(content);
        ViewHelper.INSTANCE.setVisible(projectMiddleLine, showMiddleLine);
        // Pioneer mode swaps in a white background with orange text and an orange divider colour.
        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            view.setBackgroundColor(ColorResolver.INSTANCE.resolveColor(R.color.white));
            projectTagView.setTextColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
            projectMiddleLine.setBackgroundColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
        }
        return view;
    }

    public void addNewVipTag(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewGroup});
            return;
        }
        // Same early return as addNewTagView, so nothing, not even the VIP title, is added when
        // both texts are empty.
        if (TextUtils.isEmpty(suffix) && TextUtils.isEmpty(prefix)) {
            return;
        }
        // The title is built in code at 10dp. Its colour comes from the pioneer flag: color_FF7600
        // when the flag is open, color_FF4886 otherwise.
        TextView vipTitle = new TextView(viewGroup.getContext());
        vipTitle.setText(" 云雀VIP·");
        vipTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            vipTitle.setTextColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF7600));
        } else {
            vipTitle.setTextColor(ColorResolver.INSTANCE.resolveColor(R.color.color_FF4886));
        }
        LinearLayout.LayoutParams amountParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title is added before the chips, so it always comes first among the views this call
        // appends.
        viewGroup.addView(vipTitle, amountParams);
        // The prefix chip never shows a divider. The suffix chip shows one only when a prefix chip
        // comes before it. For example, prefix "A" with suffix "B" gives the title, A, then B with
        // a divider. An empty prefix with suffix "B" gives the title and B without a divider.
        if (!TextUtils.isEmpty(prefix))
            viewGroup.addView(getVipView(viewGroup, false, prefix));
        if (!TextUtils.isEmpty(suffix))
            viewGroup.addView(getVipView(viewGroup, !TextUtils.isEmpty(prefix), suffix));
    }

    /**
     * Builds the coupon tag. Its text, background and colour depend only on suffix, couponClaimed
     * and the pioneer flag.
     */
    private View getCouponView(ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this, viewGroup});
        }
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_coupon_discount_tag_item, viewGroup, false);
        TextView projectPrefixTagView = view.findViewById(R.id.project_prefix_tag_view);
        TextView projectTagView = view.findViewById(R.id.project_tag_view);
        View projectMiddleLineMask = view.findViewById(R.id.project_middle_line_mask);
        DashedLineView projectMiddleLine = view.findViewById(R.id.project_middle_line);

        // In this layout, the view named for the prefix shows suffix, and the view named for the
        // tag shows the claim label "已领" or "领".
        ViewHelper.INSTANCE.bindText(projectPrefixTagView, suffix);
        ViewHelper.INSTANCE.bindText(projectTagView, couponClaimed ? "已领" : "领");
        // Two flags give four cases. Claimed with pioneer open gives an orange border and orange
        // text. Claimed otherwise gives a pale border with color_FF4886 text. Unclaimed gives
        // white text on a solid orange background (pioneer) or on a gradient background
        // (otherwise).
        int bgDrawableResId;
        int textColorResId;
        if (couponClaimed) {
            if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                bgDrawableResId = R.drawable.bg_border_corner_ff7600_stroke_3;
                textColorResId = R.color.color_FF7600;
                projectMiddleLineMask.setVisibility(View.GONE);
            } else {
                bgDrawableResId = R.drawable.bg_border_corner_ffebef_stroke_3;
                textColorResId = R.color.color_FF4886;
                // The mask over the dashed line is visible only in the claimed, non-pioneer case.
                projectMiddleLineMask.setVisibility(View.VISIBLE);
            }
        } else {
            if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                bgDrawableResId = R.drawable.bg_solid_ff7600_3;
                textColorResId = R.color.white;
            } else {
                bgDrawableResId = R.drawable.bg_border_corner_gradient_ff7070_3;
                textColorResId = R.color.white;
            }
            // Unclaimed coupons always hide the mask, whatever the pioneer flag says.
            projectMiddleLineMask.setVisibility(View.GONE);
        }
        // Both halves share the chosen background and text colour, and the dashed divider is drawn
        // in that same colour so the three parts match.
        projectPrefixTagView.setSingleLine(true);
        projectPrefixTagView.setBackgroundResource(bgDrawableResId);
        projectPrefixTagView.setTextColor(viewGroup.getContext().getResources().getColor(textColorResId));
        projectMiddleLine.setLineColor(viewGroup.getContext().getResources().getColor(textColorResId));
        projectTagView.setSingleLine(true);
        projectTagView.setBackgroundResource(bgDrawableResId);
        projectTagView.setTextColor(viewGroup.getContext().getResources().getColor(textColorResId));
        return view;
    }
}
