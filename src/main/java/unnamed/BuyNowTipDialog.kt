/*
 * Shows a tip dialog that only closes through its confirm button or the back key, not an outside
 * tap. The button is styled according to dark mode. When flash-sale info is given, its popup title
 * and HTML content replace the layout's text.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FlashSaleInfo

import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.tradecore.R

class BuyNowTipDialog(
    context: Context,
    private val flashSaleInfo: FlashSaleInfo?
) : Dialog(context, R.style.BuyNowTipDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.buy_now_dialog_layout, null))
        setCanceledOnTouchOutside(false)
        val confirmButton = findViewById<PuHuiTiTextView>(R.id.confirm_button)
        // Dark mode gives the button a left-to-right gradient, 12dp corners and PuHui enabled.
        // Otherwise it gets a solid fill, 22.5dp corners and PuHui disabled.
        if (DarkModeChecker.isDarkMode()) {
            ShapeBuilder.create()
                .gradient(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ResourceUtils.parseColor("#ff8500"),
                    ResourceUtils.parseColor("#ff5000")
                )
                .cornerRadius(DensityUtil3.dpToPx(12.0f).toFloat())
                .into(confirmButton)
            confirmButton.enablePuHui()
        } else {
            ShapeBuilder.create()
                .solidColor(ResourceUtils.parseColor("#ff3299"))
                .cornerRadius(DensityUtil3.dpToPx(22.5f).toFloat())
                .into(confirmButton)
            confirmButton.disablePuHui()
        }
        confirmButton.setOnClickListener {
            dismiss()
        }
        // With a null flashSaleInfo, the title and content views keep whatever the layout defines.
        flashSaleInfo?.let {
            findViewById<TextView>(R.id.title).text = it.popupTitle
            // popupContent is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            findViewById<TextView>(R.id.content).text = Html.fromHtml(it.popupContent)
        }
    }
}
