/*
 * A horizontal row that inflates its own layout into itself and reports the trimmed text of its
 * search_content TextView as its search content. Every constructor calls initView, so contentView
 * is set before setItemContent or getSearchContent can run.
 */
package com.taobao.movie.android.app.cineaste.ui.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import unnamed.SearchContentProvider;

public class LocalSearchItem extends LinearLayout implements SearchContentProvider {
	
	private TextView contentView ;

	public LocalSearchItem(Context context) {
		super(context);
		initView(context);
	}
	
	public LocalSearchItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LocalSearchItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LocalSearchItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
	
	private void initView(Context context) {
		setOrientation(HORIZONTAL);
		// Passing true for attachToRoot adds the inflated children straight into this
		// LinearLayout, so findViewById below can find them.
		LayoutInflater.from(context).inflate(R.layout.local_search_item, this ,true);
		
		contentView = findViewById(R.id.search_content);
	}

	@Override
	public String getSearchContent() {
		// Leading and trailing whitespace is dropped, so text "  abc " yields "abc".
		return contentView.getText().toString().trim();
	}
	
	public void setItemContent(String content) {
		contentView.setText(content);
	}

}
