package unnamed;

/** A cashier business's configuration. */
public class BizConfig {
    private String url;

    public String getUrl() {
        return url;
    }
}
