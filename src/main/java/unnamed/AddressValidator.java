package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AddressValidator {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isUsableAddress(String address) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the field for key "1", the dispatcher's result is
        // returned and the local check is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{address});
        }
        boolean usable = true;
        // the check runs on the passed argument
        if (TextUtils.isEmpty((CharSequence)address) ||
                "0.0.0.0".equals(address) ||
                "127.0.0.1".equals(address)) {
            usable = false;
        }

        return usable;
    }
}
