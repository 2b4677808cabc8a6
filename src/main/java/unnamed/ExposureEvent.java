package unnamed;

/**
 * A tracked event of a page component: page, module and event name, and the spm c and d parts.
 * The component bridges report it through a Builder, which holds the event (none in this build).
 */
public class ExposureEvent {
    private final String pageName;
    private final String moduleName;
    private final String eventName;
    private final String spmC;
    private final String spmD;

    public ExposureEvent(String pageName, String moduleName, String eventName, String spmC, String spmD) {
        this.pageName = pageName;
        this.moduleName = moduleName;
        this.eventName = eventName;
        this.spmC = spmC;
        this.spmD = spmD;
    }

    public String getPageName() {
        return pageName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getSpmC() {
        return spmC;
    }

    public String getSpmD() {
        return spmD;
    }

    public static class Builder {
        private ExposureEvent event;

        /** The event to report; null until one is set. */
        public ExposureEvent getEvent() {
            return event;
        }
    }
}
