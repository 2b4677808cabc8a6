package com.alibaba.pictures.bricks.gaiaxholder;

/**
 * Supplies the tracking parameters of a GaiaX card: a holder (RemoteNativeGaiaXViewHolder) is given
 * one and passes it on to the card's item hooks (BaseTemplateItem). No caller in the tree asks it for
 * anything yet, so it declares no members.
 */
public interface GaiaXUtParamsGenerator {
}
