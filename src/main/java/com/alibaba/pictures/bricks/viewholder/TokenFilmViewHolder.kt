/*
 * Binds one film row of a RecyclerView from a ShowMo: poster with an optional preview link, name,
 * date and type line, a short director and leading-role line, a remark row, discount tags and an
 * action button. onBind drives everything. It calls setHighlightInfo to rebuild the remark row,
 * setDirectorAndLeadingRole to trim the cast lists, and bindDiscountTags, then picks the button's
 * label, style and click target from soldType, userShowStatus and openDay. Click and exposure
 * events go out through extUtCallBack, actionCallBack and the preview listener, all of which may
 * be null. onBuyClick repeats onBind's soldType test, so a click does what the label promises.
 */
package com.alibaba.pictures.bricks.viewholder

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.category.grab.ui.view.GrabButton
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.bricks.view.FilmImagePlayTagView
import com.alibaba.pictures.bricks.view.PioneerDiscountTagContainerView
import com.alibaba.pictures.bricks.view.PuHuiTiNumTextView
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.film.viewholder.NowplayingFilmViewHolder
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.DateUtils
import java.text.DecimalFormat
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.DisplayUtil
import unnamed.Logger
import unnamed.NavigatorProxy
import unnamed.NumberUtils
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils
import unnamed.UiUtils
import unnamed.isPioneerWindow

