/*
 * Shows a success screen after a code has been bound. onCreate reads an FCodeDetailMo from the
 * intent and closes the page if it is absent; otherwise it sets a green check icon and wires the
 * button. The button posts a CouponChangedEvent on the default EventBus, opens the "myfcode"
 * action and closes this page. The title bar's back button calls onBackPressed. Every method first
 * checks the static $surgeonFlag, and when InstrumentAPI.support accepts the method's id, it
 * passes its receiver and arguments to surgeon$dispatch and returns without running its own body.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

import de.greenrobot.event.EventBus;

import unnamed.CouponChangedEvent;

public class BindResultActivity extends BaseActivity {
    /**
     * Static hook read at the start of each method, including those of the anonymous listeners
     * through their own copies; only when InstrumentAPI.support returns false does a method run
     * the code shown here.
     */
    private static transient ISurgeon $surgeonFlag;
    private MIconfontTextView iconFont;
    private TextView mCodeDesc;
    private Button mButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_result);
        setUTPageName("Page_MVBindResultView");
        // The detail object is used only to decide whether to continue, so a missing extra closes
        // the page before any view is looked up or wired.
        FCodeDetailMo mo = (FCodeDetailMo) getIntent().getSerializableExtra("KEY_CODE_DETAIL");
        if (mo == null){
            finish();
            return;
        }
        iconFont = this.findViewById(R.id.draw_title_pic);
        iconFont.setText(getString(R.string.iconf_round_check_fill));
        iconFont.setTextColor(this.getResources().getColor(R.color.common_green_text_color));
        mCodeDesc = this.findViewById(R.id.bind_desc);

        mButton = this.findViewById(R.id.bind_btn);
        mButton.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The event is posted before navigating and finishing, so subscribers hear of the
                // coupon change while this activity still exists; finish then removes this result
                // page from the back stack.
                EventBus.getDefault().post(new CouponChangedEvent());
                MovieNavigator.gotoActionAuto(BindResultActivity.this, "myfcode", null);
                finish();
            }
        });
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Routing through onBackPressed makes the title bar button behave the same as the
                // system back key.
                onBackPressed();
            }
        });
        mTitleBar.setTitle(getString(R.string.coupon_add_title));
    }
}
