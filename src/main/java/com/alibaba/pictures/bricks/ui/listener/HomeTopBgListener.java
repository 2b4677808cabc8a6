package com.alibaba.pictures.bricks.ui.listener;

/**
 * Told by a channel tab page about the background of the page's top; its host gives an empty one.
 */
public interface HomeTopBgListener {
}
