/*
 * Adds nothing to ScenicLevel; ScenicTabV2 holds one as its optional second level.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

public class SecondLevel extends ScenicLevel {
}
