/*
 * Shows an artist's wish-tour summary: a title tag image, a wish count with a thousands-separated
 * number, a description line and a horizontally scrolling city list next to an add button. The
 * constructor inflates the layout, caches the child views and styles the add button.
 * `setWishTourCityView` then fills the count and description from a bean's sub-title entries.
 * Every public accessor and the bind method first ask `InstrumentAPI` whether the static
 * `surgeonFlag` hook handles their id, and forward the call to it if so.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistWishCityBean
import com.alibaba.pictures.bricks.bean.BaseArtistDataMo
import com.alibaba.pictures.bricks.view.QuickUpNumTextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.text.DecimalFormat
import unnamed.MoImageFitHelper
import unnamed.DisplayHelper
import unnamed.ThemeResources
import unnamed.ThemeStyler

/**
 * Extends `LinearLayout` and inflates its content into itself, so the inflated views become its
 * children.
 */
class WishTourCityView : LinearLayout {
    private val _titleMoImgView: MoImageView
    private val _titleNum: QuickUpNumTextView
    private val _titleDesc: TextView
    private val _cityRecycleView: RecyclerView
    private val _cityRecycleContainer: ConstraintLayout
    private val _cityAddView: MoImageView
    private val _cityAddIcon: TextView
    private val _cityAddDesc: TextView
    /**
     * Starts false, is set true at the end of construction, and is cleared after the first count
     * animation, so each instance animates at most once.
     */
    private var _isInit: Boolean = false

    /**
     * Each getter below returns the cached child view, unless the hook reports support for its id
     * ("1" to "6"), in which case the hook's result is cast and returned.
     */
    val cityRecycleContainer: ConstraintLayout
    get() = if (InstrumentAPI.support(surgeonFlag, "5")) {
        surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as ConstraintLayout
    } else {
        _cityRecycleContainer
    }

    val cityAddView: MoImageView
    get() = if (InstrumentAPI.support(surgeonFlag, "6")) {
        surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as MoImageView
    } else {
        _cityAddView
    }

    val cityRecycleView: RecyclerView
    get() = if (InstrumentAPI.support(surgeonFlag, "4")) {
        surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as RecyclerView
    } else {
        _cityRecycleView
    }

    val titleDesc: TextView
    get() = if (InstrumentAPI.support(surgeonFlag, "3")) {
        surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as TextView
    } else {
        _titleDesc
    }

    val titleMoImgView: MoImageView
    get() = if (InstrumentAPI.support(surgeonFlag, "1")) {
        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as MoImageView
    } else {
        _titleMoImgView
    }

    val titleNum: QuickUpNumTextView
    get() = if (InstrumentAPI.support(surgeonFlag, "2")) {
        surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as QuickUpNumTextView
    } else {
        _titleNum
    }

