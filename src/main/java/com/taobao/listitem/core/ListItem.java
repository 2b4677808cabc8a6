/*
 * Declares the one method a list entry implements to supply its row view.
 */
package com.taobao.listitem.core;

import android.view.View;
import android.view.ViewGroup;

public interface ListItem {
    View getView(View view, ViewGroup viewGroup);
}
