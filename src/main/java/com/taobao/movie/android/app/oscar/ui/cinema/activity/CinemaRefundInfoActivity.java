/*
 * Shows a refund explanation screen: onCreate inflates the layout, binds the text view and fills
 * it from the intent's "REFUND_DES_KEY" extra, while the title bar's back button routes through
 * onClick, which closes the activity.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;


public class CinemaRefundInfoActivity extends BaseActivity implements View.OnClickListener {

	TextView refundDesView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_refund_info_activity);
		// The view must be bound before showRefundDes runs, because that method writes into it.
		refundDesView=findViewById(R.id.refund_des);
		showRefundDes();
	}

	@Override
	public void initTitleBar(MTitleBar titleBar) {
		titleBar.setTitle("退票说明");
		titleBar.setLeftButtonText(getString(R.string.iconf_back));
		// Back-button taps reuse onClick, so both paths simply call finish.
		titleBar.setLeftButtonListener(view -> onClick(view));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存页面状态
	}
	

	@Override
	public void onClick(View v) {
		finish();
	}
	
	private void showRefundDes(){
		dex2jar.b(dex2jar.a() ? 1 : 0);
		String refundDesStr=getIntent().getStringExtra("REFUND_DES_KEY");
		// A missing or empty extra displays the literal text "null" instead of a blank view.
		if(TextUtils.isEmpty(refundDesStr)){
			refundDesView.setText("null");
		}else{
			refundDesView.setText(refundDesStr);
		}
	}

}
