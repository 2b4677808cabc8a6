/*
 * Hosts one template page: a Java-side window object that owns the page's document tree, the
 * native JavaScript context behind it, its timers and its keyboard services. ensureJsBound creates
 * the native context lazily on the first non-empty script run, and a nonzero duktapeCtx marks it
 * as bound. callJsMethod refuses to run before that, and hops to the main looper when called from
 * another thread. Script runs and JS calls are followed by an AnimatorLayoutUtil layout request
 * unless it is suppressed. Timers are queued as handler messages 1000 (interval) and 1001
 * (timeout), and clearWindow tears down the owned objects, after which methods that use them fail.
 */
package com.alipay.android.app.template;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.widget.TBaseComponent;
import com.alipay.android.app.template.view.widget.TElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.LogUtil2;
import unnamed.JsCallRunnable;
import unnamed.TemplateWindowHandler;
import unnamed.TemplateWindowResetTask;
import unnamed.TemplateWindowShowTask;
import unnamed.WindowAttachRunnable;

/**
 * js或者js的函数都归属于某个window对象
 */
public class TemplateWindow implements TScriptable
{
	public native void clearJniContext();

	private native long bindObjectsToJS( TemplateWindow window,
			TemplateDocument document, TemplateAnt ant,
			TemplateConsole console, TemplateWindowNavigator navigator,
			TemplateWindowEvent event );

	private native TNativeResult executeScript( TemplateWindow window, String script, boolean hasReturnValue);

	private native int callJsMethod( String methodName, Object[] args,
			TemplateWindow window );

	private native int releaseDuktapeContext( TemplateWindow window );

	private String pageScriptStr = "";
	private Map<String, String> styleSheetMap = null;

	/**
	 * Elements queued by putNeedResetElement, each held at most once. getNeedResetElements returns
	 * this list itself, not a copy.
	 */
	private List<TElement> needResetElements = new ArrayList<TElement>();

	private boolean executedOnload	    = false;
	private boolean executedFillView    = false;
	/**
	 * While true, a main-thread callJsMethod skips its layout request; unlockLayout clears the
	 * flag and requests a layout.
	 */
	private boolean layoutLocked	    = false;

	private List<TElement> tempElements = new ArrayList<TElement>();
	/**
	 * Handle of the native JavaScript context. 0 means not yet bound, and in that state
	 * callJsMethod returns false without calling anything.
	 */
	private long duktapeCtx			    = 0;
	private JSONObject varJson;

	private Activity context			 = null;
	private boolean globalClick		   = true;

	/**
	 * Ids of intervals added by setInterval. An id is the function name itself, so repeated
	 * setInterval calls with one name leave duplicates here.
	 */
	private final List<String> intervalIds  = new ArrayList<String>();
	private final List<String> timeoutIds   = new ArrayList<String>();
	private boolean inflateSuccess		   = false;

	/**
	 * Fallback keyboard service. hiddenKeyboardService can try it even when a custom service is
	 * set.
	 */
	private TemplateKeyboardService defaultKeyboardService = UiUtil.genDefaultKeyboardService();
	private TemplateKeyboardService keyboardService = null;
	private TemplatePasswordService passwordService = null;
	/**
	 * Stays true until a non-null service is passed to setTemplateKeyboardService.
	 */
	private boolean defaultKeyboard = true;
	private String  templateId = "";
	private LinearLayout keyboardParentView = null;

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setVarJson(JSONObject varJson) {
		this.varJson = varJson;
	}

	public JSONObject getVarJson() {
		return varJson;
	}

	public boolean getGlobalClick()
	{
        return this.globalClick;
    }

	/**
	 * Turning global click off also posts globalClickResetTask on the main-looper handler, to run
	 * 600 ms later; turning it on schedules nothing.
	 */
	public void setGlobalClick(boolean paramBoolean)
	{
		this.globalClick = paramBoolean;
		if (!paramBoolean)
			this.handler.postDelayed(this.globalClickResetTask, 600L);
	}

	private Runnable globalClickResetTask = new TemplateWindowShowTask(this);
	/**
	 * Bound to the main looper, so timer messages and posted JS calls run on the UI thread.
	 */
	private Handler   handler			  = new TemplateWindowHandler(this, Looper
															   .getMainLooper());


	/**
	 * 真正文档的引用
	 */

	private TemplateDocument document	   = new TemplateDocument(this);
	private TemplateWindowNavigator navigator = new TemplateWindowNavigator(this);
	private TemplateWindowEvent event		= new TemplateWindowEvent(this);
	private TemplateConsole console		  = new TemplateConsole(this);


