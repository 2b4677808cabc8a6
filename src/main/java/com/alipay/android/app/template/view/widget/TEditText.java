/*
 * Wraps an Android EditText as a template input element whose behaviour depends on the parsed view
 * type. A month field opens a year/month picker, a num field uses a card-number key listener, and
 * password and payword fields hook into the window's password service. createView builds the
 * EditText, and fillElementView then configures it. showSoftKeyboard chooses between the system
 * keyboard and the template keyboard, and picks the parent view that keyboard attaches to. Focus
 * and selection requested before the window has loaded are held in focusPending and the
 * pendingSelection fields, then applied later. afterTextChanged stores each new text, runs the
 * oninput script or handler, and refreshes the clear icon.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplatePasswordService;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.YearMonthPickerDialog;
import com.alipay.android.app.template.util.CardNoKeyListener;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.ViewType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.DatePickerConfirmListener;
import unnamed.DialogDismissListener3;
import unnamed.EditTextClickListener;
import unnamed.EditTextFocusListener;
import unnamed.EditTextHideKeyboardTask;
import unnamed.EditTextShowKeyboardTask;
import unnamed.ResourceLookup;

/**
 * 输入元素，处理 month, num, password, payword 等类型.
 * 
 */
public class TEditText extends TLabel implements TextWatcher {
	/** 文本变化回调重入保护 */
	private boolean inTextChange = false;
	
	/** 输入文本框 */
	public EditText editText = null;
	
	/** 对话框显示值 */
	private String pickedYear = "";
	/**
	 * pickedYear and pickedMonth hold the picker's last choice. When pickedYear is non-empty, both
	 * must parse as integers, because showYearMonthPicker passes them to Integer.valueOf. getValue
	 * joins them, and the clear action in onTouch resets both to empty.
	 */
	private String pickedMonth = "";

	/** 输入回调 */
	private String oninputHandler = "";

	/**
	 * 清除按钮图标
	 */
	private Drawable clearIcon = null;	
	/** 清除按钮是否显示 */
	private boolean clearIconVisible = false;
	/** 记录位置 */
	private int iconLeft,iconTop,iconRight,iconBottom;
	
	/**
	 * 延迟绑定获焦点
	 */
	private boolean focusPending = false;
	
	/** 年月对话框 */
	private Dialog pickerDialog = null;
	
	/** 延迟绑定选择区间 */
	private int pendingSelectionStart = -1;
	/**
	 * -1 means unset. A selection reaches the EditText only when start >= 0 and end > start, so a
	 * pair such as (3, 3) or (-1, 5) is stored but not applied.
	 */
	private int pendingSelectionEnd = -1;
	
	public TEditText(TemplateLayoutParams params, TemplateWindow window) {
		super(params, window);
	}

	/**
	 * 创建视图
	 */
	@Override
	void createView(Activity context) {
		editText = new EditText(context);
		view = editText;
		proparser.view = view;
		// value starts as the parsed text, so afterTextChanged fires oninput only once the field
		// content differs from it.
		value = proparser.text;
		
		//静态获取
		clearIcon = UiUtil.getPaddingDrawable(
				Color.WHITE,
				ResourceLookup.getResourceId(context, "template_clean_icon", "drawable", "com.alipay.android.app.dev.demo"),
				context.getResources());
	}
	
