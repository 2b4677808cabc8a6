/*
 * Full-screen notice popup over the activity's content view that shows a text and an image chosen
 * by whether the option is open. The constructor only keeps the activity and a LayoutInflater. On
 * each call, show() inflates the layout anew, sizes the window to match its parent and sets a
 * semi-transparent black background. It then fills the content, wires the close view to dismiss,
 * and displays the window at the top-left of the content root.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import unnamed.ColorResolver;

public class RefundAndChangePopwindow extends PopupWindow {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Root of the layout inflated by the latest show() call.
     */
    protected View parentView;
    protected Activity context;
    protected LayoutInflater inflater;
    private TextView tvNoticeContent;
    private ImageView imageNotice;
    private ImageView imageViewLine;
    private RelativeLayout rlNoticeInfo;
    private TextView tvClose;


    public RefundAndChangePopwindow(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return (R.layout.order_ordering_popwindow_refund_change);
    }

    /**
     * Anchors to the activity's android.R.id.content view, so the activity's layout must already
     * be set; content is placed as given on the notice TextView.
     */
    public void show(String content, boolean isOpen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, content, isOpen});
            return;
        }

        // Inflated with a null parent, so the root's own layout params are dropped and the
        // MATCH_PARENT width and height below size the window instead.
        parentView = inflater.inflate(getLayoutId(), null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(parentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ColorResolver.INSTANCE.getColor(R.color.color_tpp_primary_50_black)));

        tvClose = parentView.findViewById(R.id.tv_close);

        tvNoticeContent = parentView.findViewById(R.id.tv_refund_change_content);
        tvNoticeContent.setText(content);
        imageNotice = parentView.findViewById(R.id.img_refund_notice);
        imageViewLine = parentView.findViewById(R.id.image_line);
        rlNoticeInfo = parentView.findViewById(R.id.rl_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {

                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                dismiss();
            }
        });

        // isOpen true shows endorse_change and false shows refund_change_disable, set as the
        // view's background rather than its image source.
        if (isOpen) {
            imageNotice.setBackgroundResource(R.drawable.endorse_change);
        } else {
            imageNotice.setBackgroundResource(R.drawable.refund_change_disable);
        }

        // NO_GRAVITY with offsets 0, 0 places the full-size window at the top-left of the content
        // root's window.
        super.showAtLocation((View) context.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);
    }
}
