/*
 * Expects an Object array with an Integer code first; codes 1 to 5 pass a flag bit to
 * WebCoreFacade.setFlag, and codes 6 to 9 store the Integer at index 1 under a statistic key.
 */
package unnamed;

import android.webkit.ValueCallback;

final class StatsCallback
implements ValueCallback {
    @Override
    public final void onReceiveValue(final Object object) {
        final Object[] array = (Object[])object;
        // The cast needs array[0] to be an Integer; codes outside 1 to 9 return with no effect.
        switch ((int)array[0]) {
            default: {
                return;
            }
            case 1: {
                WebCoreFacade.setFlag(1024L);
                return;
            }
            case 6: {
                WebCoreFacade.statValues.put("sdk_ecur1", (Integer)array[1]);
                return;
            }
            case 2: {
                WebCoreFacade.setFlag(2048L);
                return;
            }
            case 7: {
                WebCoreFacade.statValues.put("sdk_ecdl1", (Integer)array[1]);
                return;
            }
            case 3: {
                WebCoreFacade.setFlag(4096L);
                return;
            }
            case 8: {
                WebCoreFacade.statValues.put("sdk_ecv1", (Integer)array[1]);
                return;
            }
            case 9: {
                WebCoreFacade.statValues.put("sdk_ecuz1", (Integer)array[1]);
                return;
            }
            case 4: {
                WebCoreFacade.setFlag(16384L);
                return;
            }
            // Case 5 has no body, so it falls out of the switch to setFlag(65536); every other
            // case returns first.
            case 5:
        }
        WebCoreFacade.setFlag(65536L);
    }
}
