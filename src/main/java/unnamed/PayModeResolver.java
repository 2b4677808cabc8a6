/*
 * Passes two page names and two mode codes, paired by position, to AppContext.matchPages and
 * returns whatever it yields for the context.
 */
package unnamed;

import android.content.Context;

public class PayModeResolver {
	private static String[] pageNames = { "QUICKPAY@cashier-pre-confirm",
			"QUICKPAY@setting-home" };

	private static String[] modeCodes = { "A0", "A2" };

	public static String resolveMode(Context ctx) {
		return AppContext.matchPages(pageNames, modeCodes, ctx);
	}
}
