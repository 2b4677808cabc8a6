/*
 * Banner adapter that adds nothing of its own and inherits all VDefaultAdapter behaviour.
 */
package cn.ixtanix.tetris.v2.adpater;

import cn.ixtanix.tetris.v2.structure.section.ISection;

public class VBannerAdapter<T extends ISection> extends VDefaultAdapter<T> {
}
