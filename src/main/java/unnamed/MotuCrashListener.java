package unnamed;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash listener the web container registers with the crash reporter: it adds no custom entries
 * to the report.
 */
public class MotuCrashListener implements IUTCrashCaughtListener {
    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable ex) {
        return new HashMap<>();
    }
}
