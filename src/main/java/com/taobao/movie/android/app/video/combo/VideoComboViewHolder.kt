/*
 * Binds one video card in a recycler list: a muted inline player, a title, the author's avatar and
 * name, and a like button with a Lottie heart and a count. onInit fetches the ChangeFavorViewModel
 * and wires the like click, and onBindItem builds one MuteYoukuViewController per holder on first
 * use, sizes it to 16:9, fills the texts and submits exposure tracking. A like click passes
 * through changeFavor and the companion helpers to viewModel.like. Its success callback flips
 * favored and favorCount on the bound FeedDataModel, then refreshFavor and showAddedFavorAnimation
 * redraw the count and heart. Every method and property accessor first checks $surgeonFlag with
 * its own key; when a handler is supported it forwards the call and skips its own body.
 */
package com.taobao.movie.android.app.video.combo

import unnamed.ToastHelper2

class VideoComboViewHolder(itemView: android.view.View) : com.taobao.movie.android.arch.recyclerview.BaseViewHolder(itemView) {
    /**
     * Assigned only in onInit. Reading it earlier throws UninitializedPropertyAccessException, so
     * onInit must run before any like click reaches dispatchChangeFavor.
     */
    private lateinit var viewModel: com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
    private val _videoLayout: android.widget.FrameLayout
    /**
     * Starts null and is created on the first onBindItem, then kept for the holder's lifetime so
     * later binds reuse the same player instead of rebuilding it.
     */
    private var _mMuteYoukuViewController: com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController?
    private val _tvTitle: android.widget.TextView
    private val _ivMedia: com.alibaba.pictures.moimage.MoImageView
    private val _tvMediaName: android.widget.TextView
    private val _praiseLayout: android.widget.LinearLayout
    private val _praiseView: com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
    private val _tvPraiseCount: android.widget.TextView
    /**
     * Looks up each child view once per holder, so every id below must exist in the inflated item
     * layout.
     */
    init {
        _mMuteYoukuViewController = null
        _videoLayout = itemView.findViewById<android.widget.FrameLayout>(
            com.taobao.movie.android.home.R.id.fl_video_container,
        )
        _tvTitle = itemView.findViewById<android.widget.TextView>(com.taobao.movie.android.home.R.id.tv_title)
        _ivMedia = itemView.findViewById<com.alibaba.pictures.moimage.MoImageView>(
            com.taobao.movie.android.home.R.id.iv_media_icon,
        )
        _tvMediaName = itemView.findViewById<android.widget.TextView>(
            com.taobao.movie.android.home.R.id.tv_media_name,
        )
        _praiseLayout = itemView.findViewById<android.widget.LinearLayout>(
            com.taobao.movie.android.home.R.id.ll_praise_layout,
        )
        _praiseView = itemView.findViewById<com.taobao.movie.android.commonui.widget.SafeLottieAnimationView>(
            com.taobao.movie.android.home.R.id.lottie_praise,
        )
        _tvPraiseCount = itemView.findViewById<android.widget.TextView>(
            com.taobao.movie.android.home.R.id.tv_praise_count,
        )
    }

