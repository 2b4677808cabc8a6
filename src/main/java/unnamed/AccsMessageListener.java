/*
 * Receives ACCS channel callbacks for the app and answers service lookups. Every event callback
 * only logs its arguments, and no payload is processed. Service lookups read one static map that
 * every instance shares.
 */
package unnamed;

import com.taobao.movie.android.sdk.infrastructure.accs.AccsAppReceiver$1;

import java.util.Map;

public class AccsMessageListener implements AccsAppListener {

    private static final String tag = AccsMessageListener.class.getSimpleName();

    /**
     * Maps service names to values and is built once when the class loads; both lookup methods
     * read it.
     */
    private static final Map<String, String> userMap = new AccsAppReceiver$1();

    @Override
    public void onData(String s, String s1, byte[] abyte0) {
        LogUtils.logInfo(tag, "onData");
    }

    @Override
    public void onBindApp(int i) {
        LogUtils.logInfo(tag, "onBindApp: i=" + i);
    }

    @Override
    public void onUnbindApp(int i) {
        LogUtils.logInfo(tag, "onUnbindApp: i=" + i);
    }

    @Override
    public void onBindUser(String s, int i) {
        LogUtils.logInfo(tag, "onBindUser: s=" + s + ",i=" + i);
    }

    @Override
    public void onUnbindUser(int i) {
        LogUtils.logInfo(tag, "onUnbindUser: i=" + i);
    }

    @Override
    public void onSendData(String s, int i) {
        LogUtils.logInfo(tag, "onSendData: s=" + s + ",i=" + i);
    }

    @Override
    public String getService(String s) {
        // Returns null when the name has no entry.
        return userMap.get(s);
    }

    @Override
    public Map<String, String> getAllServices() {
        // Returns the map itself, not a copy, so a change made through it also changes what
        // getService returns.
        return userMap;
    }
}
