/*
 * Builds random key strings from SecureRandom; SecuritySerializer uses them as a per-request 3DES
 * key.
 */
package com.ali.user.mobile.rpc.protocol.securityjson;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.security.SecureRandom;
import java.util.Random;

public class SecurityKey {
	public static String getRandomString(int length) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

		Random randGen = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// Each position picks one of three groups with equal odds: an uppercase letter A to Z,
			// a lowercase letter a to z, or a digit; nextInt(90 - 65 + 1) spans the 26 values that
			// start at 'A'.
			switch (randGen.nextInt(3)) {
			case 0:
				sb.append(String.valueOf((char) (65 + randGen.nextInt(90
						- 65 + 1))));
				break;
			case 1:
				sb.append(String.valueOf((char) (97 + randGen.nextInt(122
						- 97 + 1))));
				break;
			case 2:
				sb.append(String.valueOf(randGen.nextInt(10)));
				break;
			default:
				break;
			}
		}

		return sb.toString();
	}
}
