/*
 * RelativeLayout that, while being built, inflates the viewfinder_tpp layout into itself; it
 * offers only the Context and AttributeSet constructor used when inflating XML.
 */
package com.taobao.movie.android.common.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.taobao.movie.android.business.R;

public class ViewfinderTPPView extends RelativeLayout {

    public ViewfinderTPPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.viewfinder_tpp, this, true);
    }
}
