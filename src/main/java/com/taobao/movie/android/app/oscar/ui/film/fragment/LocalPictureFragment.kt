/*
 * Shows the device's local pictures in a three-column grid whose first cell is a camera entry, and
 * hands a newly taken photo back to the hosting activity. onCreate restores any pending capture
 * path, starts the background load and fetches the view model; onViewCreated then attaches the
 * inner adapter, which reads filePathList directly. Tapping a picture opens a viewer at that
 * picture's index, while tapping the camera cell checks the nine-picture limit, asks for camera
 * permission and starts a capture. When the capture returns successfully, its path becomes the
 * activity's result and the activity finishes.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taobao.movie.android.app.common.activity.FilmCommentPictureViewActivity
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmEditPictureSelectActivity
import com.taobao.movie.android.app.oscar.ui.film.viewholder.CameraViewHolder
import com.taobao.movie.android.app.oscar.ui.film.viewholder.PictureViewHolder
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.FilmEditPictureSelectViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.getCaptureUriForFragment
import unnamed.DispatcherHolder
import unnamed.PermissionListenerAdapter
import unnamed.PermissionUtil
import unnamed.PhotoAlbumLoader
import unnamed.ResourceUtils
import kotlinx.coroutines.Dispatchers

class LocalPictureFragment() : BaseFragment(), View.OnClickListener {
    public lateinit var adapter: LocalPictureAdapter

    /**
     * Path of the pending camera capture, set once permission is granted and returned to the
     * activity in onActivityResult; it is written to the saved state so it survives recreation
     * while the camera is in front.
     */
    public var cameraPicPath: String? = null

    /**
     * The adapter reads this list directly, so it is replaced and changed only on the main
     * dispatcher, each time followed by notifyDataSetChanged.
     */
    public var filePathList = ArrayList<PictureAlbum>()

    public var filmEditPictureSelectViewModel: FilmEditPictureSelectViewModel? = null

    public lateinit var recycleView: RecyclerView

    /**
     * This instance, not the lateinit adapter field, is the one attached to the RecyclerView.
     */
    public var localPictureAdapter: LocalPictureAdapter = LocalPictureAdapter()

    // Loads the local pictures in the background, then prepends the camera entry
    fun loadPhoto() {
        // The pictures are loaded on the IO dispatcher; the list replacement, the camera entry and
        // the refresh happen on the UI dispatcher afterwards.
        lifecycleScope.launch(DispatcherHolder.getIoDispatcher()) {
            val pictures = PhotoAlbumLoader.loadPictures(context, "-234567") as ArrayList<PictureAlbum>
            withContext(Dispatchers.Main) {
                filePathList = pictures
                filePathList.add(0, PictureAlbum())
                localPictureAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this fragment's capture request code is handled; a
        // cancelled capture leaves the activity open and the path unused.
        if (requestCode == ALBUM_ADD_LOCAL_IMAGE && resultCode == Activity.RESULT_OK) {
            val intentResult = Intent()
            intentResult.putExtra(FilmEditPictureSelectActivity.getCameraPictureKey(), cameraPicPath)
            activity?.setResult(Activity.RESULT_OK, intentResult)
            activity?.finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ca_bg -> {
                // The tag must be the Int set in onBindViewHolder; for example, a tag of 4 opens
                // the viewer at index 3.
                val context = v!!.context
                // The tag is the adapter position; the first item is the camera entry
                FilmCommentPictureViewActivity.startActivityFromContext(context, v.tag as Int - 1, filmEditPictureSelectViewModel?.getAllImagePathList(filePathList), false)
            }
            R.id.ll_camera_root -> {
                // Pictures selected here plus those counted in hasSelectNum share a cap of nine,
                // and a missing view model counts as zero; for example, 6 + 3 = 9 shows the toast,
                // while 5 + 3 = 8 goes on to the camera.
                val selectNumber: Int = filmEditPictureSelectViewModel?.selectPicture?.value?.size ?: 0
                val hasSelectNumber = filmEditPictureSelectViewModel?.hasSelectNum?.value ?: 0
                if (selectNumber + hasSelectNumber >= 9) {
                    Toast.makeText(v!!.context, ResourceUtils.getFormattedString(R.string.atmost_3_prompt, 9), Toast.LENGTH_LONG).show()
                } else {
                    val listener = object : PermissionListenerAdapter() {
                        override fun onPermissionGranted() {
                            // The capture starts only after permission is granted, and the
                            // returned path is kept for onActivityResult.
                            cameraPicPath = this@LocalPictureFragment.getCaptureUriForFragment(ALBUM_ADD_LOCAL_IMAGE)
                        }
                    }
                    PermissionUtil.requestCameraPermission(context, listener, ResourceUtils.getString(R.string.permission_request_des_camera_default))
                }
            }
            else -> {

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPicPath", cameraPicPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a fresh start, so no old capture path is carried over.
        cameraPicPath = savedInstanceState?.getString("cameraPicPath")
        loadPhoto()
        // This runs in onCreate, before onViewCreated attaches the adapter, so the view model is
        // already set when PictureViewHolders receive it at construction.
        filmEditPictureSelectViewModel = activity?.let { ViewModelExt.obtainViewModel(it, FilmEditPictureSelectViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recycle_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView = view.findViewById<RecyclerView>(R.id.rv_content)
        recycleView.setLayoutManager(GridLayoutManager(context, 3))
        recycleView.setAdapter(localPictureAdapter)
    }

    inner class LocalPictureAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return filePathList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The view type depends only on _data: an entry with null or empty _data becomes a
            // camera cell, and any other entry becomes an image cell.
            return if (filePathList.get(position)._data.isNullOrEmpty()) TYPE_CAMERA else TYPE_IMAGE
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_CAMERA) {
                CameraViewHolder(LayoutInflater.from(context).inflate(R.layout.select_picture_camera_viewholder, viewGroup, false), this@LocalPictureFragment)
            } else {
                PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.select_picture_image_viewholder, viewGroup, false), filmEditPictureSelectViewModel)
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is PictureViewHolder) {
                viewHolder.bindViewHolder(filePathList.get(position))
                // The position stored as the tag is what onClick reads to find the picture's index
                // in the viewer.
                viewHolder.pictureImage.tag = position
                viewHolder.pictureImage.setOnClickListener(this@LocalPictureFragment)
            } else if (viewHolder is CameraViewHolder) {
                viewHolder.bindViewHolder()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): LocalPictureFragment {
            return LocalPictureFragment()
        }

        private val TYPE_CAMERA: Int = 1

        private val TYPE_IMAGE: Int = 2

        /**
         * Request code for the capture; onActivityResult checks the same value to recognise the
         * capture's result.
         */
        private val ALBUM_ADD_LOCAL_IMAGE: Int = 10086
    }
}
