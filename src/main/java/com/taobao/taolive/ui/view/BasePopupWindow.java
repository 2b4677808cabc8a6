/*
 * Base dialog for popups that dock to a screen edge. The constructor stores the context and the
 * orientation flag, asks the subclass for its content view, then sizes and anchors the window from
 * the display metrics. createContentView is called during construction, so a subclass override
 * sees only the fields the base has already set, not the subclass's own field initializers.
 */
package com.taobao.taolive.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.taolive.R;

public abstract class BasePopupWindow extends Dialog {
	public boolean landscape = false;
	public Context context;

	public BasePopupWindow(Context context, int theme, boolean landscape) {
		super(context, theme);
		this.context = context;
		this.landscape = landscape;
		setContentView(createContentView());

		DisplayMetrics dm = new DisplayMetrics();
		// An Activity gives the metrics of its current display. Any other context falls back to
		// the resource metrics.
		if (context instanceof Activity){
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
		}else{
			dm = context.getResources().getDisplayMetrics();
		}
		
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();

		// In landscape the popup sits top-right and its width is the display height, e.g. a
		// 1920x1080 landscape screen gives 1080. In portrait it fills the full width at the
		// bottom.
		if (landscape) {
			p.gravity = Gravity.RIGHT | Gravity.TOP;
			p.width = dm.heightPixels;
		} else {
			p.gravity = Gravity.LEFT | Gravity.BOTTOM;
			p.width = dm.widthPixels;
		}
		window.setAttributes(p);
		setCanceledOnTouchOutside(true);
	}

	public BasePopupWindow(Context context) {
		this(context, R.style.taolive_daren_dialog, false);
	}

	public abstract View createContentView();
}
