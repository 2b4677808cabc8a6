package cn.ixtanix.tetris.core;

/**
 * A section of a layer: one component (named by componentId, see config/ConfigManager) and its data.
 */
public class BaseSection extends BaseNode {

    private String componentId;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }
}
