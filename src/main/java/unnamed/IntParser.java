/*
 * Parses text as a signed int: one leading '-' negates, "0x", "0X" or "#" selects hex, any other
 * leading 0 selects octal, and decimal is used otherwise; only a null input returns defval.
 */
package unnamed;

public class IntParser {
	 public static final int parseIntWithPrefix(CharSequence val, int defval) {
	        if (null == val) {
	            return defval;
	        }

	        int retval = defval;
	        String trimed = val.toString();
	        int base = 10;
	        int ltrim = 0;
	        int factor = 1;

	        // do-while(false) runs once and lets break skip the remaining prefix checks.
	        do {
	            int len = trimed.length();

	            if (len > 0 && '-' == trimed.charAt(ltrim)) {
	                ++ltrim;
	                factor *= -1;
	            }

	            if (ltrim >= len) {
	                break;
	            }

	            if ('0' == trimed.charAt(ltrim)) {
	                if (ltrim == len-1) {
	                    retval = 0;
	                    break;
	                }
	                if ('x' == trimed.charAt(ltrim+1) || 'X' == trimed.charAt(ltrim+1)) {
	                    base = 16;
	                    ltrim += 2;
	                    break;
	                }
	                base = 8;
	                ltrim += 1;
	                break;
	            } else if ('#' == trimed.charAt(ltrim)) {
	                base = 16;
	                ltrim += 1;
	                break;
	            }
	        } while (false);

	        // "-12" gives -12, "017" gives 15, and "0x1F" or "#1f" gives 31; empty text, a lone
	        // "-" or leading spaces reach Integer.parseInt, whose NumberFormatException
	        // propagates.
	        retval = Integer.parseInt(trimed.substring(ltrim), base);
	        retval *= factor;

	        return retval;
	    }

}
