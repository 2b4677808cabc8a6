/*
 * Builds one filter button from an inflated layout and redraws it from the BtnText that
 * BtnInfoProvider gives for this button's Type. The constructor finds the views and sets the
 * name's flex shrink. setState then sets the container's grow and shrink, the name text, the count
 * badge, the name width cap, the theme colors and the arrow glyph. Apart from the constructor,
 * each method first offers its work to the static hook and runs its own body only when the hook
 * does not support that method's key.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.filterbtn.BtnInfoProvider;
import cn.ixtanix.projectfiltercopy.filterbtn.FilterBtn;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;

public class FilterButtonImpl implements FilterBtn {

    private static transient ISurgeon $surgeonFlag;
    private final Type type;
    private FrameLayout container;

    private BtnInfoProvider infoProvider;

    private View view;

    private TextView nameText;
    private TextView numText;
    private TextView arrowText;

    /**
     * setState reads this to set the container's flex grow to 1 or 0, so a change shows only after
     * the next setState.
     */
    private boolean flexGrow = false;

    public FilterButtonImpl(Context context, Type type, BtnInfoProvider infoProvider) {
        this.type = type;
        this.infoProvider = infoProvider;
        // Inflated with a null root, so the view has no parent until the caller attaches what
        // getView returns.
        view = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_btn_view, null);
        container = (FrameLayout) view.findViewById(R.id.filter_btn_container);
        FlexboxLayout flexboxLayout = (FlexboxLayout) view.findViewById(R.id.filter_btn_fl);
        nameText = (TextView) view.findViewById(R.id.filter_btn_name);
        numText = (TextView) view.findViewById(R.id.filter_value_num);
        arrowText = (TextView) view.findViewById(R.id.filter_btn_arrow);
        // SORT buttons return here, so they keep the layout's own flex shrink and skip
        // updateMaxWidth.
        if (Type.SORT == type) {
            return;
        }
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, type});
        } else {
            // Assumes nameText's parent is a FlexboxLayout, or this cast fails. NEW_CATEGORY names
            // may shrink to fit, and names of every other type do not shrink.
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) nameText.getLayoutParams();
            if (Type.NEW_CATEGORY == type) {
                layoutParams.setFlexShrink(1);
            } else {
                layoutParams.setFlexShrink(0);
            }
            nameText.setLayoutParams(layoutParams);
        }
        // Runs even when the hook handled the shrink step; numText still has the visibility set in
        // the layout at this point.
        updateMaxWidth();
    }

    /**
     * Gives the name less room while the count badge shows: 67dp when numText is VISIBLE and 85dp
     * for any other visibility, converted to pixels by DisplayHelper.
     */
    private void updateMaxWidth() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            if (numText.getVisibility() == View.VISIBLE) {
                nameText.setMaxWidth(DisplayHelper.instance.dpToPxInt(67f));
            } else {
                nameText.setMaxWidth(DisplayHelper.instance.dpToPxInt(85f));
            }
        }
    }

    @Override
    public Type getType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Type) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            return type;
        }
    }

    @Override
    public View getView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (View) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        } else {
            return view;
        }
    }

    @Override
    public void setNeedSetFlexGrow(boolean isNeed) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, isNeed});
        } else {
            this.flexGrow = isNeed;
        }
    }

    @Override
    public void setState(boolean isExpanded) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(isExpanded)});
        } else if (infoProvider == null) {
        } else {
            // Without a provider, or when the provider has no BtnText for this type, nothing
            // changes and the previous look stays.
            BtnText btnText = infoProvider.getBtnText(type);
            if (btnText == null) {
                return;
            }
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "6")) {
                iSurgeon2.surgeon$dispatch("6", new Object[]{this});
            } else if (container != null) {
                // The container must already sit inside a FlexboxLayout, because its params are
                // cast to FlexboxLayout.LayoutParams.
                FlexboxLayout.LayoutParams layoutParams5 = (FlexboxLayout.LayoutParams) container.getLayoutParams();
                if (flexGrow) {
                    layoutParams5.setFlexGrow(1f);
                } else {
                    layoutParams5.setFlexGrow(0f);
                }
                container.setLayoutParams(layoutParams5);
            }
            Type type2 = type;
            ISurgeon iSurgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon3, "5")) {
                iSurgeon3.surgeon$dispatch("5", new Object[]{this, type2});
            } else if (container != null) {
                // Applies the constructor's shrink rule for names to the whole container.
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) container.getLayoutParams();
                if (Type.NEW_CATEGORY == type) {
                    layoutParams.setFlexShrink(1);
                } else {
                    layoutParams.setFlexShrink(0);
                }
                container.setLayoutParams(layoutParams);
            }
            nameText.setText(btnText.getName());
            // A count of 0 or less hides the badge with GONE instead of showing a zero.
            if (btnText.getCount() > 0) {
                numText.setVisibility(View.VISIBLE);
                numText.setText(String.valueOf(btnText.getCount()));
            } else {
                numText.setVisibility(View.GONE);
            }
            // Must come after the visibility change above, because the width cap depends on
            // numText's current visibility; for example, a count of 3 makes the badge VISIBLE and
            // the cap 67dp.
            updateMaxWidth();
            // Default-theme colors. arrowColor starts as the highlight color and stays the arrow
            // color only when the button is selected.
            int arrowColor = FilterBtnColors.selectedColor;
            int nameColor = FilterBtnColors.normalNameColor;
            int subColor = FilterBtnColors.normalArrowColor;
            // When isPioneerOpen() is true, the name is drawn fake-bold, the colors come from the
            // pioneer resources and the badge gets a fixed hex fill. In both themes the badge
            // corners are rounded by 8dp.
            if (ExtensionsKt.isPioneerOpen()) {
                nameText.getPaint().setFakeBoldText(true);
                arrowColor = ColorResolver.instance.getColor(R.color.color_pioneer_primary);
                nameColor = ColorResolver.instance.getColor(R.color.color_pioneer_primary_black);
                subColor = ColorResolver.instance.getColor(R.color.color_pioneer_primary_black);
                ShapeBuilder2.create().cornerRadius(DisplayHelper.instance.dpToPx(8f)).solidColor(ColorResolver.instance.parseColor("#FF5000")).applyTo(numText);
            } else {
                nameText.getPaint().setFakeBoldText(false);
                ShapeBuilder2.create().cornerRadius(DisplayHelper.instance.dpToPx(8f)).solidColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_red)).applyTo(numText);
            }
            // A selected button shows name and arrow in the highlight color.
            boolean selected = btnText.selected;
            // For example, an unselected button in the default theme gets normalNameColor for the
            // name and normalArrowColor for the arrow; a selected one gets selectedColor for both.
            if (selected) {
                nameColor = arrowColor;
            }
            if (!selected) {
                arrowColor = subColor;
            }
            if (ExtensionsKt.isPioneerOpen()) {
                // isExpanded only chooses between the two icon-font strings of the active theme.
                int tarIconStrRes = isExpanded ? R.string.iconfont_xf_sanjiaojiantou_shang : R.string.iconfont_xf_sanjiaojiantou_xia;
                arrowText.setText(tarIconStrRes);
            } else {
                int tarIconStrRes = isExpanded ? R.string.iconfont_shaixuanshang12 : R.string.iconfont_shaixuanxia12;
                arrowText.setText(tarIconStrRes);
            }
            nameText.setTextColor(nameColor);
            arrowText.setTextColor(arrowColor);
        }
    }
}
