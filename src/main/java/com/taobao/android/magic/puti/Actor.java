package com.taobao.android.magic.puti;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 绑定逻辑统一在这里实现，外部可以继承自定义扩展。
 *
 */
public class Actor {
	/**
	 * Sets the value as the text of a TextView; a null value clears the text.
	 */
	public void bindText(View view, Object value) {
		// Any view that is not a TextView is left unchanged.
		if (view instanceof TextView) {
			if (value == null) {
				((TextView) view).setText("");
			} else {
				((TextView) view).setText(value.toString());
			}
		}
	}

	/**
	 * Attaches a click listener holding the resolved value. The listener does nothing yet.
	 */
	public void bindClick(final View view, final Object value) {
		view.setOnClickListener(new View.OnClickListener() {
			final Object data;

			{
				data = value;
			}

			@Override
			public void onClick(View v) {
				return;
			}
		});
	}

	/**
	 * Sets the resource as the view's background if the id is positive.
	 *
	 * The id comes from an expression like '#type/name', such as #drawable/ic_launcher_background.
	 */
	public void bindResource(View view, int resId) {
		// Zero means no matching resource, so the background is left unchanged.
		if (resId > 0) {
			try {
				view.setBackgroundResource(resId);
			} catch (Exception e) {
				PLog.e("Puti doBindResource Error", e);
			}
		}
	}

	/**
	 * @return if view has be bind by this
	 */
	public boolean bindAttribute(View currentView, Object data, String attrValue) {
		// attrValue must be non-empty, since an empty string throws here.
		char firstChar = attrValue.charAt(0);
		if (firstChar == '$') {
			//数据绑定的规则前缀是$
			bindText(currentView, Expression.evaluate(data, attrValue));
			// Returns true even when the expression resolves to null; the text is then cleared.
			return true;
		} else if (firstChar == '#') {
			//资源绑定的规则前缀是#
			bindResource(currentView, RUtils.resolveResourceId(currentView.getContext(), attrValue));
			return true;
		} else {
			return false;
		}

	}

	public boolean bindClickAttribute(View currentView, Object data, String attrValue) {
		//expression like this '$expression'
		char firstChar = attrValue.charAt(0);
		if (firstChar == '$') {
			//数据绑定的规则前缀是$
			bindClick(currentView, Expression.evaluate(data, attrValue));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Subclasses can override this to control recursion. List views, grid views and views tagged
	 * "noneNeedBindChild" keep their children unbound.
	 */
	public boolean shouldBindChildren(View view){
		if(view instanceof ListView || view instanceof GridView || "noneNeedBindChild".equals(view.getTag())){
	        return false;
		}
		return true;
	}
}
