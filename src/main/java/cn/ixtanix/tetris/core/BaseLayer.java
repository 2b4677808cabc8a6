package cn.ixtanix.tetris.core;

import java.util.List;

/**
 * A layer of a tetris page: one list row that holds its sections, with an optional style and title
 * (the "title" of its item).
 */
public class BaseLayer extends BaseNode {

    private String layerId;
    private List<BaseSection> sections;
    private Style style;

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public List<BaseSection> getSections() {
        return sections;
    }

    public void setSections(List<BaseSection> sections) {
        this.sections = sections;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /** The first section, or null when the layer has none. */
    public BaseSection getFirstSection() {
        return sections == null || sections.isEmpty() ? null : sections.get(0);
    }
}
