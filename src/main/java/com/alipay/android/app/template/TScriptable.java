/*
 * Declares what a native object must provide to be exposed to script: its script name, the JSON
 * describing its bindings, and the hash of its window. JavaInvoker is the single dispatch point
 * for calls from script. It resolves a magic number to a config through TScriptConfigHelper,
 * converts the string-encoded arguments to the Java parameter types, invokes the Method on the
 * scriptable by reflection, and wraps the outcome in a TNativeResult with a type code.
 * getScriptConfigJson must have run for the object's name before any call; otherwise the lookup
 * finds nothing and the call throws.
 */
package com.alipay.android.app.template;

import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.widget.TElement;

import java.lang.reflect.Method;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtil2;

public abstract interface TScriptable {

	/**
	 * 获取JSObject的名字
	 */
	public abstract String getJsObjName();

	/**
	 * 获取JSObject的json
	 * 
	 * @throws NoSuchMethodException 
	 */
	public abstract String getScriptConfigJson() throws NoSuchMethodException;

	/**
	 * 获取所属window的hashcode
	 */
	public abstract int getWindowHashCode();

	/**
	 * JavaInvoker是script变量真实执行的地方，所有的调用都会走到这里
	 * 
	 */
	public static class JavaInvoker {
		/**
		 * hashCode is the magic number handed out at registration, not an object hash.
		 */
		public static TNativeResult invoke_java_method(final int hashCode, TScriptable scriptable, Object[] args) {

            Exist.mark(Exist.isPresent() ? 1 : 0);
            TScriptConfig config = TScriptConfigHelper.getInstance().getConfigWithMagic(hashCode,
					scriptable.getJsObjName());
			
			// int(()TI) or double(()TD) or string(()TS) or boolean(()TZ) or void(()TV)
			TNativeResult result = new TNativeResult();
			if (config == null) {
				// An unknown magic number throws, whereas the other failure paths below return a
				// TYPE_NULL result.
				throw new IllegalArgumentException("unsupport method magic = " + hashCode + ", jsobjname = " + scriptable.getJsObjName());	//$NON-NLS-1$
			}
			
			Method method = config.getMethodWithMagic(hashCode);
			if (method != null) {
				Class<?> types[] = method.getParameterTypes(); // 方法定义的参数类型
				// 参数序列为(值, 类型)成对出现，数目不足时不调用
				if (null != args && null != types && !(args.length < types.length * 2)) {
					Object[] arguments = new Object[types.length];
					for (int i = 0; i < types.length; i++) {
						Class<?> type = types[i];
						int javaType = Integer.valueOf((String) args[i * 2 + 1]);
						// When the binding asks for unit conversion, a string-coded argument goes
						// to UiUtil.convertUnit with true as the second argument, whatever the
						// parameter type.
						if (config.needConvertUnit && javaType == TNativeResult.TYPE_STRING) {
							Object value = args[i*2];
							arguments[i] = UiUtil.convertUnit(value.toString(), TNativeResult.TYPE_STRING == javaType);
						} else if (javaType == TNativeResult.TYPE_BOOLEAN) {
							// A boolean-coded value passes through as the raw String when the
							// parameter is a String; otherwise Boolean.valueOf turns anything
							// other than "true" (ignoring case) into false.
							if (type == String.class) {//兼容String参数，而不是布尔型
								arguments[i] = (String) args[i*2];
							} else {
								arguments[i] = Boolean.valueOf((String) args[i*2]);
							}
						} else {
							// Other codes are converted by the parameter type, not by the code.
							// Ints are parsed through Float, so "12.5" becomes 12. A non-numeric
							// string throws NumberFormatException here, outside the try block
							// below, so it propagates to the caller.
							if (type == int.class || type == Integer.class) {
								arguments[i] = (int) Float.parseFloat((String) args[i*2]);//兼容直接传递浮点数
							} else if (type == boolean.class || type == Boolean.class) {
								arguments[i] = Boolean.valueOf((String) args[i*2]);
							} else if (type == double.class || type == Double.class) {
								arguments[i] = Double.valueOf((String) args[i*2]);
							} else if (type == float.class || type == Float.class) {
								arguments[i] = Float.valueOf((String)args[i*2]);
							} else {
								// Any other parameter type requires the value to already be an
								// instance of it, or cast throws ClassCastException.
								arguments[i] = type.cast(args[i*2]);
							}
							if (config.needConvertUnit) {//如果这个方法的参数需要做一个单位转换
								// The value's text gets "px" appended before conversion, so an int
								// 12 is passed as "12px".
								arguments[i] = UiUtil.convertUnit(arguments[i].toString() + "px");
							}
						}
					}

					try {
						method.setAccessible(true);

						Class<?> resultType = method.getReturnType();
						if (resultType == TElement[].class) {
							// Element arrays go to valueInArray and are later typed TYPE_ARRAY;
							// every other result goes to value.
							result.valueInArray = (Object[]) method.invoke(scriptable, arguments);
						} else {
							result.value = method.invoke(scriptable, arguments);
							if (resultType == float.class || resultType == Float.class) {
								//float转换为double返回给script
								resultType = double.class;
								// A float result is widened through its string form, so 1.5f
								// becomes 1.5d, and is then typed TYPE_DOUBLE.
								result.value = Double.parseDouble(result.value + "");
							}
						}

						if (resultType == int.class || resultType == Integer.class) {
							result.type = TNativeResult.TYPE_INT;
						} else if (resultType == double.class || resultType == Double.class) {
							result.type = TNativeResult.TYPE_DOUBLE;
						} else if (resultType == boolean.class || resultType == Boolean.class) {
							result.type = TNativeResult.TYPE_BOOLEAN;
						} else {
							if (resultType == String.class) {
								result.type = TNativeResult.TYPE_STRING;
							} else {
								if (resultType == void.class) {
									result.type = TNativeResult.TYPE_VOID;
								} else if (resultType == TElement[].class) {
									result.type = TNativeResult.TYPE_ARRAY;
								} else {
									result.type = TNativeResult.TYPE_OBJECT;
								}
							}
						}

						// 对JS返回null进行处理
						if (null == result.value && null == result.valueInArray) {
							result.type = TNativeResult.TYPE_NULL;
						}

					} catch (Exception e) {
						// Failures during invocation, including exceptions thrown by the target
						// method, are logged and reported as TYPE_NULL instead of propagating.
						LogUtil2.logException(e);
						result.type = TNativeResult.TYPE_NULL;
					}
				} else {
					// 对所有非法调用，直接使用null返回
					result.type = TNativeResult.TYPE_NULL;
				}
			} else {
				result.type = TNativeResult.TYPE_NULL;
			}

			return result;
		}
	}
}
