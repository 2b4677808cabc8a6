package unnamed;

/**
 * The base of the framework's descriptions: the id of the app described and the engine that runs it.
 */
public class ui {
    private String appId;
    private String engineType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }
}
