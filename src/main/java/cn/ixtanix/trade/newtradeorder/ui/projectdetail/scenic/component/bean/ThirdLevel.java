/*
 * ScenicLevel subtype with a select flag, false by default; ScenicTabV2 holds a list of these.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

public class ThirdLevel extends ScenicLevel {
    public boolean select = false;
}
