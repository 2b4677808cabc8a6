/*
 * Describes one binding between a script-visible name and native methods. A method binding holds
 * one Method under magicInt; a field binding holds a getter under magicInt and a setter under
 * magicInt1. Equality and hash use only isMethod and jsMethod, so a set treats two bindings of the
 * same name and kind as duplicates even when their methods or magic numbers differ, which lets
 * TScriptConfigHelper reject rebinding.
 */
package com.alipay.android.app.template;

import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;

import java.lang.reflect.Method;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtil2;

/**
 * 方法或者变量Model
 * 
 */
public class TScriptConfig {
	
	//是方法或者字段
	public boolean isMethod;
	
	//js方法名
	public String jsMethod;
	
	//native方法
	public Method nativeMethod;
	
	//native方法需要的参数标识
	public int  magicInt = 0;
	
	//setter对应的方法参数标识
	public int magicInt1 = 0;
	
	//setter的native方法
	public Method nativeMethod1;
	
	//参数是否需要做单位转换
	public boolean needConvertUnit = false;

	/**
	 * 根据出入的int魔术测试返回对应的方法
	 * @param magic
	 */
	public Method getMethodWithMagic(int magic){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // magicInt is checked first. A method binding leaves magicInt1 at 0 and nativeMethod1
        // null, so looking one up with 0 returns null.
        if(this.magicInt == magic){
			return nativeMethod;
		}else if(this.magicInt1 == magic){
			return nativeMethod1;
		}
		return null;
	}
	
	/**
	 * 参数序列化为json
	 */
	public JSONObject toJsonString() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        JSONObject aJSONOpbj = null;
		try {
			//这里直接拼接json字符串
			StringBuilder sb = new StringBuilder()
			.append("{")
			.append("\"jsMethod\":")
			.append("\"")
			.append(this.jsMethod)
			.append("\"")
			.append(",")
			.append("\"magicInt\":")
			.append(this.magicInt)
			.append(",")
			.append("\"magicInt1\":")
			.append(this.magicInt1)
			.append(",")
			.append("\"isMethod\":")
			.append(this.isMethod)
			.append("}");
			aJSONOpbj = new JSONObject(sb.toString());
		} catch (JSONException e) {
			LogUtil2.logException(e);
			// On a parse failure an empty object is returned, never null.
			aJSONOpbj = new JSONObject();
		}
		
		return aJSONOpbj;
	}
	
	@Override
	public int hashCode() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        final int prime = 31;
		int result = 1;
		result = prime * result + (isMethod ? 1231 : 1237);
		result = prime * result + ((jsMethod == null) ? 0 : jsMethod.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TScriptConfig other = (TScriptConfig) obj;
		if (isMethod != other.isMethod)
			return false;
		if (jsMethod == null) {
			if (other.jsMethod != null)
				return false;
		} else if (!jsMethod.equals(other.jsMethod))
			return false;
		return true;
	}

}
