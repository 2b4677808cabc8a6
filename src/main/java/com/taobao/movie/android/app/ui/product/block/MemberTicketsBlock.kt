/*
 * Renders a ticket-detail block whose background image, message line and rounded button are styled
 * by the member level on a TicketDetailMo, then logs an exposure event. initViews must run before
 * bindData, because bindData writes to the three lateinit views that initViews looks up, and
 * touching them earlier throws. bindData handles levels 0, 1 and 10. Levels 1 and 10 then split on
 * whether a back price is offered for a souvenir the user does not yet hold. Taps anywhere on the
 * root view are forwarded through onEvent.
 */
package com.taobao.movie.android.app.ui.product.block

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.ExposureDogBuilder
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder

class MemberTicketsBlock : TbmovieBaseBlock(), View.OnClickListener {

    /**
     * Bound once in initViews and restyled on each bindData call. A level outside 0, 1 and 10
     * keeps whatever an earlier bind applied, apart from the button text.
     */
    private lateinit var backgroundView: MoImageView
    private lateinit var contentView: TextView
    private lateinit var buttonView: TextView

    override fun bindData(data: Any) {
        data as TicketDetailMo
        // Exposure type stays "0" unless a level 1 or 10 bind takes the back-price branch, which
        // sets it to "1".
        var type = "0"
        when (data.unionMemberLevel) {
            0 -> {
                buttonView.setTextColor(ResHelper.getColor(R.color.color_582331))
                val textColor = ShapeBuilder.create()
                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT,ResHelper.getColor(R.color.color_FFD4A6),ResHelper.getColor(R.color.color_FFBEAE))
                    .radius(DisplayUtil.dp2px(12.0f))
                textColor.applyTo(buttonView)

                contentView.setTextColor(ResHelper.parseColor("#5F281E"))
                backgroundView.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01jI1Jmh1VLnB0sUHsj_!!6000000002637-2-tps-1053-171.png")
                contentView.setText(data.souvenirVipItem.content)
            }

            1->{
                buttonView.setTextColor(ResHelper.parseColor("#67241a"))
                backgroundView.setUrl("https://gw.alicdn.com/imgextra/i3/O1CN012D1vjG23PdR5ce9Fd_!!6000000007248-2-tps-1053-162.png")
                // The offer shows only when getBackPrice is present and hasSouvenirVip is not
                // true. A null hasSouvenirVip counts as false, so the offer still shows.
                if(data.souvenirVipItem?.getBackPrice!=null && !(data.souvenirVipItem?.hasSouvenirVip ?:false)){
                    type = "1"
                    val textColor = ShapeBuilder.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT,ResHelper.getColor(R.color.color_FFD4A6),ResHelper.getColor(R.color.color_FFBEAE))
                        .radius(DisplayUtil.dp2px(12.0f))
                    textColor.applyTo(buttonView)

                    // Merges price and content into one formatted string. A null content falls
                    // back to the fixed default text.
                    val sp = SpannableString(
                        ResHelper.getString(
                            R.string.commemorative_ticket_content_show, data.souvenirVipItem?.getBackPrice
                                ?: "", data.souvenirVipItem?.content ?: "补领该电影的电子纪念票"
                        )
                    )

                    // The first colour runs from index 0 to getBackPrice.length + 2. For a price
                    // of "9.9" that covers characters 0 to 4, and the next span colours index 5 to
                    // the end. The split relies on the formatted text starting with the price
                    // followed by two more characters.
                    sp.setSpan(
                        ForegroundColorSpan(ResHelper.parseColor("#FF5D3D")), 0, data.souvenirVipItem.getBackPrice.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp.setSpan(
                        ForegroundColorSpan(ResHelper.parseColor("#5F281E")),
                        data.souvenirVipItem.getBackPrice.length + 2, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentView.setText(sp)
                }else{
                    // Without an offer the button drops the gradient and gets a width-1 white
                    // outline.
                    val textColor = ShapeBuilder.create()
                        .stroke(1,Color.WHITE)
                        .radius(DisplayUtil.dp2px(12.0f))
                    textColor.applyTo(buttonView)

                    contentView.setTextColor(ResHelper.parseColor("#5F281E"))
                    contentView.setText(data.souvenirVipItem.content)
                }
            }

            10->{
                buttonView.setTextColor(Color.WHITE)

                backgroundView.setUrl("https://img.alicdn.com/imgextra/i2/O1CN01JM6eIs1OdvY3BCQ4J_!!6000000001729-2-tps-1053-162.png")
                // Same offer rule as level 1, but with its own gradient and span colours.
                if(data.souvenirVipItem?.getBackPrice!=null && !(data.souvenirVipItem?.hasSouvenirVip ?:false)){
                    type = "1"
                    val textColor = ShapeBuilder.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT,ResHelper.getColor(R.color.color_5790FF),ResHelper.getColor(R.color.color_482BD3))
                        .radius(DisplayUtil.dp2px(12.0f))
                    textColor.applyTo(buttonView)

                    val sp = SpannableString(
                        ResHelper.getString(
                            R.string.commemorative_ticket_content_show, data.souvenirVipItem?.getBackPrice
                                ?: "", data.souvenirVipItem?.content ?: "补领该电影的电子纪念票"
                        )
                    )
                    sp.setSpan(
                        ForegroundColorSpan(ResHelper.parseColor("#3B43A8")), 0, data.souvenirVipItem.getBackPrice.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp.setSpan(
                        ForegroundColorSpan(ResHelper.parseColor("#161633")),
                        data.souvenirVipItem.getBackPrice.length + 2, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentView.setText(sp)
                }else{
                    val textColor = ShapeBuilder.create()
                        .stroke(1,Color.WHITE)
                        .radius(DisplayUtil.dp2px(12.0f))
                    textColor.applyTo(buttonView)
                    contentView.setTextColor(ResHelper.parseColor("#161633"))
                    contentView.setText(data.souvenirVipItem.content)
                }
            }
        }
        // Runs for every level, including one with no matching case.
        buttonView.text = data.souvenirVipItem.button

        //曝光
        val builder = ExposureDogBuilder()
        builder.view(contentView)
        builder.controlName("SouvenirTicketExpose")
        builder.spm("souvenirticket.ditem")
        builder.params(
            "type" to type
        )
        // Fires on every bind, tagged with the type chosen above and tied to contentView.
        builder.expose()
    }

    override fun initViews(view: View) {
        backgroundView = view.findViewById(R.id.background)
        contentView = view.findViewById(R.id.tv_content)
        buttonView = view.findViewById(R.id.tv_button)
        // The listener sits on the root view, so the whole block is clickable, not just the
        // button.
        view.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.member_tickets_view
    }

    override fun onClick(v: View?) {
        // Every click sends this same event, whatever level was bound.
        onEvent(12290)
    }

    override fun getOrder(): Int {
        return 3
    }
}
