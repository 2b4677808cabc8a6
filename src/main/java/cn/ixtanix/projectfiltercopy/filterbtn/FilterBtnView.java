/*
 * Standard filter bar button showing a name, an optional count badge and an up or down arrow
 * inside a Flexbox row. The constructor inflates the layout and sets how the name may shrink;
 * setState then pulls the current BtnInfo for its type from the provider and applies text, badge,
 * flex settings, colours and arrow. setNeedSetFlexGrow only stores a flag that takes effect on the
 * next setState call.
 */
package cn.ixtanix.projectfiltercopy.filterbtn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.util.FUtil;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.ShapeBuilder;
import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.pictures.cornerstone.util.ResHelper;
import com.google.android.flexbox.FlexboxLayout;

public class FilterBtnView implements FilterBtn {
    private final Type type;
    private final View view;
    private BtnInfoProvider btnInfoProvider;

    private FrameLayout container;
    private TextView nameText;
    private TextView valueNumText;
    private TextView arrowText;

    /**
     * Applied to the container's flex-grow only inside setState.
     */
    private boolean needFlexGrow = false;

    public FilterBtnView(Context context, Type type, BtnInfoProvider btnInfoProvider) {
        this.type = type;
        this.btnInfoProvider = btnInfoProvider;
        // Inflated with no parent, so layout params exist only once the caller adds the view to a
        // FlexboxLayout.
        this.view = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_btn_view, null);

        container = view.findViewById(R.id.filter_btn_container);
        FlexboxLayout flexLayout = view.findViewById(R.id.filter_btn_fl);
        nameText = view.findViewById(R.id.filter_btn_name);
        valueNumText = view.findViewById(R.id.filter_value_num);
        arrowText = view.findViewById(R.id.filter_btn_arrow);

        // Sort buttons keep the layout's default shrink and max width, skipping the setup below.
        if (Type.SORT == type) {
            //排序按钮不携带任何属性
            return;
        }

        // The name text must sit inside a FlexboxLayout in the inflated layout, or this cast
        // fails.
        FlexboxLayout.LayoutParams nameTextParams = (FlexboxLayout.LayoutParams) nameText.getLayoutParams();
        // 新分类按钮设置可收缩，可以进行省略
        if (Type.NEW_CATEGORY == type) {
            nameTextParams.setFlexShrink(1);
        } else {
            nameTextParams.setFlexShrink(0);
        }
        nameText.setLayoutParams(nameTextParams);
        updateMaxWidth();
    }

    /**
     * Leaves the name less room, 67dp, while the count badge is visible and 85dp when it is
     * hidden, so it must run after every badge visibility change.
     */
    private void updateMaxWidth() {
        if (valueNumText.getVisibility() == View.VISIBLE) {
            nameText.setMaxWidth(DisplayHepler.INSTANCE.dpToPxInt(67.0f));
        } else {
            nameText.setMaxWidth(DisplayHepler.INSTANCE.dpToPxInt(85.0f));
        }
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setNeedSetFlexGrow(boolean needSetFlexGrow) {
        this.needFlexGrow = needSetFlexGrow;
    }

    @Override
    public void setState(boolean isExpand) {
        if (btnInfoProvider == null) {
            return;
        }
        // The provider supplies the button's current selection summary; with no provider or no
        // info the view stays as it was.
        final BtnInfo btnInfo = btnInfoProvider.getBtnText(this.type);
        if (btnInfo == null) {
            return;
        }

        if (container != null) {
            // The container's params must be FlexboxLayout params, so setState needs the view
            // already placed inside a FlexboxLayout.
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) container.getLayoutParams();
            if (needFlexGrow) {
                layoutParams.setFlexGrow(1);
            } else {
                layoutParams.setFlexGrow(0);
            }
            container.setLayoutParams(layoutParams);
        }

        if (container != null) {
            FlexboxLayout.LayoutParams nameTextParams = (FlexboxLayout.LayoutParams) container.getLayoutParams();
            // 新分类按钮设置可收缩，可以进行省略
            if (Type.NEW_CATEGORY == type) {
                nameTextParams.setFlexShrink(1);
            } else {
                nameTextParams.setFlexShrink(0);
            }
            container.setLayoutParams(nameTextParams);
        }

        nameText.setText(btnInfo.getText());

        // A count of 0 or less hides the badge entirely (GONE), giving its space back to the name.
        if (btnInfo.getCount() > 0) {
            valueNumText.setVisibility(View.VISIBLE);
            valueNumText.setText(String.valueOf(btnInfo.getCount()));
        } else {
            valueNumText.setVisibility(View.GONE);
        }

        updateMaxWidth();
        // 根据类型更改样式
        int highLightTextColor = FUtil.COLOR_HIGHLIGHT;
        // Unhighlighted name text uses this colour and the unhighlighted arrow uses
        // normalTextColor; in pioneer style both are set to the same colour.
        int highLightNumTextColor = FUtil.COLOR_NAME_NORMAL;
        int normalTextColor = FUtil.COLOR_ARROW_NORMAL;

        if (ExtensionsKt.isPioneerStyle()) {
            nameText.getPaint().setFakeBoldText(true);
            highLightTextColor = ResHelper.INSTANCE.getColor(R.color.color_pioneer_primary);

            highLightNumTextColor = normalTextColor = ResHelper.INSTANCE.getColor(R.color.color_pioneer_primary_black);

            // Pioneer style gives the badge a rounded 8dp background with a fixed colour value,
            // while the other branch uses a colour resource.
            ShapeBuilder.create()
                .cornerRadius(DisplayHepler.INSTANCE.dpToPx(8.0f))
                .solidColor(ResHelper.INSTANCE.parseColor("#FF5000"))
                .applyTo(valueNumText);
        } else {
            nameText.getPaint().setFakeBoldText(false);

            ShapeBuilder.create()
                .cornerRadius(DisplayHepler.INSTANCE.dpToPx(8.0f))
                .solidColor(ResHelper.INSTANCE.getColor(R.color.color_bricks_primary_red))
                .applyTo(valueNumText);
        }

        // Highlighted buttons use one colour for both name and arrow.
        int textColor = btnInfo.highlighted ? highLightTextColor : highLightNumTextColor;
        int indicatorColor = btnInfo.highlighted ? highLightTextColor : normalTextColor;

        // The arrow points up while expanded and down otherwise, using a different icon set for
        // each style.
        if (ExtensionsKt.isPioneerStyle()) {
            int iconRes = isExpand ? R.string.iconfont_xf_sanjiaojiantou_shang : R.string.iconfont_xf_sanjiaojiantou_xia;
            arrowText.setText(iconRes);
        } else {
            int iconRes = isExpand ? R.string.iconfont_shaixuanshang12 : R.string.iconfont_shaixuanxia12;
            arrowText.setText(iconRes);
        }
        nameText.setTextColor(textColor);
        arrowText.setTextColor(indicatorColor);

    }

}
