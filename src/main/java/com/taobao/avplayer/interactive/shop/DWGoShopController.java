/*
 * Builds a small text button that opens a shop page from the video's top controller bar. The
 * constructor builds the view at once, setShopUrl supplies the target, and the click listener
 * reads that target when the button is pressed. showButton attaches the button to the top
 * controller container and records an exposure event. Both the exposure event and the click event
 * go through trackUserEvent, which drops the event when the instance has no tracking adapter.
 */
package com.taobao.avplayer.interactive.shop;

import android.graphics.Color;
import android.support.annotation.MainThread;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.util.UIUtils;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.interactive.sdk.R;

import java.util.HashMap;
import java.util.Map;

public class DWGoShopController {
    protected String shopUrl;
    protected TextView shopButton;
    protected DWInstance instance;

    public DWGoShopController(DWInstance instance) {
        this.instance = instance;
        // Building the view here means shopButton is never null when showButton runs, so
        // construction belongs on the main thread too.
        initView();
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    @MainThread
    public void initView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        shopButton = new TextView(this.instance.getContext());
        shopButton.setText("进店");
        shopButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        shopButton.setGravity(Gravity.CENTER);
        shopButton.setBackgroundResource(R.drawable.dw_entershop_background);
        shopButton.setTextColor(Color.WHITE);

        shopButton.setOnClickListener(new DWGoShopClickListener(this));
    }

    @MainThread
    public void showButton() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The button is 41 by 21 dip, converted to pixels for the current display density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DWViewUtil.dip2px(instance.getContext(), 41),
                UIUtils.dip2px(instance.getContext(), 21));
        // The button is placed to the left of the holder's image view, matched by that view's id.
        layoutParams.addRule(RelativeLayout.LEFT_OF, instance.getVideoContainer().getTopControllerHolder().image.getId());
        layoutParams.topMargin = UIUtils.dip2px(instance.getContext(), 10);
        // Call this once per attach, because addView rejects a view that already has a parent.
        instance.getVideoContainer().getTopControllerHolder().container.addView(shopButton, layoutParams);
        Map<String, String> args = new HashMap<>();
        args.put("interact_object_type", "shop");
        trackUserEvent("Page_DWVideo_Button-videoShowInteract", "expose", null, instance.getUTParams(), args);
    }

    /**
     * Forwards to the instance's tracking adapter when one exists; otherwise the event is silently
     * lost.
     */
    final void trackUserEvent(String page, String type, String arg2, Map<String, String> args1, Map<String, String> args2) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IDWUserTrackAdapter adapter = instance.getIDWUserTrackAdapter();
        if (adapter != null) {
            adapter.commitEvent(page, type, arg2, args1, args2);
        }
    }
}
