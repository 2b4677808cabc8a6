/*
 * A password input box built on AUInputBox that inflates its own layout and binds the base class's
 * content, name, clear and special-function views to it. After inflation it wires two icon-font
 * text views that switch the entered text between masked and plain form. Each click changes the
 * transformation method, moves the cursor to the end and swaps which of the two views is visible.
 * showPwdListener looks up hidePwd and showPwd by id, so it relies on inflateLayout having already
 * attached the layout.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class AUPwdInputBox extends AUInputBox{
	
	/**
	 * Both toggle views stay null until showPwdListener assigns them during afterInflate.
	 */
	TextView hidePwd;
	TextView showPwd;
	
    public AUPwdInputBox(Context context) {
        super(context);
    }

    public AUPwdInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(Context context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Attaching to this box makes the inflated views its children, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.au_pwdinputbox, this, true);
        mInputContent = (EditText) findViewById(R.id.content);
        mInputName = (TextView) findViewById(R.id.contentName);
        mClearButton = (ImageButton) findViewById(R.id.clearButton);
        mSpecialFuncImgButton = (ImageButton) findViewById(R.id.specialFuncImgButton);
    }
    
    @Override
	protected void afterInflate() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// The base setup runs first, and then the toggle wiring is added on top of it.
		super.afterInflate();
		showPwdListener();
	}

	private void showPwdListener() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// The font is loaded from the application's assets each time a box is inflated, and the
		// glyphs on both toggle views depend on it.
		Typeface iconfont = Typeface.createFromAsset(
				DataProviderFactory.getApplicationContext().getAssets(),
				"alimember_iconfont.ttf");
		hidePwd = findViewById(R.id.hidePwd);
		hidePwd.setTypeface(iconfont);
		showPwd = findViewById(R.id.showPwd);
		showPwd.setTypeface(iconfont);
		showPwd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
				// Changing the transformation method can move the cursor, so the next line puts it
				// back after the last character.
				mInputContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
					mInputContent.setSelection(mInputContent.getText().length());
				showPwd.setVisibility(View.GONE);
				hidePwd.setVisibility(View.VISIBLE);
			}
		});
		hidePwd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
				// The characters are shown in plain form.
				mInputContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mInputContent.setSelection(mInputContent.getText().length());
				hidePwd.setVisibility(View.GONE);
				showPwd.setVisibility(View.VISIBLE);
			}
		});
	}
}
