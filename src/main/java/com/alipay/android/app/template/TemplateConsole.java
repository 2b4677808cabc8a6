/*
 * Exposes a script object named nativeConsole with log, info and error methods, and builds the
 * script text that defines console on top of it. Registration happens once per class load, with
 * the JSON kept in a static cache as in TemplateAnt, so later instances reuse the first
 * registration. Of the three native methods, only error writes to the platform log.
 */
package com.alipay.android.app.template;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import pnf.this_.object.does.not.Exist;

public class TemplateConsole implements TScriptable {

	private static String scriptConfigJsonCache = null;
	
	private TemplateWindow window = null;
	
	/**
	 * Constructor
	 * @param aWindow
	 */
	public TemplateConsole(TemplateWindow aWindow) {
		this.window = aWindow;
	}

	@Override
	public String getJsObjName() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return "nativeConsole";
	}

	@Override
	public String getScriptConfigJson() throws NoSuchMethodException {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if ( ! TextUtils.isEmpty(scriptConfigJsonCache)) {
			return scriptConfigJsonCache;
		}
		
		TScriptConfigHelper tScriptConfigHelper = TScriptConfigHelper.getInstance();
		
		String jsObjName = this.getJsObjName();
		tScriptConfigHelper.putMethodConfig(jsObjName, "log", this.getClass().getMethod("log", String.class));
		tScriptConfigHelper.putMethodConfig(jsObjName, "info", this.getClass().getMethod("info", String.class));
		tScriptConfigHelper.putMethodConfig(jsObjName, "error", this.getClass().getMethod("error", String.class));
		
		scriptConfigJsonCache = tScriptConfigHelper.getScriptJsonString(jsObjName);
		
		return scriptConfigJsonCache;
	}
	
	public String getConsoleScriptStr(Context context) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Debuggable builds route console.log, info and error to nativeConsole.info, passing only
        // the first argument; other builds define all three as empty functions, so console calls
        // from script still resolve.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			return "var console = { log: function() {" + this.getJsObjName() + ".info(arguments[0]);}, " +
				"info: function() {" + this.getJsObjName() + ".info(arguments[0]);}, " + 
				"error: function() {" + this.getJsObjName() + ".info(arguments[0]);}" + 
			"}; ";
		} else {
			return "var console = { log: function() {}, "  +
					"info: function() {}, " + 
					"error: function() {}}; ";
		}
	}
	
	public void log(String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }
	
	public void info(String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }
	
	public void error(String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        Log.e("template-js", message);
	}

	@Override
	public int getWindowHashCode() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return window.hashCode();
	}
	
	/**
	 * 清理动作
	 */
	public void clear() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
		// After clear, getWindowHashCode throws a NullPointerException.
		this.window = null;
	}
}
