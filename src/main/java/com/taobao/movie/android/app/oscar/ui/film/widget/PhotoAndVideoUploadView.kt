/*
 * Shows the chosen comment photos as a horizontal strip that always ends with an add tile, and
 * uploads local photos as soon as their tile is bound. Three lists share state.
 * chooseAndOperatingList drives the adapter, selectPhoto keeps the raw inputs in the same order
 * minus the tile, and upLoadImageList holds items that are uploaded or already remote. These are
 * matched to the display models by url or localPath. Photos leave the strip through the delete
 * icon or through a DeletePhotoEvent, which arrives only while the view is attached.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.uploader.FileUploader
import com.alibaba.pictures.uploader.UploadConfig
import com.alibaba.pictures.uploader.UploadErrorCode
import com.alibaba.pictures.uploader.UploadStatus
import com.taobao.movie.android.app.common.activity.FilmCommentPictureViewActivity
import com.taobao.movie.android.app.oscar.ui.film.decoration.PhotoGridDecoration
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditViewModel
import com.taobao.movie.android.app.oscar.ui.film.model.PhotoAndVideoModel
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ImageItem
import de.greenrobot.event.EventBus
import unnamed.AppEntry
import unnamed.DeletePhotoEvent
import unnamed.ImageUtils
import unnamed.MediaPathUtils
import unnamed.SingleTaskListenerBase
import unnamed.UploadTaskState

class PhotoAndVideoUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        val REQUEST_ALBUM_PICKER = 1
    }

    /**
     * Attached to the add tile only when that tile is bound, so a listener set after binding takes
     * effect on the next rebind.
     */
    var onUploadIconClick: View.OnClickListener? = null

    /**
     * Receives the upLoadImageList reference after each added photo and after each successful
     * upload; while null, those updates are simply skipped.
     */
    var viewModel: FilmCommentEditViewModel? = null

    /**
     * The type-3 placeholder added in init is never removed by removeAllPhoto, and photos are
     * inserted before it, so the add tile stays last.
     */
    var chooseAndOperatingList : ArrayList<PhotoAndVideoModel> = ArrayList()

    // 选择的图片列表(包括本地和网络)
    var selectPhoto: ArrayList<Any> = ArrayList()

    /**
     * Entries are matched to display models by either url or localPath, and uploadAllSuccess
     * compares only its size with selectPhoto.
     */
    var upLoadImageList : ArrayList<ImageItem> = ArrayList()

    // 正在上传中的本地图片
    private val uploadingAlbums = HashSet<PictureAlbum>()

    var recycleView: RecyclerView
    var adapter : PhotoAndVideoAdapter
    init {
        var inflate = View.inflate(context,R.layout.photo_and_video_upload_view,this)
        // With this as the root, inflate attaches the layout and returns the root, so the lookup
        // searches the inflated layout.
        recycleView = inflate.findViewById<RecyclerView>(R.id.rv_photo_and_video_recycle)
        //占位Model保证 upview始终是在最后一个
        chooseAndOperatingList.add(
            PhotoAndVideoModel().apply {
                // 3: 上传按钮
                type = 3
            })
        // The adapter keeps the same ArrayList instance, so changes to chooseAndOperatingList
        // appear after a notify call.
        adapter = PhotoAndVideoAdapter(chooseAndOperatingList)
        recycleView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        recycleView.adapter = adapter
        recycleView.addItemDecoration(PhotoGridDecoration())
    }

    // 移除指定照片
    private fun removePhoto(model: PhotoAndVideoModel?) {
        if (null == model) return

        // The index is read before removal because selectPhoto is kept in step with the display
        // list; in [A, B, add tile], deleting B gives 1, so selectPhoto[1] is dropped.
        val currentIndex = chooseAndOperatingList.indexOf(model)
        if (currentIndex == -1) return

        chooseAndOperatingList.remove(model)
        selectPhoto.removeAt(currentIndex)
        adapter.notifyItemRemoved(currentIndex)
        // Only the first upload item whose localPath (local upload) or url (remote photo) equals
        // the model url is removed.
        val it = upLoadImageList.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.localPath == model.url || item.url == model.url) {
                it.remove()
                break
            }
        }
    }

    // 移除所有照片
    private fun removeAllPhoto() {
        // Nothing is notified here; the caller must refresh the adapter afterwards, as
        // onEventMainThread does.
        selectPhoto.clear()
        upLoadImageList.clear()
        val it = chooseAndOperatingList.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.type != 3) {
                it.remove()
            }
        }
    }

    // 添加照片
    fun addPhoto(list: List<Any>?){
        if (null == list) return
        // Every element adds one selectPhoto entry and one type-1 model; an element of any other
        // type gets no url and no upload item.
        list.forEach { pic ->
            selectPhoto.add(pic)
            val model = PhotoAndVideoModel()
            // 1: 照片
            model.type = 1
            if (pic is PictureAlbum) {
                if (pic._data.startsWith("file://")) {
                    model.url = pic._data
                } else {
                    model.url = StringBuilder("file://").append(pic._data).toString()
                }
                model.pictureAlbum = pic
                var lastOperation: ImageItem? = null
                // The last matching upload is copied, so a re-added photo already counts as
                // uploaded and upLoad skips it.
                upLoadImageList.forEach {
                    if (model.url == it.localPath) {
                        lastOperation = it
                    }
                }
                lastOperation?.let { item ->
                    upLoadImageList.add(ImageItem().apply {
                        this.url = item.url
                        this.originType = item.originType
                        this.sourceType = item.sourceType
                        this.localPath = item.localPath
                        this.height = item.height
                        this.width = item.width
                    })
                }
            } else if (pic is String) {
                model.url = pic
                upLoadImageList.add(ImageItem().apply {
                    this.url = pic
                    // A remote string counts as already uploaded; localPath repeats the url so
                    // matching by either field finds it.
                    this.originType = "POSTER"
                    this.sourceType = "TFS"
                    this.localPath = pic
                })
            } else if (pic is ImageItem) {
                model.url = pic.url
                upLoadImageList.add(pic)
            }
            // Inserting at size - 1 places the photo just before the add tile.
            chooseAndOperatingList.add(chooseAndOperatingList.size - 1,model)
            adapter.notifyDataSetChanged()
            viewModel?.imageList = upLoadImageList
        }
    }

    // 添加照片(仅当列表中只有上传按钮时)
    fun addPhotoForObserve(photoList: List<ImageItem>){
        // More than one item means at least one photo besides the add tile, so an observed list
        // fills the strip only while it is empty.
        if (adapter.itemCount > 1) {
            return
        }
        addPhoto(photoList)
    }

    fun hasSelectPhoto(): Boolean{
        return adapter.itemCount > 1
    }

    /**
     * Shares the outer lists: type 3 is the add tile, type 1 a photo, and any other type gets an
     * empty view.
     */
    inner class PhotoAndVideoAdapter(private var models: ArrayList<PhotoAndVideoModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                3 -> {
                    UploadImageViewHolder(LayoutInflater.from(context).inflate(R.layout.film_edit_upload_image_layout,viewGroup,false))
                }
                1 -> {
                    PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.film_edit_photo_layout, viewGroup, false),this)
                }
                else -> {
                    // Other types get a bare View that onBindViewHolder never binds.
                    EmptyViewHolder(View(context))
                }
            }
        }

        override fun getItemCount(): Int {
            return models.size
        }

        override fun getItemViewType(position: Int): Int {
            return models[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is PhotoViewHolder -> {
                    holder.bindViewHolder(models[position])
                }
                is UploadImageViewHolder -> {
                    holder.bindViewHolder()
                }
            }
        }

        /**
         * Serves both the photo image and the delete icon, which bindViewHolder tags with their
         * model.
         */
        override fun onClick(v: View?) {
            if (v == null) return
            when (v.id) {
                R.id.photo_image->{
                    // The start index is the tagged model's position in models; selectPhotoList
                    // walks the same list, so the two line up while no earlier model has an empty
                    // url.
                    FilmCommentPictureViewActivity.startActivityFromContext(
                            v.context,
                            (models as Iterable<Any?>).indexOf(v.tag) ,
                            selectPhotoList(),
                            true
                    )
                }
                R.id.delete_icon->{
                    // A tag that is not a model becomes null, which removePhoto ignores.
                    removePhoto(if (v.tag is PhotoAndVideoModel) v.tag as PhotoAndVideoModel else null)
                }
            }
        }
    }

    inner class EmptyViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PhotoViewHolder(var rootView: View, var clickListener: View.OnClickListener) : RecyclerView.ViewHolder(rootView) {

        var photoImage : MoImageView = rootView.findViewById(R.id.photo_image)

        var deleteIcon : ImageView = rootView.findViewById(R.id.delete_icon)

        var maskView : View = rootView.findViewById(R.id.maskView)

        var noticeTxt : TextView = rootView.findViewById(R.id.tv_notice)

        /**
         * Built once per holder, so a recycled holder keeps the same uploader for every item it
         * shows.
         */
        var fileUploader : FileUploader

        init {
            val default_size = 2*1024*1024
            // The size limit comes from the remote config key; the default is 2*1024*1024 =
            // 2097152 bytes.
            val maxSize = AppEntry.getConfig().getInt("config_file_up_load_size",default_size) // 默认两兆
            var uploader = FileUploader.Companion.getInstance("tfmovie")
            var config = UploadConfig()
                config.setTimeout(60)
                config.setWeakNetwork(false)
                config.setImgMaxSizeLimit(maxSize)
                config.setCompressEnabled(true)
            fileUploader = uploader.withConfig(config)
        }

         fun bindViewHolder(model: PhotoAndVideoModel){
            // A case-insensitive "file" prefix marks a local picture that needs upload; anything
            // else is shown as a remote image with no mask.
            if (model.url.startsWith("file", true)) {
                // The config switch picks between loading by url and decoding a bitmap from the
                // file path.
                if (AppEntry.getConfig().isExpected("bitmap_draw_too_large_opt", "on", true)) {
                    photoImage.setUrl(model.url)
                } else {
                    photoImage.setLocalImageBitmap(ImageUtils.loadBitmap(context, Uri.parse(model.url).path))
                }
                // 自动上传
                upLoad(model)
            } else {
                photoImage.setUrl(model.url)
                maskView.setVisibility(View.GONE)
                noticeTxt.setVisibility(View.GONE)
            }
            deleteIcon.setTag(model)
            photoImage.setTag(model)
            deleteIcon.setOnClickListener(clickListener)
            photoImage.setOnClickListener(clickListener)
            // Tapping the mask or the notice retries; upLoad ignores photos that are already
            // uploaded or in flight.
            maskView.setOnClickListener {
                upLoad(model)
            }
            noticeTxt.setOnClickListener {
                upLoad(model)
            }
         }

        /**
         * bindViewHolder calls this on every rebind, such as when scrolling, so photos found in
         * upLoadImageList or uploadingAlbums are skipped to avoid duplicate uploads.
         */
        fun upLoad(model: PhotoAndVideoModel) {
            var isUpload = false
            upLoadImageList.forEach {
                if (model.url == it?.url || model.url == it?.localPath) {
                    isUpload = true
                }
            }
            if (isUpload || uploadingAlbums.contains(model.pictureAlbum)) return
            maskView.setVisibility(View.VISIBLE)
            noticeTxt.setVisibility(View.VISIBLE)
            noticeTxt.setText("上传中")
            val  list = ArrayList<PictureAlbum>()
                list.add(model.pictureAlbum)
            // Marked in flight before the upload starts, so a rebind meanwhile does not start it
            // again; both callbacks clear the mark.
            uploadingAlbums.add(model.pictureAlbum)
             uploadImage(list)
        }

        fun uploadImage(localPictureList: ArrayList<PictureAlbum>) {
            // These file paths are later compared with each task id to match results back to
            // pictures.
            val upImageList = localPictureList.map { it.getFile(context) }
            noticeTxt.setText("上传中")
            fileUploader
                    .setListener(
                            object : SingleTaskListenerBase() {
                                override fun onFailure(errorCode: UploadErrorCode, uploadInfoGroup: List<UploadTaskState>) {
                                    uploadingAlbums.removeAll(localPictureList)
                                    for (uploadTaskState in uploadInfoGroup) {
                                        // Code "300" shows the too-large message and any other
                                        // code shows retry; with several states, the last one's
                                        // text stays.
                                        if (uploadTaskState.error?.code == "300") {
                                            noticeTxt.setText("图片过大换张试试")
                                        } else {
                                            noticeTxt.setText("上传失败点击重试")
                                        }
                                    }
                                }

                                override fun onAllSuccess(uploadInfoGroup: List<UploadTaskState>) {
                                    uploadingAlbums.removeAll(localPictureList)
                                    // A success with no task states is shown as a failure.
                                    if (uploadInfoGroup.isEmpty()) {
                                        noticeTxt.setText("上传失败点击重试")
                                        return
                                    }
                                    for (shot in localPictureList) {
                                        for (uploadTaskState in uploadInfoGroup) {
                                            // Any state that is not SUCCESS ends the callback, so
                                            // viewModel is not updated in that call.
                                            if (uploadTaskState.status != UploadStatus.SUCCESS) {
                                                return
                                            } else {
                                                // A result is recorded only when the task id equals
                                                // the picture's file path and a result object is
                                                // present.
                                                if (TextUtils.equals(shot.getFile(context), uploadTaskState.id) && uploadTaskState.result != null) {
                                                    upLoadImageList.add(ImageItem().apply {
                                                        var option = BitmapFactory.Options()
                                                            // inJustDecodeBounds reads only the size of the file
                                                            // named by message, without loading pixels; if
                                                            // decoding fails, Android sets the sizes to -1.
                                                            option.inJustDecodeBounds = true
                                                        BitmapFactory.decodeFile(uploadTaskState.message, option)
                                                        this.height = option.outHeight
                                                        this.width = option.outWidth
                                                        this.url = uploadTaskState.result?.fileUrl
                                                        this.originType = "UGC"
                                                        // localPath is normalised exactly as in addPhoto, so
                                                        // later lookups by model url find this item.
                                                        if (shot._data.startsWith("file://")) {
                                                        this.localPath = shot._data
                                                    } else {
                                                        this.localPath = StringBuilder("file://").append(shot._data).toString()
                                                    }
                                                        // sort is the position in the uploaded batch; upLoad
                                                        // always sends a one-item list, so it is 0.
                                                        this.sort = localPictureList.indexOf(shot)
                                                    })
                                                    noticeTxt.setVisibility(View.GONE)
                                                    maskView.setVisibility(View.GONE)
                                                }
                                            }
                                        }
                                    }
                                    // viewModel is updated only when at least one upload item
                                    // exists.
                                    if (upLoadImageList.isNotEmpty())
                                        viewModel?.imageList = upLoadImageList
                                }
                            }
                    )
            fileUploader.upload(upImageList,null)
        }
    }

    inner class UploadImageViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bindViewHolder(){
            // Without a listener at bind time the add tile gets no click handler.
            onUploadIconClick?.apply {
                rootView.setOnClickListener(this)
            }
        }
    }

    // 获取添加的照片
    fun selectPhotoList(): ArrayList<String> {
        // Returns urls in display order; models with a null or empty url are left out.
        val list = ArrayList<String>()
        chooseAndOperatingList.forEach {
            if(!it.url.isNullOrEmpty()) {
                list.add(it.url)
            }
        }
        return list
    }

    // 获取已选择照片数量
    fun photoCount(): Int {
        // Subtracts the add tile, so [A, B, add tile] gives 2.
        return if (chooseAndOperatingList.isNotEmpty()) {
            chooseAndOperatingList.size - 1
        } else {
            0
        }
    }

    // 是否图片都上传完毕
    fun uploadAllSuccess(): Boolean {
        // Compares counts only; with three selected and two uploaded this is false.
        return (upLoadImageList.size == selectPhoto.size)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means delete events are only received
        // while the view is on screen.
        EventBus.getDefault().register(this)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Keeps only the photos whose path is in event.paths, comparing each path after
     * MediaPathUtils.getPath with model and upload urls; null paths leave everything unchanged.
     */
    fun onEventMainThread(event: DeletePhotoEvent) {
        if (chooseAndOperatingList.isEmpty()) return
        val paths = event.paths
        if (paths != null) {
             val list = ArrayList<PhotoAndVideoModel>()
             val listUpLoad = ArrayList<ImageItem>()
            paths.forEach { path->
                chooseAndOperatingList.forEach {
                    if (MediaPathUtils.getPath(path) == it.url) {
                        list.add(it)
                    }
                }
                upLoadImageList.forEach {
                    if (MediaPathUtils.getPath(path) == it.url || MediaPathUtils.getPath(path) == it.localPath) {
                        listUpLoad.add(it)
                    }
                }
            }
            // The lists are cleared down to the add tile and refilled; the kept models go in at
            // index 0, so the add tile stays last, and selectPhoto is replaced by the raw paths.
            removeAllPhoto()
            upLoadImageList.addAll(listUpLoad)
            chooseAndOperatingList.addAll(0,list)
            adapter.notifyDataSetChanged()
            selectPhoto.clear()
            selectPhoto.addAll(paths)
        }
    }
}
