/*
 * Empty-state view that shows an icon and a message text, choosing the icon and its styling by app
 * channel once, when the view is built. The text can then be replaced through renderContent.
 */
package com.alibaba.pictures.bricks.component.empty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.pictures.R;
import com.velnotor.onearch.adapter.view.AbsView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.util.DimenUtil;
import com.youku.arch.v3.util.ViewUtil;

import unnamed.AppEnvironment;
import unnamed.EvaluateViewStyles;

public class EmptyView extends AbsView<IItem<ItemValue>, EmptyContract.Model<IItem<ItemValue>>, EmptyContract.Presenter<IItem<ItemValue>, EmptyContract.Model<IItem<ItemValue>>>> implements EmptyContract.View {
    private static transient ISurgeon $surgeonFlag;

    private final ImageView iconView;
    private final TextView content;

    public EmptyView(View view) {
        super(view);
        // Pioneer mode counts only when a config provider exists and reports it open; with no
        // provider it stays false.
        boolean isPioneerChannel = AppEnvironment.INSTANCE.getAppConfigProvider() != null && AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();

        content = view.findViewById(R.id.content);
        if (isPioneerChannel) {
            EvaluateViewStyles.styleText(getContext(), content);
        }

        iconView = view.findViewById(R.id.icon);
        int resId = R.drawable.bricks_common_error_empty;
        // The TPP app takes precedence over pioneer mode, so a pioneer TPP build gets neither the
        // pioneer icon nor the image styling, though its text is still styled above.
        if (ChannelUtil.INSTANCE.isTppApp()) {
            int newResId = ViewUtil.getIdentifier(content.getContext(), "system_error_img", "drawable");
            // A runtime lookup result of 0 or less means the drawable was not found, so the
            // default icon and the text's top margin are left as they are.
            if (newResId > 0) {
                resId = newResId;
                // The cast assumes the content view's parent gives it margin layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                lp.topMargin = DimenUtil.getDimensionPixelSize(content.getContext(), R.dimen.margin_5dp);
            }
        } else if (isPioneerChannel) {
            resId = R.drawable.pioneer_page_common_no_data;
            EvaluateViewStyles.styleImage(getContext(), iconView);
        }
        iconView.setImageResource(resId);
    }

    @Override
    public void renderContent(String text) {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon hook supports key "1", the call is handed to it with this view and the
        // text, and the local setText is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, text});
            return;
        }
        content.setText(text);
    }
}
