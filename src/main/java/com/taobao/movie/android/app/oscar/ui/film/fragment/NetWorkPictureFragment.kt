/*
 * Shows a list of image address strings as a three-column grid and opens a full-screen viewer when
 * one is tapped. getInstance hands the list over either by setting imageList directly or through
 * the IMAGE_LIST argument, depending on a remote switch, and onCreate falls back to the argument
 * only when the list was not set. The adapter binds each PictureViewHolder with the shared
 * FilmEditPictureSelectViewModel and tags each image view with its position. The fragment itself
 * is the click listener and reads that tag back to pick the viewer's starting image.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.common.activity.FilmCommentPictureViewActivity
import com.taobao.movie.android.app.oscar.ui.film.viewholder.PictureViewHolder
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.FilmEditPictureSelectViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import unnamed.AppEntry

class NetWorkPictureFragment : BaseFragment(), View.OnClickListener {

    var imageList: ArrayList<String>? = null
    var netWorkadapter: NetWorkPictureAdapter? = null
    private lateinit var recyclerView: RecyclerView

    var filmEditPictureSelectViewModel: FilmEditPictureSelectViewModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getInstance set the list directly, no IMAGE_LIST argument exists, so the arguments
        // are read only when the list is still null.
        if (null == imageList) {
            imageList = arguments?.getStringArrayList(IMAGE_LIST)
        }

        val activity = activity
        // Obtained from the host activity, so the holders receive the same model the activity
        // uses; it stays null when the fragment has no activity, and the holders are then given
        // null.
        filmEditPictureSelectViewModel = if (null != activity) {
            ViewModelExt.obtainViewModel(activity, FilmEditPictureSelectViewModel::class.java)
        } else null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_network_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rv_network_image)
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager

        // With no list, no adapter is attached and the grid stays empty.
        if (null != imageList) {
            netWorkadapter = NetWorkPictureAdapter(imageList!!)
            recyclerView.adapter = netWorkadapter
        }
    }

    override fun onClick(v: View?) {
        if (null != v) {
            // The tag is set in onBindViewHolder, and this cast relies on every view using this
            // listener carrying an Int tag.
            val position = v.tag as Int
            FilmCommentPictureViewActivity.startActivityFromContext(
                    v.context, position, imageList, false)
        }
    }

    inner class NetWorkPictureAdapter(private var images: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parentView: ViewGroup, position: Int): RecyclerView.ViewHolder {
            return PictureViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.select_picture_image_viewholder, parentView, false)
                    , filmEditPictureSelectViewModel)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pictureViewHolder = holder as PictureViewHolder
            pictureViewHolder.bindViewHolder(images[position])
            // For example, the fourth image gets tag 3, which onClick passes as the viewer's start
            // position.
            pictureViewHolder.pictureImage.tag = position
            pictureViewHolder.pictureImage.setOnClickListener(this@NetWorkPictureFragment)
        }

        override fun getItemCount(): Int {
            return images.size
        }
    }

    companion object {
        @JvmStatic
        val IMAGE_LIST: String = "image_list"

        @JvmStatic
        fun getInstance(imageList: ArrayList<String>?): NetWorkPictureFragment {
            val homeFragment = NetWorkPictureFragment()

            // with the switch on, the list is set on the fragment directly instead of going through the arguments Bundle
            if (AppEntry.getNotifyGroups().isExpected("tranTooLargeOpt","on",true)) {
                homeFragment.imageList = imageList
            } else{
                val bundle = Bundle()
                bundle.putStringArrayList(IMAGE_LIST, imageList)
                homeFragment.arguments = bundle
            }

            return homeFragment
        }
    }
}
