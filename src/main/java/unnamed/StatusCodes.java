/*
 * Assigns consecutive codes from 900000000 in declaration order, so CODE_1 is 900000000 and CODE_4
 * is 900000003.
 */
package unnamed;

public class StatusCodes {

	private static int nextCode = 900000000;
	public static final int CODE_1 = nextCode++;
	private static final int CODE_2 = nextCode++;
	private static final int CODE_3 = nextCode++;
	private static final int CODE_4 = nextCode++;

}
