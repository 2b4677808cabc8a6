/*
 * Inflates a view tree from compiled binary layout bytes by wrapping them in the framework's
 * android.content.res.XmlBlock class through reflection and handing its parser to LayoutInflater.
 * The constructor lookup is cached in a static field shared by all instances, and every failure
 * path returns null.
 */
package com.taobao.android.magic.puti;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * The DefaultInflater which to inflate the layout.
 * Make sure the content is the android xml format binary data.
 *
 */
class DefaultPutiInflater extends PutiInflater {
	private Context context;
	private static Constructor<?> xmlBlockConstructor;

	DefaultPutiInflater(Context context) {
		this.context = context;
	}

	@Override
	public View inflate2(byte[] templateData, ViewGroup root){
		// The lookup runs once; if it fails, the field stays null and is retried on the next call.
		if (xmlBlockConstructor == null) {
			try {
				Class<?> xmlBlockClazz = Class.forName("android.content.res.XmlBlock");
				xmlBlockConstructor = xmlBlockClazz.getConstructor(byte[].class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if(xmlBlockConstructor == null){
			return null;
		}

		Object xmlBlock = null;
		Object parser = null;
		try{
			xmlBlock = xmlBlockConstructor.newInstance(new Object[]{templateData});
			parser = ReflectUtils.invokeMethod(xmlBlock, "newParser");
			if(parser instanceof XmlResourceParser) {
				return LayoutInflater.from(context).inflate((XmlResourceParser) parser, root);
			}
		}catch(Exception e){
			PLog.e("File Parser Error", e);
		}finally{
			// The parser and block are closed in finally, so they are released whether inflation
			// succeeded or threw.
			if(parser instanceof XmlResourceParser) {
				((XmlResourceParser) parser).close();
			}
			if(xmlBlock != null) {
				try{
					ReflectUtils.invokeMethod(xmlBlock, "close");
				}catch(Exception e){
					PLog.e("File Parser Error", e);
				}
			}
		}
		return null;
	}
}
