/*
 * Binds one cinema feature entry into a list row: its name, an optional bulleted description, an
 * optional details button and an optional sub-description. Each part is shown or hidden from the
 * data's fields and the listener given at construction. Each bindView call rebinds the view of the
 * layout returned by getLayoutId, and a button click reports the feature's type to the listener.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity
import com.taobao.movie.android.home.R.layout
import com.taobao.movie.android.home.databinding.OscarCinemaActivityCinemaServiceItemBinding
import com.taobao.movie.android.presenter.R.string
import com.taobao.movie.combolist.component.Item

class CinemaServiceItem(
    data: CinemaDetailActivity.FeatureInfo,
    private val featureClickListener: CinemaDetailActivity.FeatureClickListener?
) : BaseCouponItem<CinemaDetailActivity.FeatureInfo>(data) {

    private lateinit var binding: OscarCinemaActivityCinemaServiceItemBinding

    /**
     * Does nothing when the holder or data is null; otherwise the binding is re-created from this
     * holder's view on every call, so the lateinit field is only set after the first non-null
     * bind.
     */
    override fun bindView(vh: ItemViewHolder<*>?) {
        if (vh != null && data != null) {
            binding = OscarCinemaActivityCinemaServiceItemBinding.bind(vh.itemView)
            binding.serviceIcon.text = data.name
            if (data.desc.isNullOrEmpty()) {
                binding.serviceDesc.visibility = View.GONE
            } else {
                binding.serviceDesc.visibility = View.VISIBLE
                // The span covers only index 0, the leading dot, and sizes it to 16 dp (true means
                // dip units) while the rest keeps the view's size; for example desc "Parking"
                // becomes "· Parking" with only the dot enlarged.
                val builder = SpannableStringBuilder("· ${data.desc}")
                builder.setSpan(
                    AbsoluteSizeSpan(16, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.serviceDesc.text = builder
            }
            // The button appears only when a listener was passed in, so a null listener also means
            // there is nothing to click.
            if (featureClickListener == null) {
                binding.serviceButton.visibility = View.GONE
            } else {
                binding.serviceButton.visibility = View.VISIBLE
                val text = SpannableStringBuilder("详情")
                // An icon-font glyph from a string resource is appended after the label, so the
                // view must use a font that draws it.
                text.append(ResourceUtils.getString(string.icon_font_right_small))
                binding.serviceButton.text = text
                // The click sends data.type and null to the listener; the clicked view itself is
                // not used.
                binding.serviceButton.setOnClickListener { view ->
                    featureClickListener.onEvent(data.type, null)
                }
            }
            // A null or empty subDesc hides the button instead of leaving it empty.
            if (!data.subDesc.isNullOrEmpty()) {
                binding.subDescButton.visibility = View.VISIBLE
                binding.subDescButton.text = data.subDesc
            } else {
                binding.subDescButton.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return layout.oscar_cinema_activity_cinema_service_item
    }
}
