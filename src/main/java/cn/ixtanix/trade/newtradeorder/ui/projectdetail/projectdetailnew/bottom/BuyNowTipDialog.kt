/*
 * Shows a flash-sale tip dialog that does not close on an outside touch. It inflates its layout,
 * styles the confirm button for the current theme and fills the title and content from
 * FlashSaleInfo. The confirm button only dismisses the dialog, and when flashSaleInfo is null the
 * layout's own texts stay as they are.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FlashSaleInfo
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.kit.utils.useOrangeTheme
import com.alibaba.pictures.tradecore.R

class BuyNowTipDialog(context: Context, private val flashSaleInfo: FlashSaleInfo?) : Dialog(context, R.style.BuyNowTipDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.buy_now_dialog_layout, null))
        setCanceledOnTouchOutside(false)
        val confirmBtn = findViewById<PuHuiTiTextView>(R.id.confirm_button)
        // The orange theme gets a left-to-right gradient with 12 dp corners and the PuHui font,
        // and the other theme gets a solid color with 22.5 dp corners and the default font.
        if(useOrangeTheme()) {
            ShapeBuilder.create()
                    .twoColorGradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ResHelper.parseColor("#ff8500"),
                            ResHelper.parseColor("#ff5000")
                    )
                    .cornerRadius(DisplayHepler.dpToPx(12f))
                    .into(confirmBtn)
            confirmBtn.enablePuHui()
        }else {
            ShapeBuilder.create()
                    .color(ResHelper.parseColor("#ff3299"))
                    .cornerRadius(DisplayHepler.dpToPx(22.5f))
                    .into(confirmBtn)
            confirmBtn.disablePuHui()
        }
        confirmBtn.setOnClickListener { dismiss() }
        flashSaleInfo?.apply {
            findViewById<TextView>(R.id.title).text = popupTitle
            // popupContent is parsed as HTML, so markup in it shows up as styled text.
            findViewById<TextView>(R.id.content).text = Html.fromHtml(popupContent)
        }
    }
}