	/**
	 * Static cache shared by every TemplateWindow. It is filled by the first getScriptConfigJson
	 * call that succeeds and is reused afterwards.
	 */
	private static String scriptConfigJson = "";

	static
	{
		// Loads the native jscore library that backs the native methods above. This happens once,
		// when the class is first loaded.
		System.loadLibrary( "jscore" );
	}

	/**
	 * Binds this window and its document, ant, console, navigator and event objects into a new
	 * native context only when none exists. Repeated calls therefore reuse the same context.
	 */
	private void ensureJsBound() {
		if (duktapeCtx == 0) {
			duktapeCtx = bindObjectsToJS( this, document, document.getAnt(), console, navigator, event );
		}

	}

	public LinearLayout getKeyboardParentView() {
		return keyboardParentView;
	}

	public void setKeyboardParent(LinearLayout parentView) {
		this.keyboardParentView = parentView;
	}

	public TemplateWindow()
	{

	}
	

	/**
	 * 放入需要重置的节点
	 * @param element
	 */
	public void putNeedResetElement(TElement element)
	{
		// contains uses equals, so an element that is already queued is not added a second time.
		if (!this.needResetElements.contains(element))
			this.needResetElements.add(element);
	}
	
	public TemplateDocument getDocument()
	{
		return this.document;
	}

	
	public List<TElement> getNeedResetElements()
	{
		return this.needResetElements;
	}

	public void setIsExecutedOnload(boolean value )
	{
		this.executedOnload = value;
	}
	
	public void setIsExecutedFillView( boolean value )
	{
		this.executedFillView = value;
	}
	
	public boolean isExecutedFillView()
	{
		return this.executedFillView;
	}
	

	public boolean isExecutedOnload()
	{
		return this.executedOnload;
	}	

	public void setStyleSheetMap( Map<String, String> value )
	{
		this.styleSheetMap = value;
	}

	public Map<String, String> getStyleSheetMap()
	{
		return this.styleSheetMap;
	}

	public void setPageScriptStr( String value )
	{
		this.pageScriptStr = value;
	}

	public String getPageScriptStr()
	{
		return this.pageScriptStr;
	}

	public void setListener( OnTemplateClickListener listener )
	{
		this.document.setListener( listener );
	}

	/**
	 * 添加新的元素到文档中
	 * 
	 * @param id
	 * @param element
	 */
	public void putElement( String id, TElement element )
	{
		this.document.putElement( id, element );
	}

	/**
	 * 设置整个DocumentBody
	 * 
	 * @param element
	 */
	public void setBodyElement( TBaseComponent element )
	{
		this.document.setBodyElement( element );
	}

	/**
	 * 得到Window对应的Dom树
	 * 
	 * @return TBaseComponent
	 */
	public TBaseComponent getBodyElement()
	{
		return this.document.getBodyElement();
	}

	/**
	 * 设置Window的NavElement
	 * @param element
	 */
	public void setNavElement( TBaseComponent element )
	{
		this.document.setNavElement(element);
	}
	
	/**
	 * 得到Window的NavElement
	 */
	public TBaseComponent getNavElement()
	{
		return this.document.getNavElement();
	}

	public void setContext( Activity context )
	{
		this.context = context;
	}

	public Activity getContext()
	{
		return this.context;
	}

	/**
	 * 添加一个类型,以类型为键
	 */
	public void putClass( String className, TElement tElement )
	{
		this.document.putClass(className, tElement);
	}

	/**
	 * 清除一个类型
	 */
	public void clearClass( String className, TElement tElement )
	{
		this.document.clearClass(className, tElement);
	}

