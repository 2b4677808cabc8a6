/*
 * Binds an endlessly repeating list of danmaku items into RecyclerView rows, each holding four
 * bubble layouts (creator, common, notice, mine). onBindViewHolder wraps the position onto the
 * list, parses the item's type through BulletScreenType.fromValue and sends it to a per-type
 * binder; an unknown type hides every bubble. Binders tint backgrounds from the shared startColor
 * and endColor strings, then set avatars and text. The common and mine binders also add a receiver
 * avatar, a joined sender-receiver text and member-level icons. Recycled rows keep earlier state,
 * so binders set visibility on both branches.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.BulletScreenType
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuItemData
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.LayoutFilmItemAdapterDanmakuWallBinding
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

/**
 * 弹幕Adapter
 */
class DanmakuAdapter(
    private val danmakuList: List<DanmakuItemData>,
    private val startColor: String?,
    private val endColor: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row inflates the same layout with all four bubbles; the bubble type is picked only at
     * bind time, so no view types are needed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_film_item_adapter_danmaku_wall, parent, false)
        return DanmuViewHolder(rootView)
    }

    /**
     * A huge count lets the list scroll without end; onBindViewHolder folds each position back
     * onto danmakuList.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE // 无限循环

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DanmuViewHolder
        // Folds the position onto the real list, e.g. size 3 and position 7 give index 1; an empty
        // list makes this modulo throw ArithmeticException.
        val itemData = danmakuList[position % danmakuList.size]

        viewHolder.binding.let {
            bindItemWithType(it, itemData, startColor, endColor)
        }
    }

    private fun bindItemWithType(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        data: DanmakuItemData?,
        startColor: String?,
        endColor: String?
    ) {
        data ?: return
        // For example "CREATOR" picks bindCreator, while an empty or unknown string maps to NULL
        // and falls to the else branch.
        when (BulletScreenType.fromValue(data.type)) {
            BulletScreenType.NORMAL -> bindCommon(binding, data, startColor, endColor)
            BulletScreenType.CREATOR -> bindCreator(binding, data, startColor, endColor)
            BulletScreenType.ANNOUNCEMENT -> bindNotice(binding, data)
            BulletScreenType.MYSELF -> bindMe(binding, data, startColor, endColor)
            else -> setBubbleVisibility(binding, false, false, false, false)
        }
    }

    /**
     * Each binder calls this first, so a recycled row shows only the bubble of its current type.
     */
    private fun setBubbleVisibility(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        showCreator: Boolean,
        showCommon: Boolean,
        showNotice: Boolean,
        showMine: Boolean,
    ) {
        binding.creator.root.isVisible = showCreator
        binding.danmakuCommon.root.isVisible = showCommon
        binding.notice.root.isVisible = showNotice
        binding.danmakuMine.root.isVisible = showMine
    }

    /**
     * Paints the view with a top-to-bottom gradient from startColor to endColor, with the radius
     * converted from 11.5 dp to pixels.
     */
    private fun applyGradientBackground(view: View) {
        ShapeBuilder.create().shape(GradientDrawable.OVAL)
            .cornerRadius(DensityUtil.dp2px(11.5f))
            .gradient(
                GradientDrawable.Orientation.TOP_BOTTOM,
                ResourceUtils.parseColor(startColor),
                ResourceUtils.parseColor(endColor)
            ).into(view)
    }

    private fun setMemberLevelIcon(view: ImageView, unionMemberLevel: Int?) {
        // Levels other than 1 and 10 hide the icon, so a recycled view never keeps an earlier one.
        when (unionMemberLevel) {
            null, 0 -> view.isVisible = false

            1 -> {
                view.isVisible = true
                view.setImageResource(R.drawable.ic_member_level)
            }

            10 -> {
                view.isVisible = true
                view.setImageResource(R.drawable.ic_member_level_black_diamond_icon)
            }

            else -> view.isVisible = false
        }
    }

    /**
     * The binding is created once per holder and reused on every rebind of that row.
     */
    class DanmuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = LayoutFilmItemAdapterDanmakuWallBinding.bind(itemView)
    }

    /**
     * 通用弹幕样式
     */
    private fun bindCommon(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        data: DanmakuItemData,
        startColor: String?,
        endColor: String?
    ) {
        setBubbleVisibility(binding, false, true, false, false)
        binding.danmakuCommon.run {
            danmakuContent.bindNameAndContent(
                nickname = data.sender?.displayName,
                content = data.content
            )
            danmakuAvatar1.setUrl(data.sender?.avatar)
            // Rebuilds the common bubble background as a solid startColor with a 15 dp radius;
            // endColor is not used here.
            ShapeBuilder.create()
                .cornerRadius(DensityUtil.dp2px(15f))
                .solidColor(ResourceUtils.parseColor(startColor)).into(binding.danmakuCommon.root)
            // Alpha 26 of 255 leaves the tint at about 10% opacity; it must come after into(),
            // which installs the background being faded.
            binding.danmakuCommon.root.background.alpha = 26
            // For a PUBLIC receiver the text set above is replaced, e.g. sender "A", receiver "B",
            // content "hi" gives "A🔗B: hi"; otherwise the second avatar is hidden, so a recycled
            // row does not keep it.
            if (data.receiver?.visible == "PUBLIC") {
                binding.danmakuCommon.danmakuAvatar2.isVisible = true
                binding.danmakuCommon.danmakuAvatar2.setUrl(data.receiver?.avatar)
                binding.danmakuCommon.danmakuContent.text =
                    (data.sender?.displayName ?: "") +
                            "🔗" + (data.receiver?.displayName ?: "") + ": " + (data.content ?: "")
            } else {
                binding.danmakuCommon.danmakuAvatar2.isVisible = false
            }
            setMemberLevelIcon(binding.danmakuCommon.danmakuVipFlag1, data.sender?.unionMemberLevel)
            // A null receiver gives a null level, which hides the second icon.
            setMemberLevelIcon(binding.danmakuCommon.danmakuVipFlag2, data.receiver?.unionMemberLevel)
        }
    }

    /**
     * 博主弹幕样式
     */
    @SuppressLint("NewApi")
    private fun bindCreator(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        data: DanmakuItemData,
        startColor: String?,
        endColor: String?
    ) {
        // A background that is not a LayerDrawable with GradientDrawables at layers 0 and 2 throws
        // here; the error is only logged and the row still binds with its existing background.
        try {
            //背景
            val layerDrawable = binding.creator.root.background as LayerDrawable
            //边框
            val bg1 = layerDrawable.getDrawable(0) as GradientDrawable
            // Layer 0, the border, gets the full-opacity start-to-end gradient.
            bg1.colors = intArrayOf(
                ResourceUtils.parseColor(startColor),
                ResourceUtils.parseColor(endColor)
            )
            //背景
            val bg3 = layerDrawable.getDrawable(2) as GradientDrawable
            bg3.colors = intArrayOf(
                ResourceUtils.parseColor(startColor),
                ResourceUtils.parseColor(endColor)
            )
            // Layer 2 takes the same gradient, faded to 26 of 255, about 10%; layer 1 is left as
            // it is.
            bg3.alpha = 26
        } catch (e: Exception) {
            Logger.e("DanmakuAdapter", e.toString())
        }
        setBubbleVisibility(binding, true, false, false, false)
        binding.creator.run {
            danmakuAvatar1.setUrl(data.sender?.avatar)
            danmakuContent.bindNameAndContent(
                nickname = data.sender?.displayName,
                content = data.content
            )
        }
    }

    /**
     * 公告弹幕样式
     */
    private fun bindNotice(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        data: DanmakuItemData
    ) {
        // Notice bubbles get no color tint, receiver avatar or member icons.
        setBubbleVisibility(binding, false, false, true, false)
        binding.notice.run {
            avatar1.setUrl(data.sender?.avatar)
            danmakuContent.bindNameAndContent(
                nickname = data.sender?.displayName,
                content = data.content
            )
        }
    }

    /**
     * 本人弹幕样式
     */
    @SuppressLint("NewApi")
    private fun bindMe(
        binding: LayoutFilmItemAdapterDanmakuWallBinding,
        data: DanmakuItemData,
        startColor: String?,
        endColor: String?
    ) {

        // 设置背景
        val layerDrawable = binding.danmakuMine.root.background as LayerDrawable
        // These casts are not wrapped as in bindCreator, so the mine bubble's background must be a
        // LayerDrawable whose layer 1 is a GradientDrawable.
        val bg = layerDrawable.getDrawable(1) as GradientDrawable
        //设置渐变背景
        bg.colors = intArrayOf(
            ResourceUtils.parseColor(endColor),
            ResourceUtils.parseColor(startColor)
        )
        //设置透明度
        bg.alpha = 179

        setBubbleVisibility(binding, false, false, false, true)
        binding.danmakuMine.run {
            avatar1.setUrl(data.sender?.avatar)
            applyGradientBackground(danmakuAvatar1Bg)
            // The receiver's avatar background is hidden first and shown again only in the PUBLIC
            // branch, so the else branch needs to hide only avatar2.
            danmakuAvatar2Bg.isVisible = false
            danmakuContent.bindNameAndContent(
                nickname = data.sender?.displayName,
                content = data.content
            )
            if (data.receiver?.visible == "PUBLIC") {
                binding.danmakuMine.avatar2.isVisible = true
                binding.danmakuMine.danmakuAvatar2Bg.isVisible = true
                binding.danmakuMine.avatar2.setUrl(data.receiver?.avatar)
                applyGradientBackground(binding.danmakuMine.danmakuAvatar2Bg)
                // This joined text has no space after the colon, e.g. "A🔗B:hi", unlike the ": "
                // used by bindCommon.
                binding.danmakuMine.danmakuContent.text =
                    (data.sender?.displayName ?: "") +
                            "🔗" + (data.receiver?.displayName ?: "") + ":" + (data.content ?: "")
            } else {
                binding.danmakuMine.avatar2.isVisible = false
            }
            setMemberLevelIcon(binding.danmakuMine.danmakuVipFlag1, data.sender?.unionMemberLevel)
            setMemberLevelIcon(binding.danmakuMine.danmakuVipFlag2, data.receiver?.unionMemberLevel)
        }
    }

    /**
     * A null or empty nickname shows the content alone; otherwise a null content becomes "", e.g.
     * ("Tom", null) gives "Tom: ".
     */
    private fun TextView.bindNameAndContent(nickname: String?, content: String?) {
        if (nickname.isNullOrEmpty()) {
            text = content
        } else {
            text = "$nickname: ${content ?: ""}"
        }
    }

}
