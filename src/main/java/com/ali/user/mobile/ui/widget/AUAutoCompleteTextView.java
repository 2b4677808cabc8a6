/*
 * Wraps an account-name input with an optional label, a clear button and a drop-down arrow, all
 * inflated from one layout resource. The two-argument constructor inflates the layout, looks up
 * the child views, wires listeners and then applies styled attributes, and each step reads fields
 * the step before it filled. The clear button's visibility follows the input's text and focus. A
 * tap on the clear button empties the input and then passes the click to a listener the caller
 * supplied. A non-empty hint from the global login appearance extensions overrides the hint from
 * the XML attributes.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 *  login标准页面AutoCompleteTextView控件封装
 */
public class AUAutoCompleteTextView extends LinearLayout implements
                                                        View.OnClickListener {

    /**
     * 帐号名称
     */
    private TextView mNameFlag;

    /**
     * 智能提示器
     */
    AUAccountAutoCompleteTextView mAccountAutoCompleteTextView;

    /**
     * 清空按钮
     */
    ImageButton               mCleanButton;
    
    /**
     * Kept so it can be forwarded to the inner input in setOnItemClickListener; the input, not
     * this layout, raises item clicks.
     */
    private AdapterView.OnItemClickListener mItemClickListenr;
    
    /**
     * Called only after onClick has already emptied the input; when null, the clear button just
     * clears.
     */
    private android.view.View.OnClickListener mCleanButtonOnClickListener;
    
    /**
     * 下拉箭头
     */
    private ImageView mDownArrow;

    public AUAutoCompleteTextView(Context context) {
        super(context);
    }

    public AUAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters: the layout must be inflated before findViewsFromLayout, and the views
        // must be found before listeners and attributes touch them, or those calls would
        // dereference null fields.
        initLayoutView(context);
        findViewsFromLayout();

        // add view listener
        initViewListener();

        // view attributes
        TypedArray attrArray = context.obtainStyledAttributes(attrs,
            R.styleable.autoCompleteTextView);
        // Every attribute is read before recycle returns the TypedArray to the system pool; it
        // must not be used afterwards.
        initViewAttr(attrArray);
        attrArray.recycle();
    }

    private void initViewAttr(TypedArray attrArray) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Attributes are read by position in the styleable array: 0 label text, 1 text color, 2
        // arrow flag, 3 hint, 4 hint color.
        String nameFlag = attrArray.getString(0);
        boolean hasNameFlag = !TextUtils.isEmpty(nameFlag);
        if (hasNameFlag) {
            mNameFlag.setText(nameFlag);
        }
        // A missing or empty label hides the label view with GONE, so it takes no space.
        mNameFlag.setVisibility(hasNameFlag ? View.VISIBLE : View.GONE);


        boolean hasArrow = attrArray.getBoolean(2,
            false);
        mDownArrow.setVisibility(hasArrow ? View.VISIBLE : View.GONE);

        // Text color and hint color both fall back to the same colorccc resource when unset.
        int hintTextColor = attrArray.getColor(4,
            getResources().getColor(R.color.colorccc));
        mAccountAutoCompleteTextView.setHintTextColor(hintTextColor);

        int textColor = attrArray.getColor(1,
            getResources().getColor(R.color.colorccc));
        mAccountAutoCompleteTextView.setTextColor(textColor);

        LoginApprearanceExtensions appearanceExt = AliUserLogin.mAppreanceExtentions;
        String userNameHint = null;
        // The extension hint wins only when the extension exists and its hint is non-empty;
        // otherwise attribute 3 is used, which may be null and then leaves the input with no hint.
        if (appearanceExt != null && !TextUtils.isEmpty(appearanceExt.getUserNameInputHint())) {
            userNameHint = appearanceExt.getUserNameInputHint();
            mAccountAutoCompleteTextView.setHint(userNameHint);
        } else {
            userNameHint = attrArray.getString(3);
            mAccountAutoCompleteTextView.setHint(userNameHint);
        }
        
       
    }

    private void initViewListener() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mDownArrow.setOnClickListener(this);
        mCleanButton.setOnClickListener(this);
        mAccountAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // After any edit the button shows whenever text is non-empty, without checking
                // focus, so text set from code on an unfocused input still shows it.
                mCleanButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        mAccountAutoCompleteTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // On focus change the button needs both non-empty text and focus: with text "ab",
                // leaving the field hides the button and returning to it shows it again.
                mCleanButton.setVisibility(mAccountAutoCompleteTextView.getText().length() > 0
                                           && hasFocus ? View.VISIBLE : View.GONE);
            }
        });

    }

    public void setNameFlagText(String text) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mNameFlag.setText(text);
    }
    
    public void setOnItemClickListener(AdapterView.OnItemClickListener listenr) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	this.mItemClickListenr = listenr;
    	// Passed straight to the inner input, replacing any item listener set on it before.
    	this.mAccountAutoCompleteTextView.setOnItemClickListener(this.mItemClickListenr);
    }
    
    
    public void setCleanButtonOnClickListener(android.view.View.OnClickListener onClickListener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Not attached to the button itself; onClick invokes it.
        this.mCleanButtonOnClickListener = onClickListener;
    }

    /**
     * onClick has no branch for the arrow, so callers attach the arrow's behavior through this
     * view, which replaces this layout as its click listener.
     */
    public ImageView getDownArrowView() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return mDownArrow;
    }

    public AUAccountAutoCompleteTextView getInputView() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return mAccountAutoCompleteTextView;
    }

    private void findViewsFromLayout() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mNameFlag = (TextView) findViewById(R.id.accountNameFlag);
        mAccountAutoCompleteTextView = (AUAccountAutoCompleteTextView) findViewById(R.id.accountCompleteTextView);
        mCleanButton = (ImageButton) findViewById(R.id.accountClearButton);
        mDownArrow = (ImageView) findViewById(R.id.accountSwithArrow);
    }

    
    private void initLayoutView(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.autocompletetextview, this);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Only the clear button is handled here. Clearing the text first means the caller's
        // listener sees an empty input, and the text watcher hides the button.
        if (v.getId() == R.id.accountClearButton) {
            mAccountAutoCompleteTextView.setText("");
            if (mCleanButtonOnClickListener != null) {
                mCleanButtonOnClickListener.onClick(mCleanButton);
            }
        }
    }

 
}
