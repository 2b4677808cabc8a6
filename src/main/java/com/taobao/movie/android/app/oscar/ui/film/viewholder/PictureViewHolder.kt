/*
 * Binds one cell of a photo picker and keeps its numbered check box and limit mask in step with
 * the shared selectPicture list in FilmEditPictureSelectViewModel. Either bind method stores the
 * photo, a path string or a PictureAlbum, as a view tag and registers a fresh observer, so each
 * change to the list re-renders every bound cell. Tapping the check zone adds or removes that same
 * tag object and writes the list back to notify the observers. Selected plus already-added
 * pictures are capped at nine.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.FilmEditPictureSelectViewModel
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import unnamed.DensityUtil
import unnamed.ResourceUtils

class PictureViewHolder(
    rootView: View,
    filmEditPictureSelectViewModel: FilmEditPictureSelectViewModel?
) : RecyclerView.ViewHolder(rootView), View.OnClickListener {

    var rootView: View
    var filmEditPictureSelectViewModel: FilmEditPictureSelectViewModel? = null
    var pictureImage: MoImageView
    var checkBox: TextView
    var checkZone: FrameLayout
    var maskView: View
    var currentUrl: String? = null
    /**
     * Observer for the photo currently bound, kept so that a rebind can detach it before
     * registering a new one.
     */
    private var selectObserver: Observer<Any?>? = null

    init {
        this.rootView = rootView
        this.filmEditPictureSelectViewModel = filmEditPictureSelectViewModel
        pictureImage = this.rootView.findViewById(R.id.ca_bg)
        checkBox = this.rootView.findViewById(R.id.ca_checkbox)
        checkZone = this.rootView.findViewById(R.id.check_zone)
        maskView = this.rootView.findViewById(R.id.mask_view)

        // Each cell is a third of the screen width tall, e.g. 360 px on a 1080 px wide screen.
        this.rootView.layoutParams.height = DensityUtil.getScreenWidth() / 3
    }

    fun bindViewHolder(path: String?) {
        // A null or empty path leaves the cell's earlier image, tag and observer in place.
        if (!path.isNullOrEmpty()) {
            pictureImage.setUrl(path)
            checkZone.tag = path
            initPicture(path)
        }
    }

    fun bindViewHolder(data: PictureAlbum) {
        pictureImage.setUrl(data.thumbnailUri)
        checkZone.tag = data
        initPicture(data)
    }

    private fun initPicture(photo: Any) {
        // Without this, a recycled holder would keep an observer that renders state for the photo
        // it showed before.
        selectObserver?.let { filmEditPictureSelectViewModel?.selectPicture?.removeObserver(it) }
        val observer = Observer<Any?> {
            val index = filmEditPictureSelectViewModel?.findIndexOfPhoto(photo) ?: -1
            renderMaskView(index)
            renderCheckBox(index)
        }
        selectObserver = observer
        // The context must be a BaseActivity, or the cast throws; the observer is then bound to
        // that activity's lifecycle.
        filmEditPictureSelectViewModel?.selectPicture?.observe(
            checkBox.context as BaseActivity,
            observer
        )
        checkZone.setOnClickListener(this)
        pictureImage.tag = photo
        pictureImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.check_zone) {
            selectPhoto(v)
        }
    }

    fun renderCheckBox(index: Int) {
        if (index >= 0) {
            checkBox.text = (index + 1).toString()
            checkBox.isSelected = true
        } else {
            checkBox.text = ""
            checkBox.isSelected = false
        }
    }

    fun renderMaskView(index: Int) {
        val selectCount = filmEditPictureSelectViewModel?.selectPicture?.value?.size ?: 0
        val addedPicCount = filmEditPictureSelectViewModel?.hasSelectNum?.value ?: 0
        // Only unselected cells are masked once the cap is reached: with 6 selected here and 3
        // already added, 6 + 3 = 9 masks the rest while the six selected keep their numbers.
        if (selectCount + addedPicCount >= 9 && index < 0) {
            maskView.visibility = View.VISIBLE
        } else {
            maskView.visibility = View.GONE
        }
    }

    fun selectPhoto(v: View) {
        val photo = v.tag
        if (checkBox.isSelected) {
            renderCheckBox(-1)
            val selectPictures = filmEditPictureSelectViewModel?.selectPicture?.value
            selectPictures?.remove(photo)
            // Writing the mutated list back through value is what notifies the observers, since
            // changing it in place alone does not.
            filmEditPictureSelectViewModel?.selectPicture?.value = selectPictures
        } else {
            val selectCount = filmEditPictureSelectViewModel?.selectPicture?.value?.size ?: 0
            val addedPicCount = filmEditPictureSelectViewModel?.hasSelectNum?.value ?: 0
            if (selectCount + addedPicCount >= 9) {
                val message = ResourceUtils.getFormattedString(
                    R.string.atmost_3_prompt, 9
                )
                Toast.makeText(v.context, message, Toast.LENGTH_LONG).show()
            } else {
                // The new photo is appended, so its number is the current size plus one: with two
                // already selected it shows 3.
                renderCheckBox(filmEditPictureSelectViewModel?.selectPicture?.value?.size ?: 0)
                photo?.let {
                    val selectPictures = filmEditPictureSelectViewModel?.selectPicture?.value
                    selectPictures?.add(photo)
                    filmEditPictureSelectViewModel?.selectPicture?.value = selectPictures
                }
            }
        }
    }
}