	/**
	 * Builds the JS description of this object once per process. setInterval, clearInterval,
	 * setTimeout, open and clearTimeout are exposed as methods, and innerHeight and innerWidth as
	 * fields backed by the two getters. getMethod throws NoSuchMethodException if a listed
	 * signature stops matching a public method here; the cache then stays empty, so the next call
	 * tries again.
	 */
	@Override
	public String getScriptConfigJson() throws NoSuchMethodException
	{
		if( TextUtils.isEmpty( scriptConfigJson ) )
		{
			TScriptConfigHelper configHelper = TScriptConfigHelper.getInstance();
			String jsObjName = getJsObjName();
			configHelper.putMethodConfig( jsObjName, "setInterval", getClass().getMethod( "setInterval",
			                                                                                       new Class[] { String.class, int.class} ) );
			configHelper.putMethodConfig( jsObjName, "clearInterval", getClass().getMethod( "clearInterval",
			                                                                                       new Class[] { String.class} ) );
			configHelper.putMethodConfig( jsObjName, "setTimeout", getClass().getMethod( "setTimeout",
			                                                                                      new Class[] { String.class, int.class} ) );
			configHelper.putMethodConfig( jsObjName, "open", getClass().getMethod( "open",
			                                                                                      new Class[] { String.class} ) );
			
			configHelper.putMethodConfig( jsObjName, "clearTimeout", getClass().getMethod( "clearTimeout",
			                                                                                        new Class[] { String.class} ) );

			// 得到页面的高度
			configHelper.putFieldConfig( jsObjName, "innerHeight", getClass().getMethod( "getInnerHeight",
			                                                                                       new Class[] {} ), null );
			// 得到页面的宽度
			configHelper.putFieldConfig( jsObjName, "innerWidth", getClass().getMethod( "getInnerWidth",
			                                                                                      new Class[] {} ), null );

			scriptConfigJson = configHelper.getScriptJsonString( jsObjName );
		}

		return scriptConfigJson;
	}

	/**
	 * 得到页面的宽度
	 */
	public int getInnerWidth()
	{
		// Screen width in dp, truncated to an int: a 1080-pixel screen at DP 3.0 gives 360.
		int width = (int) (UiUtil.SCREEN_WIDTH / UiUtil.DP);
		return width;
	}

	/**
	 * 得到页面的高度，不包括NAV
	 */
	public int getInnerHeight()
	{
		int height;
		int diff = 0;
		TElement navElement = getNavElement();
		if( navElement != null )
			diff += navElement.getOffsetHeight();

		// Screen height minus the status bar, converted to dp, minus the nav element's offset
		// height. Example: (1920 - 75) / 3.0 = 615, and a nav 48 high leaves 567.
		height = (int) ((UiUtil.SCREEN_HEIGHT - UiUtil.STATUS_BAR_HEIGHT) / UiUtil.DP - diff);
		return height;
	}

	@Override
	public String getJsObjName()
	{
		return "window";
	}

	/**
	 * Always reports true, whether or not the script ran, because the script result is discarded.
	 */
	public boolean onClick( String onClickScript )
	{
		this.executePropertyScript( onClickScript, ScriptPropertyType.onclick );
		return true;
	}

	public boolean onClick( String onClickScript, String onclickFuncName )
	{
		// An inline script takes precedence. The named function is called, with the event object
		// as its only argument, only when no script is given; either way the result is true.
		if( !TextUtils.isEmpty( onClickScript ) )
		{
			this.executePropertyScript( onClickScript, ScriptPropertyType.onclick );
		}
		else if( !TextUtils.isEmpty( onclickFuncName ) )
		{
			this.callJsMethod( onclickFuncName, new Object[] { this.event} );
		}
		return true;
	}

