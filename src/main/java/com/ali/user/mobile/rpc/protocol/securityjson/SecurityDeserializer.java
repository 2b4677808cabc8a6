/*
 * Decrypts a response with the 3DES key that this thread stored while packing the request, then
 * parses it like the plain JSON deserializer. It relies on SecuritySerializer.packet() having run
 * earlier on the same thread, because the key comes from SecurityThreadLocal.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.AbstractDeserializer;
import com.alipay.android.app.encrypt.TriDes;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Type;

/**
 * 序列化工具类
 * 
 * 先用当前线程的key解密，再解析响应格式: { "resultStatus": 1000, "result": { ... },
 * "tips": "...", ... }
 * 
 * 
 */
public class SecurityDeserializer extends AbstractDeserializer {
	private static final String TAG = "JsonSerializer";
	private Object mExtParam;
	private int mId;
	/**
	 * 1.0.0版本号
	 */
	public static final String VERSION = "1.0.0";

	public SecurityDeserializer(Type pType, String pData) {
		super(pType, pData);
	}

	@Override
	public Object parser() throws RpcException {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		String encryptKey = SecurityThreadLocal.get();
		try {
			// mData is overwritten with the decrypted text, so the JSON error message below shows
			// the plaintext, not the received cipher text.
			mData = TriDes.decrypt(encryptKey, mData);
			JSONObject jsonData = JSON.parseObject(mData);
			if (null == jsonData) {
				throw new RpcException("response data is not valid");
			}
			AliUserLog.i(TAG, "response value received");
			int resultStatus = jsonData.getIntValue("resultStatus");
			String errorMessage = jsonData.getString("tips");
			if (1000 != resultStatus) {
				throw new RpcException(Integer.valueOf(resultStatus), errorMessage);
			} else {
				Object result = mType == String.class ? jsonData.getObject(
						"result", String.class) : JSON.parseObject(
						jsonData.getString("result"), mType);
				return result;
			}
		} catch (RpcException e) {
			throw e;
		} catch (JSONException e) {
			throw new RpcException(
					Integer.valueOf(10),
					"response  =" + mData + ":" + (e == null ? "" : e.getMessage()));
		} catch (Exception e) {
			throw new RpcException("net work error");
		}
	}

}
