/*
 * Holds an inflated expandable tips text view inside a vertical card with a filled, rounded
 * background. Taps on the child's text and on its toggle button both go through one listener,
 * which logs a tracking event before passing the tap to the child's onClick. setText passes
 * content straight to the child.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.bricks.R;

import unnamed.EventTracker;
import unnamed.DisplayHelper;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UtTracker;

public class ExpandableWarningTipsView extends LinearLayout {
    public ExpandableWarningTipsView(Context context) {
        this(context, null);
    }

    public ExpandableWarningTipsView(Context context, AttributeSet attrs) {
        this( context, attrs,-1 );
    }

    public ExpandableWarningTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );

        init();
    }

    private void init() {

        LayoutInflater.from( getContext() ).inflate( R.layout.common_expandable_tips_view, this, true);

        setOrientation( LinearLayout.VERTICAL );

        ShapeBuilder
                .create()
                .setSolidColor(Color.parseColor("#fff3ea"))
                .setCornerRadius(DisplayHelper.INSTANCE.dpToPxInt(9.0F))
                .applyTo(this);

        cinemaTipInfo = findViewById( R.id.cinema_tip_intro_content );
        // The expand label is replaced with an icon-font string from resources.
        cinemaTipInfo.mExpandText = ResourceUtils.getString4(R.string.icon_font_down_small);
        // The button label is set again here so the new expand text shows at once for the current
        // state.
        cinemaTipInfo.mButton.setText(cinemaTipInfo.mCollapsed ? cinemaTipInfo.mExpandText : cinemaTipInfo.mCollapseText);
        // Because the text and the button share this listener, tapping the text does the same as
        // tapping the button.
        cinemaTipInfo.mTv.setOnClickListener(tipsClickListener);
        cinemaTipInfo.mButton.setOnClickListener(tipsClickListener);
        cinemaTipInfo.setExpandTextStyle();
    }

    ScheduleExpandableTextView cinemaTipInfo;

    View.OnClickListener tipsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns early if the child has not been bound yet.
            if (cinemaTipInfo == null){
               return;
            }
            EventTracker.trackEvent(UtTracker.trackTarget, "NoticeClick", "toparea.dnotice");
            cinemaTipInfo.onClick( v );
        }
    };

    public void setText(CharSequence content){
        cinemaTipInfo.setText( content );
    }
}
