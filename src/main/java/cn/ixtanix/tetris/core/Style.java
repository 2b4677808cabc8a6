package cn.ixtanix.tetris.core;

/**
 * Layout style of a layer: the padding (px) set on all four sides of its container.
 */
public class Style {

    public int padding;
}