	/**
	 * 根据状态，刷新清理icon
	 */
	private void updateClearIcon() {
		// Payword and disabled fields keep whatever compound drawable they already have. For other
		// fields the icon shows only while the field holds text.
		if (proparser.viewType != ViewType.payword && !proparser.isDisabled) {
			//显示清理按钮，监听其touch事件
			if (!TextUtils.isEmpty(editText.getText()) && clearIcon != null) {
				clearIconVisible = true;
				// onTouch must be the touch listener so that a tap on the icon can clear the text.
				editText.setOnTouchListener(this);
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
			} else {
				clearIconVisible = false;
				editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

	@Override
	public void fillElementView(final Activity context) {
		editText.setBackgroundDrawable(null);
		editText.setCursorVisible(true);
		// Setting TextView's private mCursorDrawableRes to 0 makes the cursor draw in the text
		// colour rather than from a drawable. Any reflection failure is swallowed, and the default
		// cursor stays.
		try {
			Field mCursorDrawableRes = TextView.class    
					.getDeclaredField("mCursorDrawableRes");  
			mCursorDrawableRes.setAccessible(true);  
			mCursorDrawableRes.set(view, 0);  
		} catch (Exception e) {
		}  
		super.fillElementView(context);

		// A month field is neither focusable nor showing a cursor, so a tap arrives at onClick and
		// opens the picker instead of a keyboard.
		if (proparser.viewType == ViewType.month) {
			editText.setCursorVisible(false);
			editText.setFocusable(false);
			editText.setClickable(true);
			editText.setOnClickListener(this);
		} else {
			if (proparser.viewType == ViewType.num && editText!=null) {
				editText.setKeyListener(CardNoKeyListener.getInstance());
			}
			
			//禁用状态下，不可被编辑
			editText.setFocusable(!proparser.isDisabled);
			editText.setOnTouchListener(this);
			
			// The click and focus listeners are installed only when the window provides a template
			// keyboard service.
			if (window.getTemplateKeyboardService() != null) {
				editText.setOnClickListener(new EditTextClickListener(this));
				editText.setOnFocusChangeListener(new EditTextFocusListener(this));
			}
			updateClearIcon();	
		}
		
		// EditText的其他属性
		editText.setSingleLine();
		// Keeps long input on one scrolling line.
		editText.setHorizontallyScrolling(true);
		
		// 监听布局变化
		editText.getViewTreeObserver().addOnGlobalLayoutListener(this);

		if (!TextUtils.isEmpty(proparser.hint)) {
			view.setHint(resolveValue(proparser.hint));
		}

		if (!TextUtils.isEmpty(proparser.value)) {
			view.setText(resolveValue(proparser.value));
		}

		if (proparser.viewType == ViewType.password) {
			// 密码键盘
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		//密码支付接入点
		if ((proparser.viewType == ViewType.password || proparser.viewType == ViewType.payword)&& window.getTemplatePasswordService() != null) {
			// With a password service present, these watchers are added before this element's own
			// watcher, so they are notified first on each change.
			if (proparser.viewType == ViewType.password){
				view.addTextChangedListener(new TPasswordTextWatcher(this));
			}else{
				view.addTextChangedListener(new TSimplePasswordTextWatcher(this));
			}
			
		}
		
		view.addTextChangedListener(this);
		// focusPending may already be true if requestFocus ran before onload. That earlier request
		// survives and is combined with the parsed focus attribute.
		focusPending = focusPending || proparser.isFocus;
		if (focusPending && shouldRequestFocus()) {
			requestFocus();
		}
		
		//禁用情况下，不显示清理控件
		if (proparser.isDisabled){
			// This runs after updateClearIcon, which skipped disabled fields, so a disabled field
			// never shows the icon.
			clearIconVisible = false;
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		
		if (window.isDefaultKeyboard() || UiUtil.isUseDefaultKeyboard(this.getElementType(), proparser.keyboard)) {
			// 使用系统软键盘时不做处理
		} else {
			//安全作用：保持安全键盘出现，editText干掉系统软键盘
			UiUtil.setSafeKeyboardSoftInput(context, editText);
		}
		
		// Applies a selection that a script set before this fill ran.
		if (pendingSelectionEnd > pendingSelectionStart && pendingSelectionStart >= 0) {
			editText.setSelection(pendingSelectionStart, pendingSelectionEnd);
		}
	}

	/**
	 * Returns true only if this element's layoutType is not NONE and no ancestor has layoutType
	 * NONE. The walk returns false at the first ancestor with NONE.
	 */
	private boolean shouldRequestFocus(){
		boolean shouldRequest = false;
		if (proparser.layoutType!= LayoutType.NONE){
			//检查继承图上，所有设置layuouttype的父元素，是不是都属于这种模式
			//只要它所有的父元素都是这种类型，我们才能碓保，他是可见的
			TElement parentElement = getParentElement();
			while(parentElement != null){
				if (parentElement.getProparser().layoutType == LayoutType.NONE){
					return false;
				}else{
					parentElement = parentElement.getParentElement();
				}
			}
			
			shouldRequest = true;
		}
		
		return shouldRequest;
	}
	
	/**
	 * Returns at once for a null window or a disabled field. The first branch shows the system
	 * keyboard and the second shows the template keyboard.
	 */
	public void showSoftKeyboard() {
		if (window == null || proparser.isDisabled) {
			return;
		}

		//模版布局未加载完成时延时显示键盘
		if (window.isDefaultKeyboard() || UiUtil.isUseDefaultKeyboard(this.getElementType(), proparser.keyboard)) {
			// 系统键盘
			int delayTime = 0 ;
			// The window normally uses the template keyboard but this field wants the system one,
			// so the template keyboard is hidden first.
			if(!window.isDefaultKeyboard()){
				// 关闭安全键盘
				KeyboardTarget keyboardTarget = findKeyboardTarget();
				View view = keyboardTarget.view;
				window.getTemplateKeyboardService().hideKeyboard(view);
			}
			
			// Before the window has run its fill, the keyboard is shown 600 ms later so the layout
			// can finish.
			if (!window.isExecutedFillView()) {
				delayTime = 600;
			}
			window.getDefaultKeyboardService().showKeyboard(editText, null, null, null, false, delayTime);

		} else {
			// 安全键盘,显示键盘
			KeyboardTarget keyboardTarget = findKeyboardTarget();
			View view = keyboardTarget.view;
			View parentView = null;
			boolean inDialog = keyboardTarget.inDialog;
			boolean isSetReady = false;
			//关闭系统键盘，记录其是否在显示
			boolean hasShowDefaultKeyboard = window.getDefaultKeyboardService().hideKeyboard(view);		
			// isSetReady is true only outside dialogs on a non-fullscreen body. When it is false,
			// the parent may still need ensureKeyboardParent.
			if (!inDialog && !window.getBodyElement().isFullscreen()) {
				isSetReady = true;
			}

			// Parent choice: a fullscreen body uses the window's keyboard parent, a normal body
			// uses android.R.id.content under the decor view, and a dialog uses the
			// dialog_linear_layout view inside the dialog root.
			if (!inDialog) {// 弹出框或有弹出框的页面不需要判断
				if (window.getBodyElement().isFullscreen()) {
					parentView = window.getKeyboardParentView();
				} else {
					//body元素 使用这里
					parentView = view.findViewById(android.R.id.content);
				}
			} else {
				int id = ResourceLookup.getViewId("dialog_linear_layout");
				parentView = view.findViewById(id);

			}

			// 安全键盘在特定的时机显示
			if (!window.isExecutedFillView()) {//模版布局加载完成前，延迟显示安全键盘
				// Defers the whole show, with the same inputs, to EditTextShowKeyboardTask 600 ms
				// later.
				editText.postDelayed(new EditTextShowKeyboardTask(
						this,
						parentView, 
						isSetReady, 
						view, 
						inDialog),600);
			
			} else {
				//隔离（系统）键盘->（安全）键盘，键盘对齐的差异性
				int delayTime = 0 ;
				// Adds 200 ms so the template keyboard appears after the system keyboard has gone.
				if (hasShowDefaultKeyboard){
					//对齐差
					delayTime = 200;
				}
				
				if (!isSetReady) {
					parentView = ensureKeyboardParent(parentView, view);
				}

				window.getTemplateKeyboardService()
						.showKeyboard(
								editText, 
								UiUtil.getKeyboardType(getElementType()), 
								view,
								parentView, 
								inDialog,
								delayTime);

				if (UiUtil.isGTP8600()) {
					editText.postDelayed(new EditTextHideKeyboardTask(this), 200);
				}

			}

		}
	}

	/**
	 * 确保keyboard存在,当动态加载body时模版未解析完毕
	 */
	private View ensureKeyboardParent(View parentView, View rootView) {
		// A non-null parentView is returned unchanged. Otherwise the braletro_main_layout view
		// under rootView becomes the window's keyboard parent, and the window's keyboard parent
		// view is returned.
		if (parentView == null) {
			int braletroLayoutId = ResourceLookup.getResourceId(
					window.getContext(),
					"braletro_main_layout", 
					"id", 
					"com.alipay.android.app");
			
			window.setKeyboardParent((LinearLayout) rootView
					.findViewById(braletroLayoutId));
			
			parentView = window.getKeyboardParentView();
		}
		return parentView;
	}

	/**
	 * Result of findKeyboardTarget: the root view used for keyboard lookups, and whether it
	 * belongs to a dialog.
	 */
	public class KeyboardTarget {
		public View view;
		boolean inDialog;

		KeyboardTarget() {
		}
	}

	/**
	 * Walks up to the nearest body or dialog ancestor. Such an ancestor must exist, because parent
	 * is dereferenced after the loop. A dialog counts only if it has a current root layout;
	 * otherwise the activity's decor view is used.
	 */
	private KeyboardTarget findKeyboardTarget() {
		KeyboardTarget keyboardTarget = new KeyboardTarget();
		TElement parent = getParentElement();
		while (parent != null) {
			ViewType type = parent.getElementType();
			if (type == ViewType.body || type == ViewType.dialog) {
				break;
			}
			parent = parent.getParentElement();
		}
		View view = null;
		boolean inDialog = false;
		if (parent.getElementType() == ViewType.dialog) {
			TDialog dialog = (TDialog) parent;
			view = dialog.getCurrentRootLayout();
			if (view != null) {
				inDialog = true;
			}
		}

		if (!inDialog) {
			view = window.getContext().getWindow().getDecorView();
		}

		keyboardTarget.view = view;
		keyboardTarget.inDialog = inDialog;

		return keyboardTarget;
	}

	@Override
	protected void onEnabledChanged(boolean enabled) {
		// Disabling removes the key listener and the clear icon. Enabling restores nothing here.
		if (!enabled) {
			editText.setKeyListener(null);
			clearIconVisible = false;
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 设置右侧清除按钮
		if (clearIconVisible && clearIcon != null) {
			// 更新一次
			int editWidth = getWidth();
			int editHeight = getHeight();
			int drawableWidth = clearIcon.getIntrinsicWidth();
			int drawableHeight = clearIcon.getIntrinsicHeight();
			//padding
			iconLeft = editWidth - drawableWidth - drawableWidth / 4;
			iconTop = (editHeight - drawableHeight)/2;
			iconRight = iconLeft + drawableWidth;
			iconBottom =  iconTop + drawableHeight;
		}

		// 点击清除按钮时清空内容
		if (iconLeft > 0  && clearIconVisible) {
			float x = event.getX();
			float y = event.getY();
			boolean isInnerWidth = x >= iconLeft && x <= iconRight;
			boolean isInnerHeight = y >= iconTop && y <= iconBottom;
			if (isInnerWidth && isInnerHeight) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					pickedMonth = "";
					pickedYear = "";
					editText.setText("");
				}
				return true;
			}else{
				return super.onTouch(v, event);
			}
		}

		return super.onTouch(v, event);
	}

	@Override
	public void onClick(View v) {
		// 控件有效期弹出对话框
		if (proparser.viewType == ViewType.month) {
			showYearMonthPicker();
			// Hides any keyboard after the picker opens, because a month field takes no typed
			// input.
			window.hiddenKeyboardService(findKeyboardTarget().view, true);
		} else {
			super.onClick(v);
		}
	}

	/**
	 * 显示年月选择对话框
	 */
	private void showYearMonthPicker() {
		// Stops a second picker from opening while one is still showing.
		if (pickerDialog == null || !pickerDialog.isShowing()) {

			final YearMonthPickerDialog pickDialog = new YearMonthPickerDialog("有效期", window.getContext());

			pickDialog.setPositiveListener(new DatePickerConfirmListener(this,pickDialog));
			pickDialog.setNegativeListener(new DialogDismissListener3(this));

			// Reopens the picker at the previous choice, or at the current date when nothing was
			// picked yet.
			if (pickedYear != null && pickedYear.length() > 0) {
				pickDialog.setStartPickDate(Integer.valueOf(pickedYear),Integer.valueOf(pickedMonth));
			} else {
				pickDialog.setCurrentDate();
			}

			pickerDialog = pickDialog.show();

		}
	}

	@Override
	public void requestFocus() {
		// 加载完成后获取焦点并显示键盘，否则延迟到加载完成
		if (! proparser.isDisabled) {
			// Marks focus as wanted even before onload, so fillElementView can honour it later.
			focusPending = true;
			if (!window.isExecutedOnload()) {
				return;
			}
			editText.requestFocus();
			showSoftKeyboard();
		}
	}

	@Override
	public void clearFocus() {
		// Only hides the keyboard. The EditText's own focus is left as is.
		window.hiddenKeyboardService(findKeyboardTarget().view, true);
	}

	@Override
	public String getValue() {
		// 控件有效期特殊处理，拼接成MMYY的格式
		if (proparser.viewType == ViewType.month
				&& !TextUtils.isEmpty(pickedYear) && pickedYear.length() == 4) {
			String temp = pickedYear.substring(2, 4);
			return pickedMonth + temp;
		} else {
			TemplatePasswordService service = window.getTemplatePasswordService();
			if (service != null && proparser.viewType == ViewType.password){
				// The service keys each field's text by this element's hashCode, and destroy
				// clears the same key.
				return service.getText(hashCode());
			}
		}
		return super.getValue();
	}

	/**
	 * Static bridges that expose private helpers and picker fields for a given instance.
	 */
	static public View resolveKeyboardParent(TEditText edit, View parentView, View rootView) {
		return edit.ensureKeyboardParent(parentView, rootView);
	}

	static public KeyboardTarget getKeyboardTarget(TEditText edit) {
		return edit.findKeyboardTarget();
	}

	static public String getPickedYear(TEditText edit) {
		return edit.pickedYear;
	}

	static public String setPickedYear(TEditText edit, String s) {
		return edit.pickedYear = s;
	}

	static public String getPickedMonth(TEditText edit) {
		return edit.pickedMonth;
	}

	static public String setPickedMonth(TEditText edit, String s) {
		return edit.pickedMonth = s;
	}

	/**
	 * Empty override, so nothing runs on attach for this element.
	 */
	@Override
	protected void onAttached() {
	}

	@Override
	public void putJsConfig(TScriptConfigHelper config, String name) throws NoSuchMethodException {
		super.putJsConfig(config, name);
		
		// Looks up methods on the runtime class. oninput is registered write-only with a null
		// getter, and encryptValue read-only with a null setter.
		Class clazz = this.getClass();
		
		//SelectionStart
		//selectionStart： reflect 输入框和文本域的文本选择范围的开始位置
		config.putFieldConfig(
				name, 
				"selectionStart", 
				clazz.getMethod("getSelectionStart"), 
				clazz.getMethod("setSelectionStart",int.class));
		
		//SelectionEnd
		//selectionEnd： reflect 输入框和文本域的文本选择范围的结束位置
		config.putFieldConfig(
				name, 
				"selectionEnd", 
				clazz.getMethod("getSelectionEnd"), 
				clazz.getMethod("setSelectionEnd",int.class));
		
		//selectionRange： 功能
		config.putMethodConfig(
			name, 
			"setSelectionRange", 
			clazz.getMethod("setSelectionRange",int.class, int.class));
		
		//placeholder 填充内容信息： get set
		Method setPlaceHolder = clazz.getMethod("setPlaceHolder", String.class);
		config.putFieldConfig(
			name, 
			"placeholder", 
			clazz.getMethod("getPlaceHolder"), 
			setPlaceHolder);
		
		
		//oninput
		Method setOninput = clazz.getMethod("setOninput", String.class);
		config.putFieldConfig(
			name, 
			"oninput", 
			null, 
			setOninput);
		
		//input 方法，目前绑定的内容
		Method input = clazz.getMethod("input");
		config.putMethodConfig(name, "input", input);
		
		//用于后台的密码加密付钱
		Method encryptValue = clazz.getMethod("encryptedValue");
		config.putFieldConfig(name, "encryptValue", encryptValue, null);
	}
	
	//暴露给dom 拿值用
	/** 无密码服务或非密码元素时与getValue一致 */
	public String encryptedValue(){
		// Differs from getValue for payword fields, whose text comes from the password service
		// only here.
		TemplatePasswordService passwordService = window.getTemplatePasswordService();
		if (passwordService!=null
				&& (proparser.viewType == ViewType.payword || proparser.viewType == ViewType.password) ){
			return passwordService.getText(hashCode());
		}else{
			return getValue();
		}
	}

	//原生事件，触发
	public void input(){
		//模拟原生事件触发
		executeOnInput();
	}
	
	/**
	 * Used only while the parsed onInputScript is empty.
	 */
	public void setOninput(String inputHandler){
		oninputHandler = inputHandler;
	}
	
	public String getPlaceHolder(){
		return proparser.hint;
	}
	
	public void setPlaceHolder(String placeholder){
		proparser.hint = placeholder;
		// Before onload only the stored hint changes, and fillElementView displays it later.
		if (window.isExecutedOnload()){
			editText.setHint(placeholder);
		}
	}
	
	public void setSelectionStart(int start){
		pendingSelectionStart  = start;
		if (editText!=null && window.isExecutedOnload()) {
			if (pendingSelectionEnd > pendingSelectionStart && pendingSelectionStart >= 0) {
				editText.setSelection(pendingSelectionStart, pendingSelectionEnd);
			}
		}
	}
	
	public void setSelectionEnd(int end){		
		pendingSelectionEnd = end;
		if (editText!=null && window.isExecutedOnload()) {
			if (pendingSelectionEnd > pendingSelectionStart && pendingSelectionStart >= 0) {
				editText.setSelection(pendingSelectionStart, pendingSelectionEnd);
			}
		}
	}
	
	/**
	 * Returns the requested value, not the EditText's actual selection.
	 */
	public int getSelectionStart(){
		return pendingSelectionStart;
	}
	
	public int getSelectionEnd(){
		return pendingSelectionEnd;
	}
	
	@Override
	public void setValue(String value) {
		// 屏蔽动态生成，undefined作为值情况
		if (!TextUtils.equals(value,"undefined")){
			this.value = value;
			super.setValue(value);
		}
	}

	@Override
	protected int getInputTypeCode() {
		return 19;
	}
	
	/**
	 * Stores the range even when it is not applied. Unlike the single setters, it applies the
	 * range whenever start != end after onload.
	 */
	public void setSelectionRange(int start,int end){		
		if (editText != null) {
			pendingSelectionStart  = start;
			pendingSelectionEnd = end;
			if (window.isExecutedOnload() && start != end) {
				editText.setSelection(start, end);
			}
		}
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {		
		
	}


	@Override
	public void afterTextChanged(Editable s) {
		if (window != null && proparser != null) {
			// inTextChange blocks re-entry when the oninput script itself edits the text. The
			// value comparison skips changes that leave the text equal to value.
			if (!inTextChange && s != null && !TextUtils.equals(value,s.toString())) {
				value = s.toString();	
				inTextChange = true;
				// 优先执行onInputScript
				if (!TextUtils.isEmpty(proparser.onInputScript)) {
					// 捕获oninput事件，以便输入框中的文本改变后触发某些动作，例如更新界面内容或者进行校验规则
					window.executePropertyScript(proparser.onInputScript, ScriptPropertyType.oninput);				
				} else if (!TextUtils.isEmpty(oninputHandler)) {
					// 若刚新创建了input的oninput方法，则会被调用
					window.callJsMethod(oninputHandler, null);				
				}
				inTextChange = false;
			}
			
			//更新清除图标状态
			updateClearIcon();
		}
	}

	/**
	 * Same dispatch as afterTextChanged, but with no value comparison or re-entry guard.
	 */
	private void executeOnInput() {
		if (!TextUtils.isEmpty(proparser.onInputScript)) {
			// 捕获oninput事件，以便输入框中的内容改变后触发某些动作，例如更新界面内容或者进行校验规则
			window.executePropertyScript(proparser.onInputScript,ScriptPropertyType.oninput);
		} else if (!TextUtils.isEmpty(oninputHandler)) {
			window.callJsMethod(oninputHandler, null);
		}
	}
	
	/** 清理密码服务中的数据 */
	@Override
	public void destroy() {
		// Clears this element's password entry before the views are dropped.
		if (window.getTemplatePasswordService()!=null){		
			window.getTemplatePasswordService().clear(hashCode());
		}
		editText = null;
		view = null;
		clearIcon = null;
		super.destroy();
	}
	

}
