/*
 * Shows the outcome of saving a picture as an icon above a tip line, with both views inflated into
 * this LinearLayout. Each setData overload picks the success or failure icon from showState. The
 * one-argument overload also supplies a fixed tip, "saved to gallery" or "photo save failed",
 * while the two-argument overload uses the caller's text.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class SavePicToastView extends LinearLayout{
	private Context context;

	private LayoutInflater layoutInflater;

	//图标
	private MIconfontTextView iconView;

	//提示文字
	private TextView tipView;

	public SavePicToastView(Context context) {
		super(context);
		initView(context);
	}

	public SavePicToastView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SavePicToastView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	/**
	 * Every constructor calls this, so iconView and tipView are found before any setData call;
	 * inflating with attachToRoot true puts the layout's children inside this view, which is why
	 * findViewById on this works.
	 */
	private void initView(Context context){
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.layoutInflater.inflate(R.layout.save_picture_toast, this,  true);
		iconView = this.findViewById(R.id.show_icon);
		tipView = this.findViewById(R.id.show_tip);
	}
	
	/**
	 * 根据成功与失败的showState，设置默认显示
	 */
	public void setData(boolean showState){
		if(showState){
			iconView.setText(R.string.iconf_state_success);
			tipView.setText("已保存到图库");
		}else{
			iconView.setText(R.string.iconf_state_fail);
			tipView.setText("照片保存失败");
		}
	}
	
	/**
	 * 根据成功与失败的showState，设置显示文本
	 */
	public void setData(boolean showState,String text){
		// Only the icon depends on showState here; the tip text is always the caller's, whatever
		// the state.
		if(showState){
			iconView.setText(R.string.iconf_state_success);
		}else{
			iconView.setText(R.string.iconf_state_fail);
		}
		tipView.setText(text);
	}
}
