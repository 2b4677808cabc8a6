/*
 * Packs an RPC call into form name/value pairs and encrypts the arguments with a fresh random key
 * for each request. packet() makes a 24-character key and stores it in SecurityThreadLocal, so
 * SecurityDeserializer can decrypt the reply on the same thread. It then sends the key inside
 * requestData, wrapped with the server's RSA public key. The id is read when packet() runs, so set
 * it before that call.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.RSAKey;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.AbstractSerializer;
import com.ali.user.mobile.rpc.safe.Rsa;
import com.alipay.android.app.encrypt.TriDes;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 序列化工具类
 * 
 * 请求数据包含: { "extParam": {xxx: xxx, }, "operationType": 操作类型,
 * "id": 请求Id, "requestData": 加密后的 [Arg1, Arg2, ...] }
 * 
 * 
 */
public class SecuritySerializer extends AbstractSerializer {
	private static final String TAG = "JsonSerializer";
	private Object mExtParam;
	private int mId;
	/**
	 * 1.0.0版本号
	 */
	public static final String VERSION = "1.0.0";

	public SecuritySerializer(String pOperationType, Object pParams) {
		super(pOperationType, pParams);
	}

	@Override
	public Object packet() throws RpcException {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		// 随即生成每次请求一个key
		String secretKey = SecurityKey.getRandomString(24);
		//然后在存在ThreadLocal
		SecurityThreadLocal.set(secretKey);
		List<NameValuePair> requestValue = new ArrayList<NameValuePair>();
		if (mExtParam != null) {
			// "extParam": {},
			requestValue.add(new BasicNameValuePair("extParam", JSON
					.toJSONString(mExtParam)));
		}
		// "operationType": mOperationType
		requestValue.add(new BasicNameValuePair("operationType", mOperationType));

		// 设置Id
		requestValue
				.add(new BasicNameValuePair("id", String.valueOf(mId)));
		AliUserLog.d(TAG, "mParams is null:" + (mParams == null));
		// "requestData": [Arg1, Arg2, ...]
		requestValue
				.add(new BasicNameValuePair("requestData", mParams == null ? "[]"
						: getEncryptedData(
								secretKey,
								JSON.toJSONString(
										mParams,
										SerializerFeature.DisableCircularReferenceDetect))));
		return requestValue;
	}

	/**
	 * 用RSA公钥加密key，用key做3DES加密数据，结果格式为:
	 * 8位十六进制的加密key长度 + 加密key + 8位十六进制的加密数据长度 + 加密数据
	 * 
	 * @param secretKey
	 * @param originData
	 * @return
	 */
	public static String getEncryptedData(String secretKey, String originData) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		String encryData;
		String rsaPubkey = RSAKey.getRsaPubkey();
		// A missing RSA public key throws an unchecked IllegalArgumentException, not RpcException.
		if (TextUtils.isEmpty(rsaPubkey)) {
			throw new IllegalArgumentException("get rsa from server failed!!!");
		} else {
			String rsaSecretKey = Rsa.encrypt(secretKey, rsaPubkey);

			AliUserLog.i(TAG, "requestData before encrypt");
			encryData = TriDes.encrypt(secretKey, originData);
			// Each part is prefixed by its length as 8 uppercase hex digits; for example a
			// 172-character RSA block and a 64-character cipher give 000000AC, then the key, then
			// 00000040, then the data.
			String retData = String.format(Locale.getDefault(),
					"%08X%s%08X%s", rsaSecretKey.length(), rsaSecretKey,
					encryData.length(), encryData);

			return retData;
		}
	}

	@Override
	public void setExtParam(Object typeSpec) throws RpcException {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	}

	public int getId() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return mId;
	}

	public void setId(int pId) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		mId = pId;
	}
}
