/*
 * An empty marker interface for the coming-show item's model role.
 */
package com.alibaba.pictures.bricks.component.home;

public interface HomeProjectItemComingShowContract$Model {
}