    /**
     * This accessor and the six after it return the view cached in init unless a handler is
     * supported for their keys "1" to "7".
     */
    val videoLayout: android.widget.FrameLayout get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "1")) {
            return superD!!.`surgeon$dispatch`("1", arrayOf(this)) as android.widget.FrameLayout
        }
        
        return _videoLayout
    }
    val tvTitle: android.widget.TextView get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "2")) {
            return superD!!.`surgeon$dispatch`("2", arrayOf(this)) as android.widget.TextView
        }
        
        return _tvTitle
    }
    val ivMedia: com.alibaba.pictures.moimage.MoImageView get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "3")) {
            return superD!!.`surgeon$dispatch`("3", arrayOf(this)) as com.alibaba.pictures.moimage.MoImageView
        }
        
        return _ivMedia
    }
    val tvMediaName: android.widget.TextView get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "4")) {
            return superD!!.`surgeon$dispatch`("4", arrayOf(this)) as android.widget.TextView
        }
        
        return _tvMediaName
    }
    val praiseLayout: android.widget.LinearLayout get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "5")) {
            return superD!!.`surgeon$dispatch`("5", arrayOf(this)) as android.widget.LinearLayout
        }
        
        return _praiseLayout
    }
    val praiseView: com.taobao.movie.android.commonui.widget.SafeLottieAnimationView get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "6")) {
            return superD!!.`surgeon$dispatch`("6", arrayOf(this)) as com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
        }
        
        return _praiseView
    }
    val tvPraiseCount: android.widget.TextView get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "7")) {
            return superD!!.`surgeon$dispatch`("7", arrayOf(this)) as android.widget.TextView
        }
        
        return _tvPraiseCount
    }
    /**
     * The getter is dispatched under key "8" and the setter under key "9". Otherwise both read or
     * write the backing field directly.
     */
    var mMuteYoukuViewController: com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController? get() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "8")) {
            return superD!!.`surgeon$dispatch`("8", arrayOf(this)) as com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController?
        }
        
        return _mMuteYoukuViewController
    }
    set(p0) {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "9")) {
            superD!!.`surgeon$dispatch`("9", arrayOf(this, p0))
            return
        }
        
        _mMuteYoukuViewController = p0
    }
    override fun onInit() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "10")) {
            superD!!.`surgeon$dispatch`("10", arrayOf(this))
            return
        }
        
        super.onInit()
        // viewModelProvider comes from BaseViewHolder; the model obtained here is the one whose
        // like() call dispatchChangeFavor uses.
        viewModel = viewModelProvider.get(com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel::class.java)
        // Loaded once here. refreshFavor and showAddedFavorAnimation later only move or replay
        // this animation's progress.
        _praiseView.setAnimation("community_discussion_favor.json")
        // The click goes through the companion so the hook keys "16", "15" and "19" each get a
        // chance to take over in turn.
        _praiseLayout.setOnClickListener { dispatchPraiseClick(this, it) }
    }

    fun updateVideoLayoutParams() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "11")) {
            superD!!.`surgeon$dispatch`("11", arrayOf(this))
            return
        }
        
        // 16:9 video area spanning the screen width minus the side margins
        var width = unnamed.DensityUtil4.getScreenWidth() - unnamed.DensityUtil4.dp2px(30f)
        // Integer division truncates. For example, a 1080 px screen with dp2px(30f) = 90 gives
        // width 990 and height 990 * 9 / 16 = 556.
        var height = (width * 9) / 16
        var layoutParams = android.widget.FrameLayout.LayoutParams(width, height)
        // Does nothing before a controller exists. onBindItem creates the controller first and
        // only then calls this method.
        _mMuteYoukuViewController?.let { it ->
            it.getVideoView()?.setLayoutParams(layoutParams)
        }
    }

    override fun onBindItem(position: Int, item: com.taobao.movie.android.arch.recyclerview.RecyclerItem) {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "12")) {
            superD!!.`surgeon$dispatch`("12", arrayOf(this, position, item))
            return
        }
        
        // Precondition: the item's tag must be a VideoComboListManager, or the cast throws. The
        // same manager is handed to the player and supplies its play report listener.
        var videoCardManager = item.tag as com.taobao.movie.android.app.video.videoplaymanager.VideoComboListManager
        
        if (_mMuteYoukuViewController == null) {
            // The item view's context must be an Activity, or this cast throws before the player
            // is created.
            _mMuteYoukuViewController = com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController(
                itemView.context as android.app.Activity,
                21,
                videoCardManager,
            ).let {
                it.setPlayReportListener(videoCardManager.getPlayReportListener())
                // Forwards the player's mobile-resolution event to the item view's own click
                // listener via callOnClick, under hook key "17".
                it.setMobileResolutionListener {
                    val listenerSurgeon = `$surgeonFlag`
                    
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(listenerSurgeon, "17")) {
                        listenerSurgeon!!.`surgeon$dispatch`("17", arrayOf(this@VideoComboViewHolder))
                        return@setMobileResolutionListener
                    }
                    
                    this@VideoComboViewHolder.itemView.callOnClick()
                }
                // Hook key "18". If onItemClickListener is null, tapping the middle play or pause
                // control reports nothing.
                it.setMiddlePlayPauseListener {
                    val listenerSurgeon = `$surgeonFlag`
                    
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(listenerSurgeon, "18")) {
                        listenerSurgeon!!.`surgeon$dispatch`("18", arrayOf(this@VideoComboViewHolder))
                        return@setMiddlePlayPauseListener
                    }
                    
                    onItemClickListener?.onItemClick(this@VideoComboViewHolder.itemView, this@VideoComboViewHolder.getLayoutPosition())
                }
                it
            }
            // The container is cleared first so that the player's video view, added at index 0, is
            // its only child.
            _videoLayout.removeAllViews()
            _videoLayout.addView(_mMuteYoukuViewController?.getVideoView(), 0)
        }
        
        updateVideoLayoutParams()
        // Precondition: the item data must be a FeedDataModel. The same object is read by
        // refreshFavor and mutated by a successful like.
        var data = item.getData() as com.taobao.movie.android.integration.oscar.model.FeedDataModel
        
        _tvTitle.text = data.title
        // Rebinds the reused player to this item's converted video model on every bind.
        _mMuteYoukuViewController?.bindData(data.convertToVideoMode())
        // A media block with an empty avatar clears the image, and an empty author hides the name,
        // so a recycled view keeps nothing from its previous item.
        data.media?.let { it ->
            if (android.text.TextUtils.isEmpty(data.media.avatar as CharSequence?)) {
                _ivMedia.setUrl(null)
            } else {
                _ivMedia.setUrl(data.media.avatar)
            }
            if (android.text.TextUtils.isEmpty(data.media.author as CharSequence?)) {
                _tvMediaName.setVisibility(android.view.View.GONE)
            } else {
                _tvMediaName.text = data.media.author
                _tvMediaName.setVisibility(android.view.View.VISIBLE)
            }
            postClick(_ivMedia)
            postClick(_tvMediaName)
            var mediaExposure = unnamed.TrackingBuilder()
            
            // The index is shifted down by one. For position 3 the spm becomes
            // "videocard_2.media", and the card exposure below becomes "videocard.ditem_2".
            mediaExposure.setSpm(unnamed.StringBuilderUtil2.createBuilder("videocard_").append(position - 1).append(".media").toString())
            mediaExposure.setView(_ivMedia)
            mediaExposure.setPageType(item.id + data.media.id)
            mediaExposure.setPageName("FastVideoCardMediaExpose")
            mediaExposure.addParam { Pair("video_id", data.innerId) }
            mediaExposure.addParam { Pair("index", position.toString()) }
            mediaExposure.addParam { Pair("media_id", data.media.id.toString()) }
            mediaExposure.submit()
        } ?: kotlin.run {
            _ivMedia.setUrl(null)
            _tvMediaName.setVisibility(android.view.View.GONE)
        }
        // true snaps the heart straight to its favored or unfavored frame without animating, which
        // suits a fresh bind.
        refreshFavor(true)
        var exposure = unnamed.TrackingBuilder()
        
        exposure.setSpm(unnamed.StringBuilderUtil2.createBuilder("videocard.ditem_").append(position - 1).toString())
        // The card exposure is tied to the whole item view, while the media exposure above is tied
        // to the avatar only.
        exposure.setView(itemView)
        exposure.setPageType(item.id)
        exposure.setPageName("FastVideoCardExpose")
        exposure.addParam { Pair("video_id", data.innerId) }
        exposure.addParam { Pair("index", position.toString()) }
        exposure.submit()
    }

    /**
     * Reads the holder's current item data and does nothing if the item or its FeedDataModel is
     * null. With isInit it first stops any running heart animation and sets progress to 1 for
     * favored or 0 otherwise.
     */
    fun refreshFavor(isInit: Boolean) {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "14")) {
            superD!!.`surgeon$dispatch`("14", arrayOf(this, isInit))
            return
        }
        
        var item = getItemData()
        
        if (item != null) {
            var data = item.getData() as com.taobao.movie.android.integration.oscar.model.FeedDataModel?
            
            if (data != null) {
                if (isInit) {
                    _praiseView.cancelAnimation()
                    if (data.getFavorState()) {
                        _praiseView.setProgress(1f)
                    } else {
                        _praiseView.setProgress(0f)
                    }
                }
                
                // Counts above zero are formatted by CountFormatter. Zero or a negative count
                // shows the fixed placeholder text instead.
                if (data.getFavorCount() > 0) {
                    _tvPraiseCount.text = unnamed.CountFormatter.formatPriceLabel(data.getFavorCount())
                } else {
                    _tvPraiseCount.text = "抢首赞"
                }
            }
        }
    }

    /**
     * Called after a successful toggle. It always resets the heart to frame 0, then plays it only
     * when data.favored is now true. An unlike therefore leaves the empty heart showing.
     */
    fun showAddedFavorAnimation() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "13")) {
            superD!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        
        var item = getItemData()
        
        if (item != null) {
            var data = item.getData() as com.taobao.movie.android.integration.oscar.model.FeedDataModel?
            
            if (data != null) {
                var oldLottieAnimation = _praiseView
                
                oldLottieAnimation.cancelAnimation()
                oldLottieAnimation.setProgress(0f)
                // BooleanUtil.isTrue is given data.favored, the same field that
                // dispatchChangeFavor has just flipped.
                if (unnamed.BooleanUtil.isTrue(data.favored)) {
                    oldLottieAnimation.playAnimation()
                }
            }
        }
    }

    /**
     * The toggle itself is wrapped in LoginHelper.doAfterLogin, so dispatchChangeFavor runs
     * through that helper rather than directly from the click.
     */
    private fun changeFavor() {
        val superD = `$surgeonFlag`
        
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "15")) {
            superD!!.`surgeon$dispatch`("15", arrayOf(this))
            return
        }
        
        com.taobao.movie.android.common.login.LoginHelper.doAfterLogin { dispatchChangeFavor(this) }
    }

    companion object {
        // Hot-patch hook: when set, calls are dispatched to the patch instead
        @Transient
        private var `$surgeonFlag`: com.alibaba.surgeon.bridge.ISurgeon? = null
        
        /**
         * Target of the praise layout's click listener set in onInit, under hook key "16".
         */
        private fun dispatchPraiseClick(holder: VideoComboViewHolder, view: android.view.View) {
            val superD = `$surgeonFlag`
            
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "16")) {
                superD!!.`surgeon$dispatch`("16", arrayOf(holder, view))
                return
            }
            
            holder.changeFavor()
        }

        /**
         * Sends the like request and logs the click. Nothing happens if the holder has no item
         * data or the data is not a FeedDataModel.
         */
        private fun dispatchChangeFavor(holder: VideoComboViewHolder) {
            val superD = `$surgeonFlag`
            
            if (com.alibaba.surgeon.instrument.InstrumentAPI.support(superD, "19")) {
                superD!!.`surgeon$dispatch`("19", arrayOf(holder))
                return
            }
            
            var item = holder.getItemData()
            
            if (item != null) {
                val data = item.getData() as com.taobao.movie.android.integration.oscar.model.FeedDataModel?
                
                if (data != null) {
                    // The last argument is the state before toggling: 1 if already favored, 0
                    // otherwise. favorType falls back to 2 when null.
                    holder.viewModel.like(data.innerId, data.favorType?.toInt() ?: 2, data.getShowId(), if (data.favored) 1 else 0).doOnKTSuccess {
                        // A false result shows the system-failure toast and leaves favored and
                        // favorCount unchanged.
                        if (!it) {
                            holder.resources?.let {
                                it.getString(com.taobao.movie.android.home.R.string.error_system_failure)?.let {
                                    ToastHelper2.showToast(0, it, false)
                                }
                            }
                            return@doOnKTSuccess
                        }
                        // The model is updated first, so the new state survives even if the holder
                        // has been recycled meanwhile.
                        if (data.favored) {
                            data.favored = false
                            data.favorCount--
                        } else {
                            data.favored = true
                            data.favorCount++
                        }
                        // A recycled holder may now show another item, so its views are left alone
                        // and only the model change is kept.
                        if (holder.isRecycled()) {
                            return@doOnKTSuccess
                        }
                        holder.refreshFavor(false)
                        holder.showAddedFavorAnimation()
                    }.doOnKTFail {
                        var msg: String? = null
                        // bizReturnCode 280001 leaves msg null, so no toast is shown. resultCode 2
                        // maps to the network-error string. Any other failure uses the server's
                        // errorMessage, falling back to the system-failure string.
                        if (it.bizReturnCode != 280001) {
                            if (it.resultCode == 2) {
                                msg = holder.resources?.getString(com.taobao.movie.android.home.R.string.statemanager_network_error)
                            } else {
                                msg = it.errorMessage ?: holder.resources?.getString(com.taobao.movie.android.home.R.string.error_system_failure)
                            }
                        }
                        // msg is also null when errorMessage is null and the resources lookup
                        // yields nothing.
                        if (msg == null) {
                            return@doOnKTFail
                        }
                        ToastHelper2.showToast(0, msg, false)
                    }
                    
                    val tracking = unnamed.ClickTrackBuilder()
                    
                    // Uses the adapter position shifted down by one, like the exposure spm values.
                    // For adapter position 5 the spm is "videocard_4.like".
                    tracking.setSpm(unnamed.StringBuilderUtil2.createBuilder("videocard_").append(holder.getAdapterPosition() - 1).append(".like").toString())
                    tracking.setEventId("FavorBtnClick")
                    tracking.addParam { Pair("video_id", data.innerId) }
                    tracking.addParam { Pair("index", holder.getAdapterPosition().toString()) }
                    // status reads data.favored at the moment this line runs: it is 1 when the
                    // item is not favored and 0 when it is.
                    tracking.addParam { Pair("status", (if (!data.favored) 1 else 0).toString()) }
                    tracking.send()
                }
            }
        }
    }
}
