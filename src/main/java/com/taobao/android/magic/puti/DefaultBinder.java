/*
 * Walks a view tree depth-first, handing each view's content description to the actor as a value
 * or resource binding and its string tag as a click binding, then recursing into the children the
 * actor allows.
 */
package com.taobao.android.magic.puti;

import android.view.View;
import android.view.ViewGroup;

public class DefaultBinder extends PutiBinder {
	DefaultBinder() {
	}

	@Override
	public void bindView(View view, Object data, Actor actor) {

		//bind content of data and style of tag
		CharSequence contentDescription = view.getContentDescription();
		if (contentDescription != null && contentDescription.length() > 0) {
			String contentDescriptionStr = contentDescription.toString();
			if (contentDescriptionStr.length() > 0) {
				actor.bindAttribute(view, data, contentDescriptionStr);
			}
		}

		Object tag = view.getTag();
		if (tag != null && tag instanceof CharSequence) {
			String tagStr = tag.toString();
			// Only tags longer than one character are passed on, so a lone '$' never reaches
			// evaluation.
			if (tagStr.length() > 1) {
				actor.bindClickAttribute(view, data, tagStr);
			}
		}

		// recursively bind all of its children
		if (view instanceof ViewGroup && actor.shouldBindChildren(view)) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++){
				bindView(vg.getChildAt(i), data, actor);
			}
		}
	}
}
