/*
 * Configures the Shawshank network layer and routes its log output. The singleton builds two
 * adapters bound to itself. init hands them, with the app and ttid, to ShawshankConfig and leaves
 * Shawshank switched off. setupLogger installs a logger that forwards each level to LogUtil under
 * an "MV." prefix and turns error reports into tracking events.
 */
package unnamed;

public class LoggerManager {
    private static LoggerManager instance;
    private RequestObserver listener;
    private NetworkStateListener logListener;

    private LoggerManager() {
        listener = new MtopSessionAdapter(this);
        logListener = new LoginAdapter(this);
    }

    public static LoggerManager getInstance() {
        if (instance == null) {
            instance = new LoggerManager();
        }
        return instance;
    }

    public void init() {
        ShawshankConfig.init(MovieSdk.getInstance().getApplication(), MovieSdk.getInstance().getTtid(),
                listener, logListener, null, null, new ShawshankOptions(), null);
        // Shawshank stays off after init until some other code enables it.
        ShawshankConfig.setEnabled(false);
    }

    public void setupLogger() {
        ShawshankConfig.setLogger(new LoggerAdapter());
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to its LoggerManager.
     */
    class LoggerAdapter implements Logger5 {

        private LoggerAdapter() {
        }

        @Override
        public void errors(String s, String... args) {
            // Only argument counts of one and three are tracked: one is passed on as a request,
            // three as an error with three parts. Any other count, or null args, is dropped.
            if (args != null) {
                if (args.length == 1) {
                    EventTracker.trackMtopRequest(args[0]);
                } else if (args.length == 3) {
                    EventTracker.trackMtopError(args[0], args[1], args[2]);
                }
            }
        }

        @Override
        public void verbose(String s, String s1) {
            // Every tag gets the same prefix, so tag Net becomes MV.Net.
            LogUtil.verbose("MV." + s, s1);
        }

        @Override
        public void debug(String s, String s1) {
            LogUtil.info("MV." + s, s1);
        }

        @Override
        public void info(String s, String s1) {
            LogUtil.debug("MV." + s, s1);
        }

        @Override
        public void warn(String s, String s1) {
            LogUtil.warn("MV." + s, s1);
        }

        @Override
        public void error(String s, String s1) {
            LogUtil.error("MV." + s, s1);
        }

        @Override
        public void logThrowable(String s, Exception ex) {
            // ex must not be null, because its message is read before logging.
            LogUtil.error("MV." + s, ex.getMessage(), ex);
        }
    }
}
