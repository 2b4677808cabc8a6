// Stand-in for the OnePlayer SDK's plugin config (outside player SDK, not served here): a plugin's name.
package unnamed;

public class PluginConfig {
    private final String name;

    public PluginConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
