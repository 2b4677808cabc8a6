/*
 * Static network helpers that turn a numeric IPv4 value into dotted text and check MAC address
 * syntax.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NetUtils {
	private static transient ISurgeon $surgeonFlag;

	/**
	 * 将long型的ip值转换成String类型的ip 字符串值
	 */
	public static String longToIp(long ip) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (String) surgeon.surgeon$dispatch("3", new Object[]{ip});
		}
		int[] b = new int[4];
		for (int x = 0; x < 4; x++) {
			// Bits above the low 32 never reach b, because of the shift and the 0xff mask.
			b[x] = (int) ((ip >> 8 * (3 - x)) & 0xff);
			if (b[x] < 0 || b[x] > 255) {
				return null;
			}
		}
		String ipStr = Integer.toString(b[3]) + "." + Integer.toString(b[2]) + "." + Integer.toString(b[1]) + "."
				+ Integer.toString(b[0]);
		return ipStr;
	}

	public static boolean isMacAddress(String macAddress) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{macAddress});
		}
		if (macAddress == null) {
			return false;
		}

		if (macAddress.equals("")) {
			return false;
		}

		// Requires six hex pairs joined by '-', ',' or ':'; the separators may be mixed, so
		// "aa:BB-01,02:03:04" matches.
		if (macAddress.matches("([A-Fa-f0-9]{2}[-,:]){5}[A-Fa-f0-9]{2}")) {
			return true;
		}
		return false;
	}
}
