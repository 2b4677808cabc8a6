/*
 * A check box element built on the button element: createView installs a CheckBox as the button,
 * fillElementView applies the default state, and scripts read and write the state through the
 * checked field or the value. Before the window's onload has run, the state lives in
 * layoutParams.defaultChecked; afterwards it is read from and written to the widget.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;

/**
 * CheckBox
 *
 */
public class TCheckBox extends TButton implements CompoundButton.OnCheckedChangeListener {
	private CheckBox checkBox = null;

	public TCheckBox(TemplateLayoutParams params, TemplateWindow script) {
		super(params, script);
	}

	@Override
	void createView(Activity activity) {
		checkBox = new CheckBox(activity);
		button = checkBox;
		layoutParams.view = checkBox;
	}

	@Override
	public void fillElementView(Activity activity) {
		super.fillElementView(activity);
        // The listener is attached after setChecked, so on a first fill this initial state does
        // not run the oninput script.
        checkBox.setChecked(layoutParams.defaultChecked);
		if (!TextUtils.isEmpty(layoutParams.onInputScript)) {
			checkBox.setOnCheckedChangeListener(this);
		}
	}
	
	@Override
	public void putJsConfig(TScriptConfigHelper js, String jsInstanceName) throws NoSuchMethodException {
		super.putJsConfig(js, jsInstanceName);
		js.putFieldConfig(jsInstanceName,"checked",getClass().getMethod("getCheckStatus"),getClass().getMethod("setCheck",boolean.class));
	}
	
	public boolean getCheckStatus(){
		return templateWindow.isExecutedOnload()?checkBox.isChecked():layoutParams.defaultChecked;
	}
	public void setCheck(boolean check){
		if(templateWindow.isExecutedOnload())
			checkBox.setChecked(check);
		else
			layoutParams.defaultChecked = check;
	}
	
	@Override
   public void setValue(final String value) {
		// Boolean.valueOf accepts "true" in any letter case; every other string, null included,
		// means false.
		setCheck(Boolean.valueOf(value));
   }
   
	@Override
   public String getValue() {
		// Reads the same state as getCheckStatus, before or after onload.
		return String.valueOf(getCheckStatus());
	}
	
	@Override
	public void destroy() {
		super.destroy();
		checkBox = null;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean check) {
		templateWindow.executePropertyScript(layoutParams.onInputScript, ScriptPropertyType.oninput);
	}
}