    /**
     * Get and set use hook ids "7" and "8"; without the hook they read and write `_isInit`
     * directly.
     */
    var isInit: Boolean
    get() = if (InstrumentAPI.support(surgeonFlag, "7")) {
        surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Boolean
    } else {
        _isInit
    }
    set(value) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, value))
        } else {
            _isInit = value
        }
    }

    constructor(context: Context?): this(context, null, 0)

    constructor(context: Context?,attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The `findViewById` lookups only succeed after `inflate` has attached the layout to `this`,
     * so inflation must come first.
     */
    constructor(context: Context?,attrs: AttributeSet?,defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.bricks_component_wish_city_view, this, true)
        _titleMoImgView = findViewById(R.id.artist_future_title_tag)
        _titleNum = findViewById(R.id.artist_future_want_count_tv)
        _titleDesc = findViewById(R.id.artist_future_want_count_desc_tv)
        _cityRecycleView = findViewById(R.id.artist_future_city_rl)
        _cityRecycleContainer = findViewById(R.id.artist_future_city_container)
        _cityAddView = findViewById(R.id.artist_future_city_add)
        _cityAddIcon = findViewById(R.id.city_card_city_add_tv)
        _cityAddDesc = findViewById(R.id.city_card_time_line_desc)
        // Lays cities out left to right without reversal, and spaces them with the decoration
        // below.
        _cityRecycleView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        _cityRecycleView.addItemDecoration(CityViewHorizonItemDecoration())
        _cityAddView.setUrl(ADD_VIEW_BG)
        _cityAddIcon.text = ThemeStyler.getPlusIconText()
        _cityAddIcon.setTextColor(ThemeStyler.getPlusIconColor())
        _cityAddDesc.setTextColor(ThemeStyler.getDescriptionColor())
        _isInit = true
    }

    /**
     * A null bean hides the whole view. A bean with a null `subTitle` returns before visibility is
     * changed, so the view keeps its previous visibility.
     */
    fun setWishTourCityView(bean: ArtistWishCityBean?) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, bean))
            return
        }
        if (bean == null) {
            visibility = GONE
            return
        }

        // Any non-blank title loads the fixed `TITTLE_VIEW` image, fitted to a 15dp height; the
        // title's own text is not displayed.
        if (!bean.title.isNullOrBlank()) {
            MoImageFitHelper.loadFitWidthView(
                    _titleMoImgView,
                    DisplayHelper.dpToPxInt(15f),
                    TITTLE_VIEW
            )
        }
        if (bean.subTitle == null) {
            return
        }
        visibility = VISIBLE

        // NUM entries drive the count and all other entries set the description. With several
        // entries of one kind, the last one wins.
        bean.subTitle?.forEach {
            if (it.valueType == BaseArtistDataMo.ValueType.NUM) {
                // A null value counts as 0, while a non-numeric string makes `toFloat` throw.
                val num = it.value?.toFloat() ?: 0F

                // Large counts are animated once; afterwards the number is shown directly
                if (num > 1000 && _isInit) {
                    _titleNum.visibility = View.VISIBLE
                    _titleNum.setTextColor(ThemeResources.accentColor())
                    _titleNum.setListener(CountFormatListener())
                    // The third argument depends on size: above 10000 it is 80% of the target, so
                    // 20000 passes 16000; from 1001 to 10000 it passes 0.
                    _titleNum.animatorStart(num, 1000, if (num > 10000) num * 0.8F else 0F)
                    _isInit = false
                } else {
                    // Counts up to 1000, or any count after the first animation, are formatted
                    // directly: 850 shows as "850", 12345 as "12,345". Negative counts leave the
                    // number view untouched.
                    if (num >= 0){
                        _titleNum.visibility = View.VISIBLE
                        _titleNum.text = DecimalFormat("#,###").format(num)
                    }
                }
            } else {
                // A null value clears the description to an empty string.
                _titleDesc.text = it.value ?: ""
            }
        }
    }

    /**
     * Formats each intermediate value of the count animation the same way as the static count. It
     * has its own hook, which uses id "1".
     */
    class CountFormatListener internal constructor() : QuickUpNumTextView.DataListener {

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }

        override fun onDataUpdate(number: Float): String {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, number)) as String
            }
            // `DecimalFormat` rounds half-even and drops fractions here, so 1234.5 becomes "1,234"
            // and 1235.5 becomes "1,236".
            return with(DecimalFormat("#,###")) {
                format(number)
            }
        }
    }

    inner class CityViewHorizonItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DisplayHelper.dpToPxInt(12f)

        /**
         * Without an adapter the rect is left unchanged. With one item, position 0 matches the
         * first branch, so that item gets first-item spacing.
         */
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            if (InstrumentAPI.support(itemDecorationSurgeonFlag, "1")) {
                itemDecorationSurgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, outRect, itemPosition, parent))
            } else {
                val adapter = parent.adapter
                if (adapter != null) {
                    // With spacing at 36px, the first item gets left 36 and right 9, and middle
                    // items get 9 on each side, so the gap between neighbours is 18.
                    when (itemPosition) {
                        0 -> {
                            outRect.left = spacing
                            outRect.right = spacing / 4
                        }
                        // The last item gets a right inset of six times the spacing (216px in the
                        // same example), which leaves room after the final city.
                        adapter.itemCount - 1 -> {
                            outRect.left = spacing / 4
                            outRect.right = spacing * 6
                        }
                        else -> {
                            outRect.left = spacing / 4
                            outRect.right = spacing / 4
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; the accessors and the bind method forward to it whenever
         * `InstrumentAPI.support` accepts their id.
         */
        private var surgeonFlag: ISurgeon? = null

        // Patch dispatch hook of CityViewHorizonItemDecoration
        private var itemDecorationSurgeonFlag: ISurgeon? = null

        /**
         * Image shown behind the add-city button; it is set once in the constructor.
         */
        const val ADD_VIEW_BG = "https://images.example/imgextra/i4/O1CN0150RJdr249RKZrun1t_!!6000000007348-2-tps-231-231.png"
        const val TITTLE_VIEW = "https://images.example/imgextra/i4/O1CN01eduhMg1safUJbY0VK_!!6000000005783-2-tps-180-48.png"
    }
}
