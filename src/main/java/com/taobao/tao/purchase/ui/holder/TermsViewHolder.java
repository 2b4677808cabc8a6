/*
 * Shows a terms row with a checkbox, a title and a link icon. bindData writes the component's c()
 * title, adding d() in parentheses when present, sets the check state from f(), and disables the
 * checkbox under DISABLE status. Tapping the link icon runs this holder's own onClick, which
 * builds an OpenUrlEvent from the context and the component's e() value and hands it to
 * EventCenter.a. The checkbox carries the checkTerms event name; the icon's openUrl annotation
 * sets skip=true.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.EventCenter;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.event.OpenUrlEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

@ScanEvent
public class TermsViewHolder extends PurchaseViewHolder implements View.OnClickListener{

	public TextView titleView;
	@BindEvent(value = "checkTerms")
	public CheckBox checkBox;
	@BindEvent(value = "openUrl", skip=true)
	public ImageView linkIcon;

	public TermsViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		View base = View.inflate(context, R.layout.purchase_checkbox, null);
		base.setBackgroundColor(Color.WHITE);
		checkBox = (CheckBox) base.findViewById(R.id.cb_check);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
		titleView = (TextView) base.findViewById(R.id.tv_title);
		linkIcon = (ImageView) base.findViewById(R.id.iv_link);
		linkIcon.setVisibility(View.VISIBLE);
		linkIcon.setOnClickListener(this);
		return base;
	}

	@Override
	protected void bindData() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		TermsComponent termsComponent = (TermsComponent) component;
		String title = termsComponent.c();
		String span = termsComponent.d();
		String wrappedTitle = title;
		// A title "Terms" with a d() value of "details" gives "Terms(details)"; a null or empty
		// value leaves the title unchanged.
		if (span != null && !"".equals(span)) {
			wrappedTitle = title + "(" + span + ")";
		}

		checkBox.setChecked(termsComponent.f());
		titleView.setText(wrappedTitle);
		// A later bind with another status re-enables the checkbox.
		if (termsComponent.p() == ComponentStatus.DISABLE) {
			checkBox.setClickable(false);
			checkBox.setEnabled(false);
		} else {
			checkBox.setClickable(true);
			checkBox.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// The component is read at tap time, so field b gets the e() value from the latest bind.
		TermsComponent termsComponent = (TermsComponent) component;	
		OpenUrlEvent openEvent = new OpenUrlEvent();
		openEvent.a = context;
		openEvent.b = termsComponent.e();
		EventCenter.a(openEvent);
		
	}

}
