package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.nebula.view.H5TitleView;

/**
 * The web container's title bar (stand-in): a RelativeLayout with the back and close buttons on
 * the left, the title block (llTitle holding tvTitle) after them, the menu button on the right and
 * a divider line at the bottom. Subclasses restyle these views.
 */
public class H5TitleBar implements H5TitleView {
    protected RelativeLayout contentView;
    protected View btBack;
    protected View btClose;
    protected View btMenu;
    protected LinearLayout llTitle;
    protected TextView tvTitle;
    protected View vDivider;

    public H5TitleBar(Context context) {
        int height = dp(context, 48);
        contentView = new RelativeLayout(context);
        contentView.setBackgroundColor(Color.WHITE);

        btBack = newButton(context, height);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(height, height);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentView.addView(btBack, backParams);

        btClose = newButton(context, height);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(height, height);
        closeParams.addRule(RelativeLayout.RIGHT_OF, btBack.getId());
        contentView.addView(btClose, closeParams);

        btMenu = newButton(context, height);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(height, height);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentView.addView(btMenu, menuParams);

        llTitle = new LinearLayout(context);
        llTitle.setOrientation(LinearLayout.VERTICAL);
        llTitle.setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        llTitle.addView(tvTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(RelativeLayout.RIGHT_OF, btClose.getId());
        contentView.addView(llTitle, titleParams);

        vDivider = new View(context);
        vDivider.setBackgroundColor(Color.LTGRAY);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(RelativeLayout.BELOW, btBack.getId());
        contentView.addView(vDivider, dividerParams);
    }

    private static ImageButton newButton(Context context, int size) {
        ImageButton button = new ImageButton(context);
        button.setId(View.generateViewId());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinimumWidth(size);
        return button;
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
