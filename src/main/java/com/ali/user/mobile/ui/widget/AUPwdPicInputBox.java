/*
 * A variant of AUPwdInputBox that differs only in its layout resource and in ignoring label text
 * size. The masking toggle still comes from the inherited afterInflate.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class AUPwdPicInputBox extends AUPwdInputBox {

    public AUPwdPicInputBox(Context context) {
        super(context);
    }

    public AUPwdPicInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void inflateLayout(Context context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // This layout must also hold hidePwd and showPwd, because the inherited toggle wiring
        // looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.au_pwdpicinputbox, this, true);
        mInputContent = (EditText) findViewById(R.id.content);
        mInputName = (TextView) findViewById(R.id.contentName);
        mClearButton = (ImageButton) findViewById(R.id.clearButton);
        mSpecialFuncImgButton = (ImageButton) findViewById(R.id.specialFuncImgButton);
    }
    
    /**
     * The size is ignored and the base implementation is never called, so the name label keeps the
     * size its layout gives it.
     */
    @Override
    public void setInputNameTextSize(float textsize) {
    	//不允许密码框设置字体大小
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }
}
