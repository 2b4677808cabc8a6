/*
 * Lets a caller decide whether clicks on the close view are enabled.
 */
package com.taobao.avplayer;

public interface IDWCloseViewClick {
    boolean isCloseViewClickEnabled();
}
