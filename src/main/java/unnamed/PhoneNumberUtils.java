/*
 * Strips phone strings down to their digits, groups them as 3-4-4 and checks for an 11-digit
 * number starting with 1; formatting and checking both build on extractDigits.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.regex.Pattern;

public class PhoneNumberUtils {
	private static transient ISurgeon $surgeonFlag;

	/**
	 * 提取有效的号码
	 */
	public static String extractDigits(String phone) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (String) surgeon.surgeon$dispatch("2", new Object[]{phone});
		}

		if (phone == null) {
			return null;
		}
		StringBuffer phoneNum = new StringBuffer();
		// 去除空格和非数字串
		for (int i = 0; i < phone.length(); i++) {
			// Only ASCII 0 to 9 survive, so "+86 138-1234" becomes "861381234"; letters and
			// full-width digits are dropped.
			if (phone.charAt(i) != ' ' && phone.charAt(i) >= '0'
					&& phone.charAt(i) <= '9') {
				phoneNum.append(phone.charAt(i));
			}
		}
		return phoneNum.toString();
	}

	/**
	 * 格式化数字
	 */
	public static String formatPhoneNumber(String phone) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (String) surgeon.surgeon$dispatch("1", new Object[]{phone});
		}

		String phoneNumber = extractDigits(phone);
		if (phoneNumber != null) {
			StringBuffer phoneNum = new StringBuffer(phoneNumber);
			if (phoneNum.length() > 3) {
				// The second insert at 8 counts the space already added, so "13812345678" becomes
				// "138 1234 5678"; numbers of 7 digits or fewer get at most one space.
				phoneNum.insert(3, ' ');
			}
			if (phoneNum.length() > 8) {
				phoneNum.insert(8, ' ');
			}
			return phoneNum.toString();
		}
		return null;
	}

	// 仅仅判断是否为1开头的11位
	public static boolean isValidPhoneNumber(String phoneNumber) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{phoneNumber});
		}
		// Separators are removed first, so "138 1234 5678" passes; null gives false and an empty
		// string fails the pattern.
		String phoneNumberFixed = extractDigits(phoneNumber);
		if (phoneNumberFixed == null) {
			return false;
		}
		String phoneMatch = "^1\\d{10}$";
		return Pattern.compile(phoneMatch).matcher(phoneNumberFixed).matches();
	}

}
