/*
 * Injectable contract that supplies display text, either with no context or resolved for a given
 * Context.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

public interface MiscInfo extends Definition {
  String getDisplayText();

  String getDisplayTextFor(Context context);
}
