/*
 * Records coded progress events from the core download into WebCoreFacade. Codes 1 to 5 set bit
 * flags, and codes 6 to 9 store an integer in flagValues.
 */
package unnamed;

import android.webkit.ValueCallback;

import pnf.this_.object.does.not.Exist;

final class DownloadCallback implements ValueCallback<Object[]> {

    @Override
    public final void onReceiveValue(Object[] array) {
        Exist.trace(Exist.check() ? 1 : 0);
        // array[0] must be a non-null Integer or the cast and unboxing throw; unknown codes fall
        // to default and are ignored.
        switch ((Integer) array[0]) {
            case 1:
                // Each code maps to one flag bit, for example code 3 sets 32 and code 5 sets 512.
                // These are among the bits downloadCore passes to markFlag before starting.
                WebCoreFacade.setFlag(8L);
                break;
            case 2:
                WebCoreFacade.setFlag(16L);
                break;
            case 3:
                WebCoreFacade.setFlag(32L);
                break;
            case 4:
                WebCoreFacade.setFlag(128L);
                break;
            case 5:
                WebCoreFacade.setFlag(512L);
                break;
            case 6:
                // Codes 6 to 9 read array[1] as an Integer and store it under an sdk_ec key ending
                // in 0; downloadCore removes these keys before each run.
                WebCoreFacade.flagValues.put(
                        "sdk_ecur0", (Integer) array[1]);
                break;
            case 7:
                WebCoreFacade.flagValues.put(
                        "sdk_ecdl0", (Integer) array[1]);
                break;
            case 8:
                WebCoreFacade.flagValues.put(
                        "sdk_ecv0", (Integer) array[1]);
                break;
            case 9:
                WebCoreFacade.flagValues.put(
                        "sdk_ecuz0", (Integer) array[1]);
                break;
            default:
                break;
        }
    }
}
