/*
 * Shows one comment keyword tag in a flexbox row: a title, a subtitle in brackets and an optional
 * VIP image, and it reports taps to an OnSelectedListener. setCommentTabInfo binds a TabInfo and
 * picks the background from its type. After that, setKeyWordSelected and setKeyWordUnselected
 * restyle the tag, and both do nothing until a TabInfo is bound. Taps on the view or its container
 * reach onClick, which passes the stored TabInfo and the index from setIndex to the listener.
 * Every accessor and method first asks InstrumentAPI whether the surgeon hook supports its
 * dispatch key, and if so hands the call to the hook instead of running its own body.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.integration.oscar.model.TabShowComment
import unnamed.BuilderUtils
import unnamed.ResourceUtils
import unnamed.ViewHelper
import unnamed.getHighlightTextColor
import unnamed.getOscarTagSelectedBackground
import unnamed.getTagBackground
import unnamed.getTagWhiteBackground

class CommentKeyWordTextView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * These public properties read and write the underscored backing fields. Assigning title,
     * subTitle, image or container replaces the view that later binding and selection calls style.
     */
    var container: View
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                return surgeon!!.`surgeon$dispatch`("5", arrayOf(this)) as View
            }
            return _container
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf(this, value))
                return
            }
            _container = value
        }
    var image: ImageView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "11")) {
                return surgeon!!.`surgeon$dispatch`("11", arrayOf(this)) as ImageView
            }
            return _image
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf(this, value))
                return
            }
            _image = value
        }
    var onSelectedListener: OnSelectedListener?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                return surgeon!!.`surgeon$dispatch`("3", arrayOf(this)) as OnSelectedListener?
            }
            return _onSelectedListener
        }
        set(onSelectListener) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon!!.`surgeon$dispatch`("4", arrayOf(this, onSelectListener))
                return
            }
            _onSelectedListener = onSelectListener
        }
    var subTitle: TextView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "9")) {
                return surgeon!!.`surgeon$dispatch`("9", arrayOf(this)) as TextView
            }
            return _subTitle
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf(this, value))
                return
            }
            _subTitle = value
        }
    /**
     * Assigning tabInfo only stores the value. Unlike setCommentTabInfo, it changes no text,
     * visibility or background.
     */
    var tabInfo: TabShowComment.TabInfo?
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as TabShowComment.TabInfo?
            }
            return _tabInfo
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, value))
            } else {
                _tabInfo = value
            }
        }
    var title: TextView
        get() {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "7")) {
                return surgeon!!.`surgeon$dispatch`("7", arrayOf(this)) as TextView
            }
            return _title
        }
        set(value) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf(this, value))
                return
            }
            _title = value
        }
    /**
     * This is the position onClick reports to the listener, and only setIndex sets it. The index
     * given to setCommentTabInfo is not stored and only picks the background.
     */
    private var index: Int = 0
    private var _container: View
    private var _image: ImageView
    private var _onSelectedListener: OnSelectedListener? = null
    private var _subTitle: TextView
    private var _tabInfo: TabShowComment.TabInfo? = null
    private var _title: TextView

    /**
     * Receives the tapped view, the bound TabInfo (null if none was bound) and the index from
     * setIndex.
     */
    interface OnSelectedListener {
        fun onSelect(view: View?, tabInfo: TabShowComment.TabInfo?, index: Int)
    }

    init {
        // Calls super directly because this class's own setOnClickListener override ignores its
        // argument, so calling that override would leave the view without a click handler.
        super.setOnClickListener(this)
        LayoutInflater.from(context).inflate(R.layout.oscar_common_tag_v2, this)
        // A flexShrink of 0 keeps the tag at its wrapped width instead of letting the flexbox
        // parent squeeze it when the row is full.
        val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.flexShrink = 0.0f
        setLayoutParams(layoutParams)
        // The inflated layout must contain all four ids, because assigning a missing view to these
        // non-null fields throws during construction.
        _container = findViewById(R.id.comment_tag_container)
        _title = findViewById(R.id.comment_tag_text)
        _subTitle = findViewById(R.id.comment_tag_sub_text)
        _image = findViewById(R.id.comment_tag_image)
    }

    /**
     * Featured tags take their background from getTagBackground using the index passed in here,
     * not the stored index.
     */
    private fun setFeaturedLogoBackground(index: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`("14", arrayOf(this, index))
            return
        }
        _container.setBackgroundResource(getTagBackground(index))
    }

    override fun onClick(v: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon!!.`surgeon$dispatch`("19", arrayOf(this, v))
            return
        }
        // With no listener set, a tap has no effect.
        if (_onSelectedListener != null) {
            _onSelectedListener!!.onSelect(v, _tabInfo, index)
        }
    }

    fun setCommentTabInfo(tabInfo: TabShowComment.TabInfo?, index: Int = 0) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon!!.`surgeon$dispatch`("13", arrayOf(this, tabInfo, index))
            return
        }
        // A null tabInfo leaves the previous binding and styling in place.
        if (tabInfo == null) return

        // The VIP image is set for every tab, but the next line hides it unless the code is a VIP
        // tab.
        _image.setImageResource(R.drawable.galvemex_vip_tag)
        _image.visibility = if (TabShowComment.TabInfo.isVipTab(tabInfo.code)) VISIBLE else GONE
        // Taps on the inner container also go to onClick, which then passes the container as the
        // view.
        _container.setOnClickListener(this)
        _tabInfo = tabInfo
        // Only type 1 takes the indexed featured background. A null type or any other value, such
        // as type 2, gets the white background.
        if (tabInfo.type != null && tabInfo.type == 1) {
            setFeaturedLogoBackground(index)
        } else {
            this._container.setBackgroundResource(getTagWhiteBackground())
        }
        // An empty or null title hides the whole tag, but the subtitle is still bound below.
        visibility = if (tabInfo.title == null || tabInfo.title!!.isEmpty()) GONE else VISIBLE
        ViewHelper.bindText(_title, tabInfo.title)
        if (tabInfo.subTitle == null || tabInfo.subTitle!!.isEmpty()) {
            _subTitle.visibility = GONE
        } else {
            _subTitle.visibility = VISIBLE
            // Wraps the subtitle in brackets, so a subTitle of "5" is shown as "(5)".
            _subTitle.text = BuilderUtils.newBuilderFromChar('(').append(tabInfo.subTitle).append(')').toString()
        }
    }

    fun setIndex(index: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`("20", arrayOf(this, index))
            return
        }
        this.index = index
    }

    fun setKeyWordSelected(index: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`("15", arrayOf(this, index))
            return
        }
        if (_tabInfo == null) return

        // The selected style uses the highlight colour for both texts and the selected background
        // for every tag type, which replaces any featured background.
        _title.setTextColor(getHighlightTextColor())
        _subTitle.setTextColor(getHighlightTextColor())
        if (TabShowComment.TabInfo.isVipTab(_tabInfo!!.code)) {
            _image.setImageResource(R.drawable.galvemex_vip_tag)
        }
        _container.setBackgroundResource(getOscarTagSelectedBackground())
    }

    fun setKeyWordUnselected(index: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon!!.`surgeon$dispatch`("16", arrayOf(this, index))
            return
        }
        if (_tabInfo == null) return

        if (TabShowComment.TabInfo.isVipTab(_tabInfo!!.code)) {
            _image.setImageResource(R.drawable.galvemex_vip_tag_unselected)
        }
        // Restores fixed unselected colours for the title and the subtitle.
        _title.setTextColor(ResourceUtils.parseColor("#2e333e"))
        _subTitle.setTextColor(ResourceUtils.parseColor("#9999aa"))
        // Uses the same type check as setCommentTabInfo, so a featured tag goes back to an indexed
        // background, chosen by the index given here.
        if (_tabInfo!!.type == null || _tabInfo!!.type != 1) {
            _container.setBackgroundResource(getTagWhiteBackground())
        } else {
            setFeaturedLogoBackground(index)
        }
    }

    fun setOnSelectListener(onSelectListener: OnSelectedListener?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon!!.`surgeon$dispatch`("18", arrayOf(this, onSelectListener))
            return
        }
        // Has the same effect as assigning onSelectedListener, but uses its own dispatch key.
        _onSelectedListener = onSelectListener
    }

    // Clicks are handled by this view itself; listeners set from outside are ignored.
    @Deprecated(message = "")
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // Use setOnSelectListener to react to taps on this tag.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon!!.`surgeon$dispatch`("17", arrayOf(this, onClickListener))
            return
        }
    }
}
