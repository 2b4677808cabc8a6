/*
 * A single hook that rewrites editable text in place by a rule.
 */
package com.ali.user.mobile.ui.widget;

import android.text.Editable;

public interface AUFormatter{

	/**
	 * 文本规则处理
	 */
	void format(Editable s);

}