open class TokenFilmViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var poster: FilmImagePlayTagView = v.findViewById(R.id.pic_poster)
    var name: TextView = v.findViewById(R.id.name)

    /**
     * One listener shared across binds. onBind attaches it to the poster only when the show has
     * preview entries, and sets the ShowMo as the poster's tag first so it can be read back here.
     */
    var preViewListener: View.OnClickListener =
        object : DebounceClickListener() {
            override fun onClicked(view: View) {
                val show: ShowMo? = view.tag as ShowMo?
                extUtCallBack?.onPreViewClick(show)
                // The preview listener is notified only when the view's context is a BaseActivity,
                // while the tracking callback above fires for any context.
                if (view.context is BaseActivity) {
                    preViewClickListener?.onPreViewClick(this@TokenFilmViewHolder)
                }
                // Navigation needs at least one preview entry. The show id and the first entry's
                // videoId are formatted into the page URL.
                val preview = show?.preview
                if (preview != null && preview.isNotEmpty()) {
                    val url =
                        String.format(
                            "https://m.tickets.example/tickets/dianying/pages/show-preview/index.html?showid=%s&videoid=%s",
                            show?.id,
                            preview[0].videoId,
                        )
                    NavigatorProxy.handleUrl(view.context, url)
                }
            }
        }

    private var typeface: Typeface? = null

    /**
     * Runs in declaration order, after poster is assigned. filmImage must be non-null here or
     * construction throws a NullPointerException.
     */
    init {
        val image = poster.filmImage!!
        image.setLoadImageSize(R.style.FilmImageSize)
    }

    var directorLeadingRoleContainer: LinearLayout =
        v
            .findViewById(R.id.directo_leading_role_container)
    var timeTypeContainer: LinearLayout = v.findViewById(R.id.time_type_container)
    var directorTv: TextView = v.findViewById(R.id.director)
    var divider3: View = v.findViewById(R.id.divider3)
    var leadingRoleTv: TextView = v.findViewById(R.id.leading_role)
    var container: LinearLayout = v.findViewById(R.id.additional_container)
    var mBtnBuy: GrabButton? = v.findViewById(R.id.btn_buy)
    var btnZone: FrameLayout = v.findViewById(R.id.btn_zone)
    var movieContainer: View = v.findViewById(R.id.movie_container)
    var remarkContainer: LinearLayout = v.findViewById(R.id.remark_container)
    var date: TextView = v.findViewById(R.id.date)
    var type: TextView = v.findViewById(R.id.type)
    var divider2: View = v.findViewById(R.id.divider2)
    private val discountTagLayout: PioneerDiscountTagContainerView =
        v
            .findViewById(R.id.discount_tags_container)
    private val imgAtmosphere: MoImageView = v.findViewById(R.id.img_bg_atmosphere)
    /**
     * Receives button clicks in every state that onBuyClick does not treat as presale or buy,
     * which are the want-to-see states.
     */
    var actionCallBack: ActionCallBack? = null
    /**
     * Tracking hooks. Every call site uses a null-safe call, so the holder works without one.
     */
    var extUtCallBack: UtCallBack? = null
    /**
     * Set through setPreViewListener and invoked from preViewListener with this holder.
     */
    private var preViewClickListener: NowplayingFilmViewHolder.PreViewListener? = null

    /**
     * Adds a divider only when the container already has a child, so the first item never gets a
     * leading divider. The 1dp by 12dp size and 6dp side margins replace the wrap and match values
     * passed to the constructor.
     */
    private fun addDivider(container: LinearLayout) {
        if (container.childCount > 0) {
            val view = View(container.context)
            view.setBackgroundColor(ResourceUtils.getColor(R.color.common_text_color47))
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            params.leftMargin = DensityUtil.dpToPxInt(container.context, 6)
            params.rightMargin = DensityUtil.dpToPxInt(container.context, 6)
            params.height = DensityUtil.dpToPxInt(container.context, 12)
            params.width = DensityUtil.dpToPxInt(container.context, 1)
            container.addView(view, params)
        }
    }

    /**
     * Clears remarkContainer and rebuilds it on every call. Views are added in this order: score
     * title and value, want count, then the time, area and price tags, with addDivider placing
     * separators between them. The row is hidden when nothing was added.
     */
    open fun setHighlightInfo(
        mo: ShowMo,
        tags: List<RecommentTagVO>?,
    ) {
        remarkContainer.removeAllViews()
        val color = ThemeAttrUtils.resolveColor(container.context, R.attr.cb_primary)
        // The score block needs both a score object and a non-empty scoreName.
        if (mo.scoreAndFavor?.score != null && !TextUtils.isEmpty(mo.scoreAndFavor?.score?.scoreName)) {
            val scoreTitle = TextView(remarkContainer.context)
            scoreTitle.text = mo.scoreAndFavor?.score?.scoreName
            scoreTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_small3),
            )
            scoreTitle.setTextColor(color)
            scoreTitle.height = DisplayUtil.dpToPxInt(17f)
            scoreTitle.gravity = Gravity.CENTER_VERTICAL
            // With no numeric score (null or 0.0), only the title is added, in a gray color, and
            // only when isDateAfterOrNull(openDay, synced current time) returns false. Otherwise
            // the score block adds nothing.
            if (mo.scoreAndFavor?.score?.score == null || mo.scoreAndFavor?.score?.score == 0.0) {
                if (!DateUtils.isDateAfterOrNull(mo.openDay, TimeSyncer.instance.currentTimeMillis())) {
                    scoreTitle.setTextColor(ResourceUtils.getColor(R.color.color_444B5B))
                    remarkContainer.addView(scoreTitle)
                }
            } else {
                remarkContainer.addView(scoreTitle)
            }
            // The value always shows one decimal from the "0.0" pattern, so a score of 8 prints
            // "8.0".
            if (mo.scoreAndFavor?.score?.score != null && mo.scoreAndFavor?.score?.score != 0.0) {
                val scoreText = PuHuiTiNumTextView(remarkContainer.context)
                scoreText.height = DisplayUtil.dpToPxInt(19f)
                scoreText.gravity = Gravity.CENTER_VERTICAL
                scoreText.text = DecimalFormat("0.0").format(NumberUtils.round(mo.scoreAndFavor?.score?.score!!))
                scoreText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_middle1),
                )
                scoreText.setTextColor(color)
                remarkContainer.addView(scoreText)
            }
        }

        // The want count appears only when isDateAfterOrNull returns true and favorCount is
        // positive. Its divider is added only if a score view is already in the row.
        if (DateUtils.isDateAfterOrNull(mo.openDay, TimeSyncer.instance.currentTimeMillis()) && mo.scoreAndFavor?.favorCount != null && mo.scoreAndFavor?.favorCount!!.toInt() > 0) {
            addDivider(remarkContainer)
            this.addWantSeeView(color, mo.scoreAndFavor?.favorCount!!.toInt())
        }
        // Tags are matched by type: 2 builds the time view, 0 the area view and 5 the price view,
        // and other types are ignored. If several tags share a type, each overwrites the previous
        // one, so only the last is shown.
        if (!CollectionUtils.isNullOrEmpty(tags)) {
            var time: TextView? = null
            var area: TextView? = null
            var price: TextView? = null
            for (vo in tags!!) {
                if (vo.type == 2) {
                    time = TextView(remarkContainer.context)
                    time.text = vo.title
                    time.height = DisplayUtil.dpToPxInt(17f)
                    time.gravity = Gravity.CENTER_VERTICAL
                    time.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_small3),
                    )
                    time.setTextColor(color)
                    time.maxLines = 1
                    time.ellipsize = TextUtils.TruncateAt.END
                } else if (vo.type == 0) {
                    area = TextView(remarkContainer.context)
                    area.gravity = Gravity.CENTER_VERTICAL
                    area.height = DisplayUtil.dpToPxInt(17f)
                    area.text = vo.title
                    area.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_small3),
                    )
                    area.setTextColor(color)
                    area.maxLines = 1
                    area.ellipsize = TextUtils.TruncateAt.END
                } else if (vo.type == 5) {
                    price = TextView(remarkContainer.context)
                    price.gravity = Gravity.CENTER_VERTICAL
                    price.height = DisplayUtil.dpToPxInt(17f)
                    price.maxLines = 1
                    price.ellipsize = TextUtils.TruncateAt.END
                    price.text = vo.title
                    price.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_small3),
                    )
                    price.setTextColor(color)
                }
            }

            // Appended in the fixed order time, area, price whatever their order in tags. Each
            // gets a divider when something precedes it.
            if (time != null) {
                addDivider(remarkContainer)
                remarkContainer.addView(time)
            }
            if (area != null) {
                addDivider(remarkContainer)
                remarkContainer.addView(area)
            }
            if (price != null) {
                addDivider(remarkContainer)
                remarkContainer.addView(price)
            }
        }
        // With no score name, no want count and no matching tags, the row collapses with GONE.
        if (remarkContainer.childCount == 0) {
            remarkContainer.visibility = View.GONE
        } else {
            remarkContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 描述信息埋点
     */
    interface UtCallBack {
        /**
         * Called by onBuyClick with "预售" for presale and "购票" for the other buy states, even when
         * the button shows soldTitle instead.
         */
        fun onBtnClick(
            title: String,
            mo: ShowMo?,
        )

        /**
         * Called from onBind when a label is set. For presale and buy it fires only if the label
         * actually changes; for both want labels it fires on every bind.
         */
        fun onBtnExport(
            title: String,
            mo: ShowMo?,
        )

        /**
         * Called at the start of every onBind that has a non-null show.
         */
        fun onItemExport(mo: ShowMo?)

        /**
         * Called on a poster click before navigation. The show may be null.
         */
        fun onPreViewClick(mo: ShowMo?)
    }

    fun interface PreViewListener {
        fun onPreViewClick(holder: RecyclerView.ViewHolder?)
    }

    /**
     * Receives clicks while the button shows "想看" or "已想看".
     */
    interface ActionCallBack {
        fun onWantClick(mo: ShowMo?)
    }

    fun setPreViewListener(preViewClickListener: NowplayingFilmViewHolder.PreViewListener?) {
        this.preViewClickListener = preViewClickListener
    }

    /**
     * Splits a comma-separated list and joins up to maxCount non-empty items with spaces. For
     * example, "X,Y,Z" with maxCount 2 gives "X Y". A null or empty input gives "".
     */
    private fun getShortName(
        name: String?,
        maxCount: Int,
    ): String {
        val builder = StringBuilder()
        var count = 0
        var maxCount = maxCount
        if (name != null && name.isNotEmpty()) {
            val names =
                name
                    .split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            for (item in names) {
                if (count >= maxCount) {
                    break
                }
                if (TextUtils.isEmpty(item)) {
                    continue
                }
                // A name containing "·" lowers the budget by one before the check below, so that
                // name itself can be dropped. "X,Y·Z" with maxCount 2 gives "X", while "A·B,C"
                // with maxCount 2 gives "A·B".
                if (item.contains("·")) {
                    maxCount--
                }

                if (count < maxCount) {
                    if (count > 0) {
                        builder.append(" ")
                    }
                    builder.append(item)
                    count++
                }
            }
        }

        return if (builder.isEmpty()) "" else builder.toString()
    }

    /**
     * Fills every part of the row from mo and rewires the poster and button listeners. It also
     * reports item exposure and button label exposure through extUtCallBack.
     */
    open fun onBind(context: Context?, position: Int, mo: ShowMo?) {
        // A null show returns at once and leaves every view as it was.
        if (mo == null) {
            return
        }
        extUtCallBack?.onItemExport(mo)
        // Pioneer mode is checked only when a config provider exists, and it selects the bitmap
        // button backgrounds below.
        val isPioneerWindow = AppEnvironment.appConfigProvider != null && AppEnvironment.isPioneerWindow()
        if (!TextUtils.isEmpty(mo.poster)) {
            poster.setImageUrl(mo.poster)
        }
        // Only the presence of atmosphereUrl is checked. The view then gets a top-to-bottom
        // gradient with radius_4 corners from ShapeBuilder.
        if (!TextUtils.isEmpty(mo.atmosphereUrl)) {
            imgAtmosphere.visibility = View.VISIBLE
            val shape = ShapeBuilder.create()
                    .cornerRadius(ThemeAttrUtils.resolveDimensionOrFallback(context, R.attr.radius_4))
                    .gradient(GradientDrawable.Orientation.TOP_BOTTOM,
                            ResourceUtils.parseColor("#99FEC9A3"), ResourceUtils.parseColor("#00FFFFFF"))
            shape.into(imgAtmosphere)
        } else {
            imgAtmosphere.visibility = View.GONE
        }
        name.text = mo.showName
        // 预览按钮处理
        val isEmpty = CollectionUtils.isNullOrEmpty(mo.preview)
        // Without preview entries, the listener and clickability are cleared so a recycled holder
        // does not keep the previous show's click.
        if (!isEmpty) {
            poster.setIconVisible(true)
            poster.tag = mo
            poster.setOnClickListener(preViewListener)
        } else {
            poster.setIconVisible(false)
            poster.setOnClickListener(null)
            poster.isClickable = false
        }
        // The poster overlays come from showMark, whether preScheduleDates is non-empty, and
        // isReopen.
        poster.setTags(mo.showMark, !CollectionUtils.isNullOrEmpty(mo.preScheduleDates), mo.isReopen)
        setHighlightInfo(mo, mo.showTags)
        // divider2 is hidden first and shown again below only when both openTimeDesc and type are
        // non-empty.
        UiUtils.setVisibility2(divider2, View.GONE)
        if (!TextUtils.isEmpty(mo.openTimeDesc)) {
            UiUtils.setVisibility2(date, View.VISIBLE)
            date.text = mo.openTimeDesc
        } else {
            UiUtils.setVisibility2(date, View.GONE)
        }
        if (!TextUtils.isEmpty(mo.type)) {
            if (!TextUtils.isEmpty(mo.openTimeDesc)) {
                UiUtils.setVisibility2(divider2, View.VISIBLE)
            } else {
                UiUtils.setVisibility2(divider2, View.GONE)
            }
            UiUtils.setVisibility2(type, View.VISIBLE)
            // Commas become spaces, so "Drama,Comedy" shows as "Drama Comedy".
            type.text = mo.type!!.replace(",", " ")
        } else {
            UiUtils.setVisibility2(type, View.GONE)
        }

        if (TextUtils.isEmpty(mo.director) && TextUtils.isEmpty(mo.leadingRole)) {
            directorLeadingRoleContainer.visibility = View.GONE
        } else {
            directorLeadingRoleContainer.visibility = View.VISIBLE
            setDirectorAndLeadingRole(mo.director, mo.leadingRole)
        }
        // Default button text color. Only the "已想看" branch replaces it.
        var btColor = ThemeAttrUtils.resolveColor(container.context, R.attr.color_neutral_7)

        // The background is reset and the button made visible on each bind, because a previous
        // bind may have left it INVISIBLE.
        mBtnBuy?.setBackground(isPioneerWindow, false)
        mBtnBuy?.setVisibility(View.VISIBLE)
        // Presale is chosen first; then NORMAL, VOD or userShowStatus 2 mean buy; everything else
        // falls into the date-dependent want states. onBuyClick uses the same test.
        if ("PRE" == mo.soldType) {
            // The label and the export event change only when the text differs, so rebinding the
            // same state does not report exposure again.
            if (!"预售".contentEquals(mBtnBuy!!.getText())) {
                extUtCallBack?.onBtnExport("预售", mo)
                mBtnBuy!!.setText("预售")
            }
            // In pioneer mode the background is a bitmap decoded from a drawable and wrapped with
            // 6dp rounded corners. Otherwise ButtonStyleHelper styles the button.
            if (isPioneerWindow) {
                mBtnBuy?.let {
                    val preIcon = BitmapFactory.decodeResource(
                        it.resources,
                        R.drawable.tpp_vertical_blue_pre_btn_pioneer
                    )
                    val shapeBgDrawable = RoundedBitmapDrawableFactory.create(it.resources, preIcon)
                    shapeBgDrawable.setCornerRadius(DisplayUtil.dip2px(6f).toFloat())
                    it.background = shapeBgDrawable
                }
            } else {
                ButtonStyleHelper.applyButtonStyle(mBtnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            }
        } else if ("NORMAL" == mo.soldType || "VOD" == mo.soldType || mo.userShowStatus != null && mo.userShowStatus == 2) {
            // A non-empty soldTitle replaces the label without an export event.
            if (!TextUtils.isEmpty(mo.soldTitle)) {
                mBtnBuy?.text = mo.soldTitle
            } else {
                if (!"购票".contentEquals(mBtnBuy?.getText())) {
                    extUtCallBack?.onBtnExport("购票", mo)
                    mBtnBuy?.setText("购票")
                }
            }
            if (isPioneerWindow) {
                mBtnBuy?.let {
                    val preIcon = BitmapFactory.decodeResource(
                        it.resources,
                        R.drawable.common_orange_small_btn_7_3
                    )
                    val shapeBgDrawable = RoundedBitmapDrawableFactory.create(it.resources, preIcon)
                    shapeBgDrawable.setCornerRadius(DisplayUtil.dip2px(6f).toFloat())
                    it.background = shapeBgDrawable
                }
            } else {
                ButtonStyleHelper.applyButtonStyle(mBtnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
            }
        } else {
            // Want states apply only when isDateAfterOrNull returns true. Otherwise the button
            // becomes INVISIBLE, keeping its space, and onBuyClick ignores its clicks.
            if (DateUtils.isDateAfterOrNull(mo.openDay, TimeSyncer.instance.currentTimeMillis())) {
                // A null userShowStatus or any value other than 0 shows "已想看" with its own text
                // color; exactly 0 shows "想看".
                if (mo.userShowStatus == null || mo.userShowStatus != 0) {
                    extUtCallBack?.onBtnExport("已想看", mo)
                    mBtnBuy?.setText("已想看")
                    if (isPioneerWindow) {
                        btColor = ResourceUtils.getColor(R.color.color_5F6672)
                        mBtnBuy?.setBackgroundResource(R.drawable.grab_common_has_want_bg_pioneer)
                    } else {
                        btColor = ResourceUtils.getColor(R.color.color_tpp_primary_assist)
                        ButtonStyleHelper.applyButtonStyle(mBtnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                    }
                } else {
                    extUtCallBack?.onBtnExport("想看", mo)
                    mBtnBuy?.setText("想看")
                    if (isPioneerWindow) {
                        mBtnBuy?.let {
                            val preIcon = BitmapFactory.decodeResource(
                                it.resources,
                                R.drawable.tpp_vertical_orange_want_btn_pioneer
                            )
                            val shapeBgDrawable = RoundedBitmapDrawableFactory.create(it.resources, preIcon)
                            shapeBgDrawable.setCornerRadius(DisplayUtil.dip2px(6f).toFloat())
                            it.background = shapeBgDrawable
                        }
                    } else {
                        ButtonStyleHelper.applyButtonStyle(mBtnBuy, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                    }
                }
            } else {
                mBtnBuy?.setVisibility(View.INVISIBLE)
            }
        }
        mBtnBuy?.setTextColor(btColor)
        // The listener is replaced on each bind so a click always uses the current show.
        mBtnBuy?.setOnClickListener { view -> onBuyClick(mo, this, view) }

        bindDiscountTags(mo)
    }

    private fun bindDiscountTags(mo: ShowMo?) {
        discountTagLayout.bindData(mo?.discountTags)
    }

    /**
     * Shows up to two directors and four leading roles through getShortName. All three views are
     * hidden first, then revealed by content.
     */
    open fun setDirectorAndLeadingRole(
        director: String?,
        leadingRole: String?,
    ) {
        val directorName: CharSequence =
            getShortName(
                director,
                2,
            )
        val leadingRoleName: CharSequence =
            getShortName(
                leadingRole,
                4,
            )
        divider3.visibility = View.GONE
        leadingRoleTv.visibility = View.GONE
        directorTv.visibility = View.GONE
        if (!TextUtils.isEmpty(directorName.trim { it <= ' ' })) {
            directorTv.visibility = View.VISIBLE
            directorTv.text = directorName
        } else {
            directorTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(leadingRoleName.trim { it <= ' ' })) {
            // divider3 separates the two texts and appears only when both are present.
            if (!TextUtils.isEmpty(directorName)) {
                divider3.visibility = View.VISIBLE
            } else {
                divider3.visibility = View.GONE
            }
            leadingRoleTv.visibility = View.VISIBLE
            leadingRoleTv.text = leadingRoleName
        } else {
            divider3.visibility = View.GONE
            leadingRoleTv.visibility = View.GONE
        }
    }

    /**
     * Routes a button click. Buy states start the cinema list, and the remaining states go to
     * actionCallBack.
     */
    private fun onBuyClick(
        mo: ShowMo?,
        holder: TokenFilmViewHolder,
        view: View,
    ) {
        // Matches the INVISIBLE state onBind sets when the openDay check fails, so a hidden button
        // does nothing.
        if (view.visibility == View.INVISIBLE) {
            return
        }
        // Presale, normal, on-demand and userShowStatus 2 open the cinema list with the movie id
        // and name. Every other case is handed to actionCallBack.
        if ("PRE" == mo?.soldType || "NORMAL" == mo?.soldType || "VOD" == mo?.soldType ||
            mo?.userShowStatus != null && mo.userShowStatus == 2
        ) {
            holder.extUtCallBack?.onBtnClick(
                if ("PRE" == mo?.soldType) "预售" else "购票",
                mo,
            )

            // The show's id and name travel under "KEY_MOVIE_ID" and "showname" to the
            // "cinemalist" action, started from the button's context.
            val bundle = Bundle()
            bundle.putString("KEY_MOVIE_ID", mo?.id)
            bundle.putString("showname", mo?.showName)
            AppEntry.session
                .from(holder.mBtnBuy!!.context)
                .withAction("cinemalist", INavigator.ActionBizType.TPP)
                .withParams(bundle)
                .toPage(0)
        } else {
            holder.actionCallBack?.onWantClick(mo)
        }
    }

    /**
     * Appends two views to remarkContainer: the count from formatCount in the larger numeric
     * style, then a label. When the count is shortened, the "万" unit moves from the number to the
     * label.
     */
    protected fun addWantSeeView(
        color: Int,
        wantCount: Int,
    ) {
        val wantNumView = PuHuiTiNumTextView(remarkContainer.context)
        wantNumView.gravity = Gravity.CENTER_VERTICAL
        wantNumView.height = DisplayUtil.dpToPxInt(19f)
        wantNumView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_middle1),
        )
        wantNumView.setTextColor(color)
        wantNumView.maxLines = 1
        wantNumView.ellipsize = TextUtils.TruncateAt.END
        val wantTv = TextView(remarkContainer.context)
        wantTv.gravity = Gravity.CENTER_VERTICAL
        wantTv.height = DisplayUtil.dpToPxInt(17f)
        wantTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ThemeAttrUtils.resolveDimension(container.context, R.attr.font_size_small3),
        )
        wantTv.setTextColor(color)
        wantTv.maxLines = 1
        wantTv.ellipsize = TextUtils.TruncateAt.END
        wantTv.text = "想看"
        var wantNumStr = formatCount(wantCount)
        // For 12345, formatCount returns "1.2万", so the number shows "1.2" and the label becomes
        // "万想看".
        if (wantNumStr.contains("万")) {
            wantNumStr = wantNumStr.replace("万", "")
            wantTv.text = "万想看"
        }
        wantTv.setPadding(DisplayUtil.dpToPxInt(1f), 0, 0, 0)
        wantNumView.text = wantNumStr
        remarkContainer.addView(wantNumView)
        remarkContainer.addView(wantTv)
    }

    /**
     * Above 10000, shows the count in units of 10000 with one decimal, rounding half up on the
     * hundreds digit. For example, 12345 gives "1.2万", 10001 gives "1.0万", and 19960 rounds the
     * decimal to 10 and carries to "2.0万".
     */
    protected fun formatCount(count: Int): String {
        // Exactly 10000 and anything smaller, including negatives, is printed as plain digits.
        if (count > 10000) {
            val sb = StringBuilder()
            var wan = count / 10000
            val qian = count % 10000
            var q =  qian / 1000;
            val ge = qian % 1000 / 100;
            if (ge >= 5) {
                q = q + 1
            }
            if (q == 10) {
                wan = wan + 1
                q = 0
            }
            sb.append(wan).append(".").append(q).append("万")
            return sb.toString()
        } else {
            return count.toString()
        }
    }

    private fun setTypeface(view: TextView) {
        try {
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(view.getContext(), R.font.rubik_medium)
            }
            if (typeface != null) {
                view.setTypeface(typeface)
            }
        } catch (e: java.lang.Exception) {
            Logger.logException(e)
        }
    }
}
