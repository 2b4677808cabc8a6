/*
 * Implements OnSnapChildListener by looking up promotion-related descendants by id on each
 * callback and switching them between two display states. When snapped, it shows the flash-sale
 * icon, the buy button and both Lottie views, loads and plays each animation once, and sets the
 * discount text to #9C9CA5. When not snapped, it hides those views and sets the discount text to
 * #FF4886. Any child missing from the layout comes back null and is skipped, so partial item
 * layouts still work. The surgeon hook can take over onSnapped entirely.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.coming.OnSnapChildListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 吸附状态变化时切换促销相关子视图的显示
 */
public class ResizableRelativeLayout extends RelativeLayout implements OnSnapChildListener {
    /**
     * Checked first in onSnapped; when it supports key "1", the snap call is dispatched to it and
     * no child is touched.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These fields are reassigned on every onSnapped call and keep the last lookup result, which
     * may be null, until the next call.
     */
    ImageView flashSaleIconChildView;
    TextView buyTicketsBtnChildView;
    SafeLottieAnimationView lottieLittleChildView;
    SafeLottieAnimationView lottieBigChildView;
    TextView itemDiscountDescChildView;

    public ResizableRelativeLayout(Context context) {
        super(context);
    }

    public ResizableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onSnapped(boolean snapped) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, snapped});
            return;
        }
        // Lookups repeat on each call instead of once at construction, so children inflated or
        // added later are still found within this layout's subtree.
        flashSaleIconChildView = findViewById(R.id.project_flash_sale_icon);

        buyTicketsBtnChildView = findViewById(R.id.homepage_item_buy_tickets_btn);
        lottieLittleChildView = findViewById(R.id.homepage_item_price_preferential_lottie_little);
        lottieBigChildView = findViewById(R.id.homepage_item_price_preferential_lottie_big);
        itemDiscountDescChildView = findViewById(R.id.homepage_item_discountDesc);

        if(snapped) {
            if(flashSaleIconChildView != null) {
               flashSaleIconChildView.setVisibility(VISIBLE);
            }

            if(buyTicketsBtnChildView != null) {
                buyTicketsBtnChildView.setVisibility(VISIBLE);
            }

            if(lottieLittleChildView != null) {
                lottieLittleChildView.setVisibility(VISIBLE);
                // The animation is fetched again from its URL each time snapped is true, before
                // playback starts.
                lottieLittleChildView.setAnimationFromUrl("https://assets.example/animations/preferential_little.zip");
                // A repeat count of 0 plays the animation once, without looping.
                lottieLittleChildView.setRepeatCount(0);
                lottieLittleChildView.playAnimation();
            }

            if(lottieBigChildView != null) {
                lottieBigChildView.setVisibility(VISIBLE);
                // The big Lottie view gets the same once-only load and play as the little one,
                // from its own URL.
                lottieBigChildView.setAnimationFromUrl("https://assets.example/animations/preferential_big.zip");
                lottieBigChildView.setRepeatCount(0);
                lottieBigChildView.playAnimation();
            }

            if(itemDiscountDescChildView != null) {
                itemDiscountDescChildView.setTextColor(Color.parseColor("#9C9CA5"));
            }
        } else {
            if(flashSaleIconChildView != null) {
                // GONE, not INVISIBLE, so the hidden views take no space in this RelativeLayout.
                flashSaleIconChildView.setVisibility(GONE);
            }

            if(buyTicketsBtnChildView != null) {
                buyTicketsBtnChildView.setVisibility(GONE);
            }

            if(lottieLittleChildView != null) {
                lottieLittleChildView.setVisibility(GONE);
            }

            if(lottieBigChildView != null) {
                lottieBigChildView.setVisibility(GONE);
            }

            if(itemDiscountDescChildView != null) {
                // This undoes the snapped-state text colour, so repeated toggles always leave the
                // text in a state-consistent colour.
                itemDiscountDescChildView.setTextColor(Color.parseColor("#FF4886"));
            }
        }
    }

}
