/*
 * Holds a user id and a session id as an "ids" log item, serialized as five comma-separated fields
 * ending in three "-".
 */
package unnamed;

public class IdsInfo extends LogItem
{
    private String uid;
    private String sessionId;
    private String placeholder;
    
    public IdsInfo() {
        super("ids");
        this.placeholder = this.emptyValue;
    }
    
    @Override
    public String serialize() {
        // Because uid is the first field, join does not escape it.
        return this.join(this.uid, this.sessionId, this.placeholder, this.placeholder, this.placeholder);
    }
    
    public void setUid(final String uid) {
        this.uid = uid;
    }
    
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
}
