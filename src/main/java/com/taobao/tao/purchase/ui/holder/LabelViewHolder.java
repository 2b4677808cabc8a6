/*
 * Shows a LabelComponent as styled text with an optional link icon. bindData sets the text colour
 * from the component style, falling back to a fixed default colour, and shows the icon only when
 * the component has a url. Tapping the icon makes onClick post an OpenUrlEvent to EventCenter,
 * carrying the context and the current component's url.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.EventCenter;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.event.OpenUrlEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;

/**
 * Label UI.
 */
public class LabelViewHolder extends PurchaseViewHolder implements
        View.OnClickListener {

    protected TextView labelText;
    protected ImageView linkIcon;

    public LabelViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        final View view = View.inflate(context, R.layout.purchase_label, null);
        labelText = view.findViewById(R.id.tv_text);
        linkIcon = view.findViewById(R.id.iv_link);
        // The holder listens only on the icon, so only the icon, not the whole label, posts the
        // open-url event.
        linkIcon.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        LabelComponent component = (LabelComponent) this.component;
        String color = component.getStyle().getColor();
        if (!TextUtils.isEmpty(color)) {
            // A non-empty colour string must be in a format Color.parseColor accepts, such as
            // #RRGGBB, or parseColor throws IllegalArgumentException.
            labelText.setTextColor(Color.parseColor(color));
        } else {
            labelText.setTextColor(Color.parseColor("#3D4245"));
        }
        labelText.setText(component.getText());
        if (component.getUrl() == null) {
            linkIcon.setVisibility(View.GONE);
        } else {
            linkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The component is read at click time, so the url comes from the most recent bind.
        LabelComponent component = (LabelComponent) this.component;
        OpenUrlEvent event = new OpenUrlEvent();
        event.context = context;
        event.url = component.getUrl();
        EventCenter.post(event);
    }
}
