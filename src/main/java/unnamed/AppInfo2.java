/*
 * Records an application's id and name as a log item of type "app", serialized as five
 * comma-separated fields whose last three are always "-".
 */
package unnamed;

public class AppInfo2 extends LogItem
{
    private String appId;
    private String appName;
    private String placeholder;
    
    public AppInfo2() {
        super("app");
        this.placeholder = this.emptyValue;
    }
    
    public AppInfo2(final String id, final String name) {
        this();
        this.appId = id;
        this.appName = name;
    }
    
    @Override
    public String serialize() {
        // join escapes the name but never the id, because the id is the first field.
        return this.join(this.appId, this.appName, this.placeholder, this.placeholder, this.placeholder);
    }
    
    @Override
    public int getOrder() {
        return 0;
    }
}
