package unnamed;

/**
 * One problem found by the runtime monitors (a StrictMode violation, a leak, an ANR, a blocked
 * main thread): its business type, the throwable behind it, a description, the stack trace and
 * where it happened. Built with {@link Builder}.
 */
public class ViolationInfo {

    private final String businessType;
    private final Throwable throwable;
    private final String description;
    private final String stackTrace;
    private final String pageName;
    private final String tag;
    private final Integer policy;

    private ViolationInfo(Builder b) {
        this.businessType = b.businessType;
        this.throwable = b.throwable;
        this.description = b.description;
        this.stackTrace = b.stackTrace;
        this.pageName = b.pageName;
        this.tag = b.tag;
        this.policy = b.policy;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getDescription() {
        return description;
    }

    /** The description, which is the problem's message. */
    public String getMessage() {
        return description;
    }

    /** The problem's code: the throwable's message, else the description. */
    public String getCode() {
        if (throwable != null && throwable.getMessage() != null) {
            return throwable.getMessage();
        }
        return description;
    }

    /** The stack trace as text, with the page and tag when known. */
    public String getDetail() {
        StringBuilder sb = new StringBuilder();
        if (pageName != null) {
            sb.append("page: ").append(pageName).append('\n');
        }
        if (tag != null) {
            sb.append("tag: ").append(tag).append('\n');
        }
        if (stackTrace != null) {
            sb.append(stackTrace);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "ViolationInfo{type=" + businessType + ", policy=" + policy + ", description=" + description
                + ", throwable=" + throwable + "}";
    }

    public static class Builder {
        private final String businessType;
        private Throwable throwable;
        private String description;
        private String stackTrace;
        private String pageName;
        private String tag;
        private Integer policy;

        public Builder(String businessType) {
            this.businessType = businessType;
        }

        public Builder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        /** The throwable that caused the problem; its stack trace is kept as text. */
        public Builder setCause(Throwable cause) {
            this.throwable = cause;
            if (cause != null && stackTrace == null) {
                java.io.StringWriter w = new java.io.StringWriter();
                cause.printStackTrace(new java.io.PrintWriter(w));
                this.stackTrace = w.toString();
            }
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPolicy(Integer policy) {
            this.policy = policy;
            return this;
        }

        public ViolationInfo build() {
            return new ViolationInfo(this);
        }
    }
}
