/*
 * Button that takes its text color and background from the global login appearance extensions when
 * a button style is set there. Every constructor runs initView after the superclass has applied
 * the XML attributes, so a set style overrides the XML text color and background; with no
 * extension or no style, the button keeps its XML or default look.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.ButtonStyle;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class AUButton extends Button {

	public AUButton(Context context) {
		super(context);
		initView(context);

	}

	public AUButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public AUButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LoginApprearanceExtensions appearanceExt = AliUserLogin.mAppreanceExtentions;
		if (appearanceExt != null && appearanceExt.getButtonStyle() != null) {
			ButtonStyle buttonStyle = appearanceExt.getButtonStyle();
			this.setTextColor(buttonStyle.textColor);
			this.setBackgroundResource(buttonStyle.background);
		}
	}

}
