/*
 * Parses a plain JSON response into the caller's expected type, turning a non-success status or a
 * JSON error into RpcException.
 */
package com.ali.user.mobile.rpc.protocol.json;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.AbstractDeserializer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Type;

/**
 * 序列化工具类
 * 
 * 解析的响应格式: { "resultStatus": 1000, "result": { ... },
 * "tips": "...", ... }
 * 
 * 
 */
public class JsonDeserializer extends AbstractDeserializer {

	public JsonDeserializer(Type pType, String pData) {
		super(pType, pData);
	}

	@Override
	public Object parser() throws RpcException {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		try {
			JSONObject jsonData = JSON.parseObject(mData);
			// A null parse result is reported with the same code 10 that is used for malformed
			// JSON below.
			if (null == jsonData) {
				throw new RpcException(
						Integer.valueOf(10), "parse error");
			}

			int resultStatus = jsonData.getIntValue("resultStatus");
			String errorMessage = jsonData.getString("tips");
			// Only resultStatus 1000 counts as success; any other value, including 0 when the key
			// is absent, becomes the exception code, with tips as its message.
			if (1000 != resultStatus) {
				throw new RpcException(Integer.valueOf(resultStatus), errorMessage);
			} else {
				// String results are read directly, while other types turn the result field back
				// into text and bind it to mType, so {"result":{"a":1}} goes through getString and
				// then parseObject.
				Object result = mType == String.class ? jsonData.getObject(
						"result", String.class) : JSON.parseObject(
						jsonData.getString("result"), mType);
				return result;
			}
		} catch (JSONException e) {
			throw new RpcException(
					Integer.valueOf(10),
					"response  =" + mData + ":" + (e == null ? "" : e
							.getMessage()));
		}
	}

}
