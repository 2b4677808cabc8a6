/*
 * Builds an error log item of type "error" from a category, an action and a message, with an
 * optional stack-trace prefix taken from a throwable. The message is escaped on entry. serialize
 * emits the category, the action, the message and a trailing "-".
 */
package unnamed;

public class ErrorInfo extends LogItem
{
    private String message;
    private String category;
    private String action;
    private String fallback;
    
    public ErrorInfo() {
        super("error");
        // Marks the item so that isError reports true.
        this.error = true;
        this.fallback = this.emptyValue;
    }
    
    public ErrorInfo(final String category, final String action, final String message) {
        this();
        this.category = category;
        this.action = action;
        this.setMessage(message);
    }
    
    public ErrorInfo(final String category, final String action, final Throwable throwable, final String message) {
        // With a null throwable, the message starts with "##", and setMessage escapes that into
        // "井井".
        this(category, action, stackTraceToString(throwable) + "##" + message);
    }
    
    public void setMessage(final String message) {
        this.message = this.escape(message);
    }
    
    @Override
    public String serialize() {
        return this.join(this.category, this.action, this.message, this.fallback);
    }
    
    public static String stackTraceToString(final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer();
        // The output reads "Class:message 》 frame 》 frame 》 ". A null getMessage appends "null".
        sb.append(throwable.getClass().getName()).append(":");
        sb.append(throwable.getMessage());
        sb.append(" 》 ");
        final StackTraceElement[] elements = throwable.getStackTrace();
        if (elements != null) {
            for (int i = 0; i < elements.length; ++i) {
                sb.append(elements[i].toString() + " 》 ");
            }
        }
        return sb.toString();
    }
}
