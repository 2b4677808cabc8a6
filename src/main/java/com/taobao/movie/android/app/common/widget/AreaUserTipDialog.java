/*
 * Shows a full-screen dialog with no dim and no title, whose message box sits near the right edge
 * at a vertical offset the caller gives. The constructor stores that offset. onCreate inflates the
 * layout, positions the container and loads the tip text from the config center with a built-in
 * fallback. It also registers a click listener on the root view, so a tap there dismisses the
 * dialog. Each overridden method first hands the call to $surgeonFlag when InstrumentAPI reports
 * support for its key, and then skips its own body.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class AreaUserTipDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Pixel offset from the top, applied to the container only inside onCreate; changing it after
     * the dialog has been created has no effect.
     */
    private int topMargin;

    public AreaUserTipDialog(Context context, int topMargin) {
        super(context, R.style.DialogTheme);
        this.topMargin = topMargin;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.parent) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.select_seat_area_tip_dialog, null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        LinearLayout container = findViewById(R.id.container);

        float dAlwaysDismissWidth = DisplayUtil.dpToPx(206);// 区域划分指示宽度
        float dAlwaysDismissRightMargin = DisplayUtil.dpToPx(17 - 3);// 区域划分指示右边距
        // The cast requires the container's parent in the layout to be a FrameLayout; any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.topMargin = topMargin;
        // Right-aligns the fixed-width box. On a 1080 px wide screen where 206 dp and 14 dp
        // convert to 618 px and 42 px, leftMargin is 1080 - 618 - 42 = 420.
        layoutParams.leftMargin = (int) (DisplayUtil.getScreenWidth() - dAlwaysDismissWidth - dAlwaysDismissRightMargin);
        container.setLayoutParams(layoutParams);

        findViewById(R.id.parent).setOnClickListener(this);
        TextView tv = findViewById(R.id.select_seat_area_tip_message);
        // The message comes from the config key areaGuideTips; the literal is used when the config
        // center has no value for it.
        tv.setText(ConfigUtil.getConfigCenterString("areaGuideTips", "本场次不同区域票价不同哦，选座时请注意价格~"));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        // Height is the screen height in pixels rather than MATCH_PARENT, and dim amount 0 leaves
        // the screen behind fully visible.
        lp.height = DisplayUtil.getScreenHeight();// 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0);
    }
}
