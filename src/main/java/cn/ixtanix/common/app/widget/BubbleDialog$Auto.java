/*
 * Declares three automatic placement choices: around, vertical only, or horizontal only.
 */
package cn.ixtanix.common.app.widget;

    public enum BubbleDialog$Auto {
        AROUND,
        UP_AND_DOWN,
        LEFT_AND_RIGHT
}
