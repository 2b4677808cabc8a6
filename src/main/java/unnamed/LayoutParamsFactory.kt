package unnamed

import android.view.ViewGroup
import android.widget.AbsoluteLayout

/**
 * 创建布局参数工厂
 */
object LayoutParamsFactory {

    /**
     * 创建布局参数
     * @param data 节点
     * @param layout 布局参数
     * @param oldX 旧X坐标
     * @param oldY 旧Y坐标
     * @return 布局参数
     */
    fun createLayoutParams(data: TemplateViewNode, layout: Layout2?, oldX: Float, oldY: Float): AbsoluteLayout.LayoutParams {
        // With a layout, its position is offset by oldX/oldY, each truncated to Int separately; x
        // 10.7 plus oldX 5.9 gives 15, not 16.
        return if (layout != null) {
            return AbsoluteLayout.LayoutParams(layout.width.toInt(), layout.height.toInt(), layout.x.toInt() + oldX.toInt(), layout.y.toInt() + oldY.toInt())
        } else {
            // Without a layout the view wraps its content at the origin.
            AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)
        }
    }
}
