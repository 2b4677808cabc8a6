/*
 * Empty interface; its whole content is the IEvent supertype it inherits.
 */
package com.youku.oneplayer.api.constants;

public interface DanmakuEvent extends IEvent{
}
