/*
 * Binds one cinema's name, address, distance and phone text into a list item, and turns taps into
 * listener events. bindView must run first: it assigns binding, posts updateNameEllipsisIcon and
 * loadIconImage to their views so they run after layout, and wires click listeners to the
 * companion handlers. The handlers take the item as an argument and read its data or binding.
 * Address and phone taps reach listener.onEvent with addressEventId or textEventId, and a
 * name-icon tap opens a tip with the full name. Every method first forwards to the hotpatch
 * dispatcher when it supports that method's index.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.moimage.MoImageViewState
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items.FilmDetailNameTips
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaBaseinfoItemBinding
import com.taobao.movie.android.integration.oscar.model.CinemaMo
import com.taobao.movie.combolist.component.Item

class CinemaBaseInfoItem(
    cinemaMo: CinemaMo,
    private val listener: CinemaDetailActivity.FeatureClickListener,
    private val textEventId: Int,
    private val addressEventId: Int
) : BaseCouponItem<CinemaMo>(cinemaMo) {

    /**
     * Assigned only in bindView. The companion helpers that read binding throw
     * UninitializedPropertyAccessException if they run before the first local bind.
     */
    private lateinit var binding: OscarCinemaActivityCinemaBaseinfoItemBinding

    override fun getLayoutId(): Int {
        val instrument = `$surgeonFlag`
        return if (InstrumentAPI.support(instrument, "2")) {
            (instrument!!.`surgeon$dispatch`("2", arrayOf(this)) as Int)
        } else {
            R.layout.oscar_cinema_activity_cinema_baseinfo_item
        }
    }

    /**
     * Does nothing when holder or data is null, so binding stays unset if the first bind has
     * missing data. Each check sets visibility in both branches, so every bind fully replaces what
     * earlier data showed.
     */
    override fun bindView(holder: ItemViewHolder<*>?) {
        val instrument = `$surgeonFlag`
        if (!InstrumentAPI.support(instrument, "3")) {
            if (holder == null || data == null) {
                return
            }

            binding = OscarCinemaActivityCinemaBaseinfoItemBinding.bind(holder.itemView)

            binding.nameText.text = data.cinemaName ?: ""
            val nameText = binding.nameText
            // Posted because the layout and its ellipsis counts exist only after the text is
            // measured. An immediate check would see a null layout and hide the icon.
            nameText.post { updateNameEllipsisIcon(nameText, this) }

            ShapeBuilder.create()
                .setCornerRadius(DensityUtil.dpToPxFloat(6f))
                .setSolidColor(ResourceUtils.parseColor("#FAFAFF"))
                .applyTo(binding.addressBgColor)

            binding.addressBgImage.setLoadOriginImage(true)
            binding.addressBgImage.setLoadOriginImage(true, true)

            // Top and bottom rounded: all four corners.
            val roundingParams = MoImageViewState.RoundingParams.fromCornersRadius(DensityUtil.dpToPx(6f).toFloat())

            binding.addressBgImage.setRoundingParams(roundingParams)
            binding.addressBgImage.setRadiusClipModel(true)
            // Also deferred. loadIconImage sets the image only if the view is still attached when
            // the task runs.
            binding.addressBgImage.post { loadIconImage(this) }

            // A null or empty address hides the whole address group, and then no address click
            // listener is attached.
            if (data.address.isNullOrEmpty()) {
                binding.addressGroup.visibility = View.GONE
            } else {
                binding.addressGroup.visibility = View.VISIBLE
                binding.addressTitleText.text = data.address
                binding.addressIcon.setOnClickListener { v -> onAddressClick(this, v) }
            }

            val contentBuilder = StringBuilder()

            // Only a positive distance is shown. Zero or a negative value leaves the builder
            // empty, so the phone text starts the line.
            if (data.distance > 0.0) {
                contentBuilder.append("距你${data.distance}米")
            }

            // The phone list wins over the single phone field, which is used only when the list is
            // null or empty. Phones in the list are joined by spaces, and " · " separates them
            // from the distance. With no distance and phones A and B, the text is "A B".
            if (!data.cinemaPhones.isNullOrEmpty()) {
                if (contentBuilder.isNotBlank()) {
                    contentBuilder.append(" · ")
                }
                data.cinemaPhones.forEach { phone ->
                    if (contentBuilder.isBlank()) {
                        contentBuilder.append(phone.phoneString)
                    } else {
                        contentBuilder.append(' ')
                            .append(phone.phoneString)
                    }
                }
            } else if (!data.phone.isNullOrEmpty()) {
                if (contentBuilder.isBlank()) {
                    contentBuilder.append(data.phone)
                } else {
                    contentBuilder.append(" · ")
                        .append(data.phone)
                }
            }

            // With no distance or phone text the description line is hidden.
            if (contentBuilder.isBlank()) {
                binding.addressDescText.visibility = View.GONE
            } else {
                binding.addressDescText.visibility = View.VISIBLE
                binding.addressDescText.text = contentBuilder.toString()
            }

            // The phone icon depends on ScoreUtil's string, not on the description text, so the
            // icon can show while the description is hidden, or the reverse. Its tap passes that
            // same string to onTextClick.
            val phoneString = ScoreUtil.getCinemaPhoneString(data)
            if (phoneString.isNullOrEmpty()) {
                binding.phoneIcon.visibility = View.GONE
            } else {
                binding.phoneIcon.visibility = View.VISIBLE
                binding.phoneIcon.setOnClickListener { onTextClick(this, phoneString, it) }
            }
        } else if (instrument != null) {
            instrument.`surgeon$dispatch`("3", arrayOf(this, holder))
            return
        }
    }

    /**
     * The handlers take the item explicitly so that posted tasks and click lambdas can share them.
     * All of them except onAddressClick and onTextClick read binding, and they fail if bindView
     * never assigned it.
     */
    companion object {
        // Hotpatch dispatcher; when it supports a method, the call is forwarded to it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun onAddressClick(cinemaBaseInfoItem: CinemaBaseInfoItem, view: View?) {
            val instrument = `$surgeonFlag`
            if (InstrumentAPI.support(instrument, "7")) {
                instrument!!.`surgeon$dispatch`("7", arrayOf<Any?>(cinemaBaseInfoItem, view))
                return
            }

            // Sends the address text under addressEventId. bindView attaches this click only when
            // the address is non-empty.
            cinemaBaseInfoItem.listener.onEvent(
                cinemaBaseInfoItem.addressEventId,
                cinemaBaseInfoItem.data.address
            )
        }

        @JvmStatic
        fun onTextClick(cinemaBaseInfoItem: CinemaBaseInfoItem, symbol: String?, view: View?) {
            val instrument = `$surgeonFlag`
            if (InstrumentAPI.support(instrument, "8")) {
                instrument!!.`surgeon$dispatch`("8", arrayOf<Any?>(cinemaBaseInfoItem, symbol, view))
                return
            }

            cinemaBaseInfoItem.listener.onEvent(cinemaBaseInfoItem.textEventId, symbol)
        }

        @JvmStatic
        fun onNameTipsClick(cinemaBaseInfoItem: CinemaBaseInfoItem, v: View?) {
            val instrument = `$surgeonFlag`
            if (InstrumentAPI.support(instrument, "4")) {
                instrument!!.`surgeon$dispatch`("4", arrayOf<Any?>(cinemaBaseInfoItem, v))
                return
            }

            // The tip shows the full cinema name, anchored on the name icon, with a width of 218
            // dp converted to pixels.
            FilmDetailNameTips(
                cinemaBaseInfoItem.data.cinemaName,
                null,
                DensityUtil.dpToPx(218f)
            ).show(cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon)
        }

        @JvmStatic
        fun updateNameEllipsisIcon(textView: TextView, cinemaBaseInfoItem: CinemaBaseInfoItem) {
            val instrument = `$surgeonFlag`
            if (InstrumentAPI.support(instrument, "5")) {
                instrument!!.`surgeon$dispatch`("5", arrayOf<Any>(textView, cinemaBaseInfoItem))
                return
            }

            // The icon appears only when the last line has ellipsized characters. The attachment,
            // layout and line-count checks come first because getEllipsisCount needs a non-null
            // layout, and lineCount - 1 would be -1 for zero lines. A name that fits gives a count
            // of 0 and hides the icon.
            if (
                textView.isAttachedToWindow &&
                textView.layout != null &&
                textView.lineCount > 0 &&
                textView.layout.getEllipsisCount(textView.lineCount - 1) > 0
            ) {
                cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon.visibility = View.VISIBLE
                // Widens the tappable area around the icon by 10 dp.
                TouchAreaHelper.expandTouchArea(
                    cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon,
                    DensityUtil.dpToPx(10f)
                )
                cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon
                    .setOnClickListener { v -> onNameTipsClick(cinemaBaseInfoItem, v) }
                val roundRectDrawable =
                    ShapeBuilder.create()
                        .setSolidColor(ResourceUtils.getColor(R.color.tpp_film_detail_based_icon_bg_color))
                        .setShape(1)
                roundRectDrawable.applyTo(cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon)
            } else {
                cinemaBaseInfoItem.binding.cinemaDetailNameFirstIcon.visibility = View.GONE
            }
        }

        @JvmStatic
        fun loadIconImage(cinemaBaseInfoItem: CinemaBaseInfoItem) {
            val instrument = `$surgeonFlag`
            if (InstrumentAPI.support(instrument, "6")) {
                instrument!!.`surgeon$dispatch`("6", arrayOf(cinemaBaseInfoItem))
                return
            }

            // A view that is detached before this posted task runs gets no image, and this task
            // does not retry.
            if (cinemaBaseInfoItem.binding.addressBgImage.isAttachedToWindow) {
                cinemaBaseInfoItem.binding.addressBgImage.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01mxI43F1EXNnNyh63W_!!6000000000361-2-tps-630-162.png")
            }
        }
    }
}
