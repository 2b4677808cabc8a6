/*
 * Groups a RelativeLayout container, a View and an ImageView as public fields.
 */
package com.taobao.avplayer.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class TopControllerHolder {
	public RelativeLayout container;

	public View view;

	public ImageView image;
}
