package cn.ixtanix.channel.atmosphere;

/**
 * How a channel page's top block (search bar and tab bar) is drawn: 0 not immersive with black
 * text, 1 immersive (transparent) with black text, 2 immersive with white text over the page's
 * atmosphere.
 */
public enum ChannelTopBlockStyle {
    NORMAL_BLACK_FONT,
    TRANSPARENT_BLACK_FONT,
    TRANSPARENT_WHITE_FONT
}
