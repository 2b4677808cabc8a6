/*
 * Keeps a registry, reached through getInstance, of script bindings grouped by script object name.
 * Every registration draws magic numbers from one counter shared across all names, so each magic
 * is unique in the registry; clear empties the groups but does not reset the counter.
 * getScriptJsonString exports a group to the script side, which later calls back with a magic
 * number that getConfigWithMagic maps to its config.
 */
package com.alipay.android.app.template;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtil2;

/**
 * Script配置辅助类,单例
 * 
 */
public class TScriptConfigHelper {

	public static Map<String, String> sConfigsGroupByClass = new HashMap<String, String>();

	private static TScriptConfigHelper instance = null;
	
	/**
	 * Starts at 1 and only grows; a field binding takes two values (getter, then setter) and a
	 * method binding takes one.
	 */
	private int nextMagic = 1;
	
	public static TScriptConfigHelper getInstance() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (instance == null) {
			instance = new TScriptConfigHelper();
		}
		return instance;
	}
	
	/**
	 * 保存所有js对象的方法名对应在java对象的方法
	 */
	private Map<String, Set<TScriptConfig>> configsByJsObject = new HashMap<String, Set<TScriptConfig>>();
	
	
	/**
	 * 注册getter、setter方法
	 * @param jsObjName
	 * @param jsFieldName
	 * @param getterMethod
	 * @param setterMethod
	 * @param needConvertUnit
	 */
	public void putFieldConfig(String jsObjName, String jsFieldName, 
			Method getterMethod, Method setterMethod, boolean needConvertUnit){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        Set<TScriptConfig> configs = null;
		if (configsByJsObject.containsKey(jsObjName)) {
			configs = configsByJsObject.get(jsObjName);
		} else {
			configs = new HashSet<TScriptConfig>();
			configsByJsObject.put(jsObjName, configs);
		}
		
		TScriptConfig config = new TScriptConfig();
		
		config.isMethod = false;
		config.jsMethod = jsFieldName;
		config.nativeMethod= getterMethod;
		// The getter gets the lower number and the setter the next one: with nextMagic at 5, the
		// getter is 5, the setter is 6 and the counter moves to 7. The counter advances before
		// add, so a rejected binding still uses up its numbers.
		config.magicInt =nextMagic++;
		config.needConvertUnit = needConvertUnit;
		config.nativeMethod1 = setterMethod;
		config.magicInt1 = nextMagic++;
		// add returns false when a config with the same name and kind is already present (see
		// TScriptConfig.equals), so binding a name twice throws and the earlier binding stays in
		// place.
		if (!configs.add(config)) {
			throw new IllegalStateException("the field: " + config.jsMethod + " of js object: " + jsObjName + " has been bound once!");
		}
	}
	
	
	public void putFieldConfig(String jsObjName, String jsFieldName, Method getterMethod, Method setterMethod){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        putFieldConfig(jsObjName, jsFieldName, getterMethod, setterMethod, false);
	}
	
	
	/**
	 * 注册method
	 * @param jsObjName
	 * @param jsMethodName
	 * @param nativeMethod
	 */
	public void putMethodConfig(String jsObjName, String jsMethodName, Method nativeMethod){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        Set<TScriptConfig> configs = null;
		if (configsByJsObject.containsKey(jsObjName)) {
			configs = configsByJsObject.get(jsObjName);
		} else {
			configs = new HashSet<TScriptConfig>();
			configsByJsObject.put(jsObjName, configs);
		}
		
		TScriptConfig config = new TScriptConfig();
		
		config.isMethod = true;
		config.jsMethod = jsMethodName;
		config.nativeMethod= nativeMethod;
		// A method binding takes one number and leaves magicInt1 at 0.
		config.magicInt = nextMagic++;
		
		if (!configs.add(config)) {
			throw new IllegalStateException("the method: " + config.jsMethod + " of js object: " + jsObjName + " has been bound once!");
		}
	}
	
	
	/**
	 * 获取js的json格式
	 * @param jsObjName
	 */
	public String getScriptJsonString(String jsObjName) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // An unknown name or an empty group yields the empty string, and TemplateAnt and
        // TemplateConsole read an empty string as not yet registered.
        String result = "";
		
		if (configsByJsObject.containsKey(jsObjName)) {
			
			Set<TScriptConfig> configs = configsByJsObject.get(jsObjName);
			if (configs != null && configs.size() > 0) {
				JSONArray jSONArray = new JSONArray();
				// Array order follows HashSet iteration, not registration order, so consumers
				// cannot rely on the position of an entry.
				for (TScriptConfig config : configs) {
					jSONArray.put(config.toJsonString());
				}

				// The result has the form {"count":3,"jsname":"nativeConsole","array":[...]},
				// where count equals the array length.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("count", configs.size());
					jsonObject.put("jsname", jsObjName);
					jsonObject.put("array", jSONArray);
				} catch (JSONException e) {
					LogUtil2.logException(e);
				}
				
				result = jsonObject.toString();
			}
		}
		
		return result;
	}
	
	
	/**
	 * 根据magic和js名字获取js方法
	 * @param magic
	 * @param jsObjName
	 */
	public TScriptConfig getConfigWithMagic(int magic, String jsObjName){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (configsByJsObject.containsKey(jsObjName)) {
			Set<TScriptConfig> configs = configsByJsObject.get(jsObjName);
			// Scans the group linearly and matches either the first or the second number. The same
			// config is returned for a getter and its setter, and the caller picks the Method with
			// getMethodWithMagic.
			for (TScriptConfig config : configs) {
				if (config.magicInt == magic || config.magicInt1 == magic) {
					return config;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * 清理动作
	 */
	public void clear() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
		if (configsByJsObject != null) {
			Set<String> jsnames = configsByJsObject.keySet();
			for (String jsname : jsnames) {
				// Each set is emptied before the map is cleared, so a reference to a set held
				// elsewhere also ends up empty.
				configsByJsObject.get(jsname).clear();
			}
			configsByJsObject.clear();
		}
	}

}