	/**
	 * onTouch脚本或者脚本函数
	 * 
	 * @param touchScript
	 * @param paramFuncName
	 * @param propertyType
	 */
	public boolean onTouch( String touchScript, String paramFuncName, ScriptPropertyType propertyType )
	{
		boolean ret = false;
		// Returns true whenever a script or a function name is present, regardless of how
		// execution went. The function gets the event object only for onmouse and no arguments
		// otherwise.
		if( !TextUtils.isEmpty( touchScript ) || !TextUtils.isEmpty( paramFuncName ) )
		{
			if( !TextUtils.isEmpty( touchScript ) )
			{
				this.executePropertyScript( touchScript, propertyType );
			}
			else if( !TextUtils.isEmpty( paramFuncName ) )
			{
				if( propertyType == ScriptPropertyType.onmouse )
				{
					this.callJsMethod( paramFuncName, new Object[] { this.event} );
				}
				else
				{
					this.callJsMethod( paramFuncName, null );
				}
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * 执行属性中的脚本
	 * 
	 * @param script
	 * @param propertyType
	 */
	public boolean executePropertyScript( String script, ScriptPropertyType propertyType )
	{
		boolean ret = false;

		// Succeeds only when a native result exists and its returnValue is 0. An empty script
		// yields null and hence false.
		TNativeResult result = this.executeScript( script, propertyType, false);
		ret = (result != null) && (result.returnValue == 0);

		return ret;
	}


	public TNativeResult executeScript(String script, ScriptPropertyType propertyType, boolean hasReturnValue) {
		TNativeResult nativeResult = null;
		// An empty script neither binds the context nor runs anything, so the null result is
		// returned.
		if( !TextUtils.isEmpty( script ) )	// 执行脚本前一定要确认脚本所在的上下文已经激活
		{
			this.ensureJsBound();
			nativeResult = executeScript( this, script, hasReturnValue );
		}

		// onload scripts skip the layout request. Every other type requests one, even when the
		// script was empty.
		if( propertyType != ScriptPropertyType.onload )
			AnimatorLayoutUtil.getInstance().requestLayout();
		return nativeResult;
	}

	/**
	 * 判断是否实现了onreload函数
	 */
	public boolean hasOnreloadFunc()
	{
		return !TextUtils.isEmpty( this.document.getAnt().getOnreload() );
	}

	/**
	 * 调用onreload
	 */
	public boolean callOnreload(String varJsonS)
	{
		boolean ret = false;

		// Missing data becomes an empty object. Invalid JSON is logged and the call reports false.
		if( TextUtils.isEmpty(varJsonS))
			varJsonS = "{}";

		try
		{
			org.json.JSONObject obj = new org.json.JSONObject(varJsonS);
			// The data is parsed with org.json rather than the package's own JSONObject and passed
			// as the sole argument to the onreload function named by the ant object.
			ret = callJsMethod(this.document.getAnt().getOnreload(), new Object[] { obj });
		}
		catch (JSONException e)
		{
			LogUtil2.printException(e);
		}
		return ret;
	}

	public boolean callJsMethod( String methodName, Object[] params )
	{
		boolean ret = true;
		// Nothing is called and false is returned when the name is empty or when no earlier script
		// run has bound a context yet.
		if( !TextUtils.isEmpty( methodName ) && (this.duktapeCtx != 0) )
		{
			// From a background thread the call is posted to the main looper, and true is returned
			// at once, before the function has run.
			if( Looper.myLooper() != Looper.getMainLooper() )
				this.handler.post( new JsCallRunnable( this, methodName, params ) );
			else
			{
				int runningOutput = callJsMethod( methodName, params, this );
				if( !this.layoutLocked )
					AnimatorLayoutUtil.getInstance().requestLayout();
				// The native call counts as a success only when its output equals 1.
				ret = runningOutput == 1;
			}
		}
		else
			ret = false;

		return ret;
	}


    public void clearInterval( String intervalId )
    {
        // List.remove drops only the first matching id. When repeated setInterval calls left
        // duplicate names, the others remain.
        this.intervalIds.remove(intervalId);
    }

    /**
     * 清除模板
     */
    public void clearWindow()
    {
    	// After this runs, document, event, navigator, console and handler are null, so any later
    	// method that uses them fails on this instance.
    	this.keyboardParentView = null;
    	// The custom keyboard is destroyed against the activity's decor view. That needs context,
    	// so this step must come before context is cleared below.
    	if (this.keyboardService != null) {
			this.keyboardService.destroyKeyboard(context.getWindow().getDecorView());
			this.keyboardService = null;
		}

		// Drops queued timeout (1001) and interval (1000) messages posted by setTimeout and
		// setInterval.
		this.handler.removeMessages( 1001 );
		this.handler.removeMessages( 1000 );
		// 清除所有定时器
		for( String intervalId : new ArrayList<String>( this.intervalIds ) )
		{
			// The loop runs over a copy because clearInterval removes from the same list.
			this.clearInterval( intervalId );
		}
		this.intervalIds.clear();

		// 清除DOM树结构
		if( this.document != null )
		{
			this.document.clearDocument();
			this.document = null;
		}
		
		this.event.clear();
		this.event = null;
		
		this.navigator.clear();
		this.navigator = null;

		this.console.clear();
		this.console = null;

		// 将活动对象的引用置为空
		this.pageScriptStr = null;
		this.context = null;
		this.varJson = null;
		this.globalClickResetTask = null;
		this.defaultKeyboardService = null;
		this.keyboardService   = null;
		this.passwordService   = null;

		this.tempElements.clear();
		this.tempElements = null;
		this.styleSheetMap = null;


		// The reset task is posted while the handler is still referenced and runs 50 ms later on
		// the main looper; the field is nulled right after.
		this.handler.postDelayed(new TemplateWindowResetTask( this ), 50);
		this.handler = null;
	}

	public int getNavHeight()
	{
		int ret = 0;
		if( this.getNavElement() != null )
		{
			ret = this.getNavElement().getOffsetHeight();
		}

		return ret;
	}

	public void open( String url )
	{
		// Uses the stored activity as the launching context, so this must run before clearWindow
		// nulls it.
		UiAssistantor.openWeb( url, this.context );
	}

	public void clearTimeout( String timeoutId )
	{
		this.timeoutIds.add( timeoutId );
	}

	public TemplateWindowNavigator getNavigator()
	{
		return this.navigator;
	}

	public TemplateConsole getConsole()
	{
		return this.console;
	}

	public TemplateWindowEvent getEvent()
	{
		return this.event;
	}

	/**
	 * 设置定时器
	 * 
	 * @param funcName
	 * @param delayMilis
	 * @return String
	 */
	public String setInterval( String funcName, int delayMilis)
	{
		// The function name doubles as the returned id. The message carries the name in obj and
		// the delay in arg1 for the handler.
		Message msg = new Message();
		msg.what = 1000;
		msg.obj	= funcName;
		msg.arg1   = delayMilis;
		this.intervalIds.add( funcName );
		this.handler.sendMessageDelayed( msg, delayMilis );
		return funcName;
	}

	/**
	 * 设置超时
	 * 
	 * @param funcName
	 * @param delayMilis
	 * @return String
	 */
	public String setTimeout( String funcName, int delayMilis )
	{
		// Same message shape as setInterval but with code 1001, and the name is not added to
		// intervalIds.
		Message msg = new Message();
		msg.what = 1001;
		msg.obj	= funcName;
		msg.arg1   = delayMilis;
		this.handler.sendMessageDelayed( msg, delayMilis );
		return funcName;
	}

	/**
	 * 锁定模板的layout，以便不触发Animator
	 */
	public void lockLayout()
	{
		this.layoutLocked = true;
	}

	/**
	 * 解锁模板的layout
	 */
	public void unlockLayout()
	{
		this.layoutLocked = false;
		AnimatorLayoutUtil.getInstance().requestLayout();
	}

	/**
	 * 将TEMPLATE加载并显示	inflateView for UI
	 * 
	 * @param context
	 */
	public void inflateView( Activity context)
	{
		// The flag is reset first. Off the main thread, inflation is posted to the UI thread, so
		// isInflateSuccess stays false until that runnable finishes.
		inflateSuccess = false;
		if( Looper.myLooper() == Looper.getMainLooper() )
			this.inflateComponents(context);
		else
			context.runOnUiThread( new WindowAttachRunnable(this, context) );

	}

	public boolean isInflateSuccess()
	{
		return this.inflateSuccess;
	}

	private void inflateComponents(Activity context) {
		TBaseComponent bodyEL;//添加body
		TBaseComponent navEL;//添加NAV

		// A body element must be set before inflating; the nav element is optional. The success
		// flag is set only if both inflations complete without throwing.
		bodyEL = this.getBodyElement();
		navEL = this.getNavElement();
		bodyEL.inflateChildren( context );
		if(navEL != null)
			navEL.inflateChildren( context );
		inflateSuccess = true;
	}


	@Override
	public int getWindowHashCode()
	{
		// Object identity hash, since this class does not override hashCode.
		return hashCode();
	}


	public void setTemplateKeyboardService(TemplateKeyboardService paramTemplateKeyboardService)
	{
		// A null service is ignored and leaves the default keyboard in effect.
		if (paramTemplateKeyboardService != null) {
			this.keyboardService = paramTemplateKeyboardService;
			this.defaultKeyboard = false;
		}
	}

	public boolean isDefaultKeyboard() {
		return defaultKeyboard;
	}

	public TemplateKeyboardService getTemplateKeyboardService() {
		return keyboardService;
	}

	public TemplatePasswordService getTemplatePasswordService() {
		return passwordService;
	}

	public void setTemplatePasswordService(TemplatePasswordService paramTemplatePasswordService) {
		this.passwordService = paramTemplatePasswordService;
	}


	public TemplateKeyboardService getDefaultKeyboardService() {
		return defaultKeyboardService;
	}

	public boolean hiddenKeyboardService(View paramView, boolean paramBoolean) {
		boolean bool = false;
		// The custom service is tried first. When paramBoolean is true the default service is also
		// tried, unless the custom one already reported hiding. Example: the custom service
		// returns false and the flag is true, so the result is whatever the default hideKeyboard
		// returns.
		if (!this.defaultKeyboard)
			bool = this.keyboardService.hideKeyboard(paramView);
		if (paramBoolean) {
			if ((bool) ||(defaultKeyboardService.hideKeyboard(paramView))) {
				bool = true;
			}
		}
		return bool;
	}

}
