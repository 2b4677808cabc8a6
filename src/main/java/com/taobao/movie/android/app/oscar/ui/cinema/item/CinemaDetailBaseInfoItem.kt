/*
 * Binds a cinema's header card: its name, a decorated info panel, a rounded banner, the address
 * row, a distance-and-phone line and a phone icon. Taps on the address and the phone icon are not
 * handled here. They go to featureClickListener with the event code given to the constructor, so
 * the host can tell the two apart. Views that depend on measured layout or window attachment are
 * set up in posted callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item

import android.view.View

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.moimage.MoImageViewState
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items.FilmDetailNameTips
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaBaseinfoItemBinding
import com.taobao.movie.android.integration.oscar.model.CinemaMo
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import unnamed.TouchAreaHelper
import com.taobao.movie.combolist.component.ComboItem
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item

class CinemaDetailBaseInfoItem(data: CinemaMo, private val featureClickListener: CinemaDetailActivity.FeatureClickListener, private val phoneEventCode: Int, private val addressEventCode: Int) : ComboItem<CinemaMo>(data) {
    private lateinit var binding: OscarCinemaActivityCinemaBaseinfoItemBinding
    override fun getLayoutId() = R.layout.oscar_cinema_activity_cinema_baseinfo_item

    override fun onBindView(holder: ComboViewHolder<out Item<*>>?) {
        holder ?: return
        data ?: return
        binding = OscarCinemaActivityCinemaBaseinfoItemBinding.bind(holder.itemView)
        binding.cinemaDetailName.apply {
            text = data.cinemaName ?: ""
            // post defers the check until the TextView has been laid out, because layout and
            // lineCount are only meaningful after measurement.
            post {
                // The tips icon is only shown when the name is cut off by an ellipsis
                if (isAttachedToWindow && layout != null && lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                    binding.cinemaDetailNameFirstIcon.visibility = View.VISIBLE
                    // Enlarges the small icon's tap target by 10dp so it is easier to hit.
                    TouchAreaHelper.expandTouchArea(binding.cinemaDetailNameFirstIcon, DisplayUtil.dpToPxInt(10f))
                    binding.cinemaDetailNameFirstIcon.setOnClickListener {
                        // The tip shows the full cinema name in a 218dp-wide popup anchored to the
                        // icon.
                        FilmDetailNameTips(data.cinemaName, null, DisplayUtil.dpToPxInt(218f))
                                .show(binding.cinemaDetailNameFirstIcon)
                    }
                    ShapeBuilder.create()
                            .color(ResHelper.getColor(R.color.tpp_film_detail_based_icon_bg_color))
                            .shape(1)
                            .into(binding.cinemaDetailNameFirstIcon)
                } else {
                    binding.cinemaDetailNameFirstIcon.visibility = View.GONE
                }
            }
        }
        ShapeBuilder.create()
                .cornerRadius(DisplayUtil.dpToPx(6f))
                .color(ResHelper.parseColorOrZero("#FAFAFF"))
                .into(binding.cinemaDetailInfoLayout)

        binding.cinemaDetailBannerImage.apply {
            setLoadOriginImage(true)
            setUseOriginalUrl(true)
            roundingParams = MoImageViewState.RoundingParams().apply {
                isRoundAsCircle = false
                setCornerRadius(DisplayUtil.dpToPxInt(6f).toFloat())
            }
            setRadiusClipModel(true)
            // The banner url is only set if the view is still attached when the posted callback
            // runs, so an item that has since been detached does not load the image.
            post {
                if (binding.cinemaDetailBannerImage.isAttachedToWindow) {
                    binding.cinemaDetailBannerImage.setUrl("https://cdn.example/imgextra/i1/O1CN01mxI43F1EXNnNyh63W_!!6000000000361-2-tps-630-162.png")
                }
            }
        }
        // The address row is hidden for a null or empty address. Otherwise, tapping it sends the
        // address to the host with addressEventCode.
        if (data.address.isNullOrEmpty()) {
            binding.cinemaDetailAddressLayout.visibility = View.GONE
        } else {
            binding.cinemaDetailAddressLayout.visibility = View.VISIBLE
            binding.cinemaDetailAddressText.text = data.address
            binding.cinemaDetailAddressClickArea.setOnClickListener {
                featureClickListener.onEvent(addressEventCode, data.address)
            }
        }

        // Builds the distance-and-phone line. For example, a distance of 350 with phones A and B
        // gives "距你350米 · A B", and a distance of 0 with only phone C gives "C". A distance of
        // zero or less is left out.
        val sb = StringBuilder()
        if (data.distance > 0) {
            sb.append("距你${data.distance}米")
        }
        // The cinemaPhones list takes precedence. The single phone field is used only when that
        // list is null or empty, because the let block returns Unit rather than null.
        data.cinemaPhones?.takeIf { it.isNotEmpty() }?.let { phones ->
            if (!sb.isBlank()) {
                sb.append(" · ")
            }
            phones.forEach {
                if (sb.isBlank()) {
                    sb.append(it.phoneString)
                } else {
                    sb.append(' ').append(it.phoneString)
                }
            }
        } ?: data.phone?.takeIf { it.isNotEmpty() }?.let { phone ->
            if (sb.isBlank()) {
                sb.append(data.phone)
            } else {
                sb.append(" · ").append(data.phone)
            }
        }
        // Hidden when there is neither a distance nor a number.
        if (sb.isBlank()) {
            binding.cinemaDetailPhoneText.visibility = View.GONE
        } else {
            binding.cinemaDetailPhoneText.visibility = View.VISIBLE
            binding.cinemaDetailPhoneText.text = sb.toString()
        }

        // The icon depends on OscarBizUtil.getCinemaPhoneString rather than on the text line
        // above. A non-empty result is passed to the host with phoneEventCode, and a null or empty
        // result hides the icon through the run branch.
        OscarBizUtil.getCinemaPhoneString(data).takeIf { !it.isNullOrEmpty() }?.apply {
            binding.cinemaDetailPhoneIcon.visibility = View.VISIBLE
            binding.cinemaDetailPhoneIcon.setOnClickListener {
                featureClickListener.onEvent(phoneEventCode, this)
            }
        } ?: kotlin.run {
            binding.cinemaDetailPhoneIcon.visibility = View.GONE
        }
    }

}
