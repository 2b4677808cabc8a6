/*
 * Hosts a tabbed picture picker: the first tab shows local album pictures and each further tab
 * shows the pictures of one image type, loaded for the show id passed in the arguments. onCreate
 * reads the arguments and gets the view model from the host activity. It then registers observers
 * for the loaded image data and for the current selection. onViewCreated binds the views, attaches
 * the pager adapter and requests the data. Tapping confirm returns the selection to the host
 * activity. Every method and accessor first asks InstrumentAPI whether a surgeon flag supports its
 * key; if so, the call goes to that flag's dispatch and the normal body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmEditPictureSelectActivity
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.FilmEditPictureSelectViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.MaterialTabLayout
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ImagesMo
import unnamed.ResourceUtils
import unnamed.StringBuilderUtil2
import unnamed.TextViewAppender

class FilmEditPictureSelectFragment : BaseFragment(), IFragmentContainer {

    //当前的最大选择数
    private var maxSum = 1

    private lateinit var pagerAdapter: PictureFragmentPagerAdapter

    //选择的类型
    private var imageTypes = arrayListOf<String>()

    /**
     * Title of the first tab and the value getItem compares against to pick the local album page.
     */
    private val localPicture = "相册"

    //已经选择了几张
    private var choosePhotoNum = 0

    //返回按钮
    private lateinit var backIcon: TextView

    //"确定"按钮
    private lateinit var chooseTxt: TextView

    //类型的选择器
    private lateinit var picTabLayout: MaterialTabLayout

    //pagerAdapter容器
    private lateinit var picViewPager: ViewPager

    //数据
    var images: HashMap<String, ArrayList<String>> = hashMapOf()
        get() {
            // Key "1" belongs to this getter; the fragment's other keys run up to "13" and are all
            // checked against the same shared surgeonFlag.
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "1"
                )
            ) {
                @Suppress("UNCHECKED_CAST")
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as HashMap<String, ArrayList<String>>
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "2"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, value))
                return
            }
            field = value
        }

    //是否是单选
    private var isSingleChoose = false

    //已经选择的数目
    private var hasSelectedNum = 0

    //电影id
    private var showId = ""

    //页面的viewModel
    var filmEditPictureSelectViewModel: FilmEditPictureSelectViewModel? = null
        get() {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "3"
                )
            ) {
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as FilmEditPictureSelectViewModel?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "4"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, value))
                return
            }
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "5"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)
        isSingleChoose =
            arguments?.getBoolean(FilmEditPictureSelectActivity.getIsSingleChooseKey()) ?: false
        // When the key is absent from a non-null Bundle, getInt returns 0, so the default after ?:
        // applies only when arguments is null.
        hasSelectedNum =
            arguments?.getInt(FilmEditPictureSelectActivity.getSelectedNumKey()) ?: 0
        // The 1 is used only when arguments is null; with arguments present but no such key,
        // getInt gives 0.
        maxSum = arguments?.getInt(FilmEditPictureSelectActivity.getMaxNumKey()) ?: 1
        showId = arguments?.getString(FilmEditPictureSelectActivity.getShowIdKey(), "") ?: ""
        // The local tab is added here so the pager has one page before any image data arrives.
        imageTypes.add(localPicture)
        // With no activity attached the view model stays null, and every later ?. call on it does
        // nothing.
        filmEditPictureSelectViewModel =
            activity?.let {
                ViewModelExt.obtainViewModel(
                    it,
                    FilmEditPictureSelectViewModel::class.java
                )
            }
        // A new page starts with an empty selection, so the confirm button reads 0 from this page until
        // something is picked.
        if (savedInstanceState == null || filmEditPictureSelectViewModel?.selectPicture?.value == null) {
            filmEditPictureSelectViewModel?.selectPicture?.value = ArrayList()
        }
        // Both observers use the fragment as owner, so they run only after it is started. By then
        // onViewCreated has set pagerAdapter and chooseTxt, which these callbacks use.
        filmEditPictureSelectViewModel?.imagesMo?.observe(this) { mo: ImagesMo? ->
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "10"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this, mo))
                return@observe
            }
            if (mo != null) {
                // The list is cleared and rebuilt so the local tab stays first and types from an
                // earlier result are not repeated.
                imageTypes.clear()
                imageTypes.add(localPicture)
                imageTypes.addAll(mo.imageTypes)
                images = mo.images
                pagerAdapter.notifyDataSetChanged()
            }
        }
        filmEditPictureSelectViewModel?.selectPicture?.observe(this) { list ->
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "11"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this, list))
                return@observe
            }
            if (list != null) {
                // For example, 2 pictures picked here with hasSelectedNum 3 gives 5, so the button
                // reads 确定(5/9); a null list leaves the old count.
                choosePhotoNum = list.size + hasSelectedNum
            }
            renderChooseTxt()
        }
        // This publishes the caller's earlier count in the view model, where the confirm handler
        // reads it back.
        filmEditPictureSelectViewModel?.hasSelectNum?.value = hasSelectedNum
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (InstrumentAPI.support(
                surgeonFlag,
                "6"
            )
        ) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "6",
                arrayOf(this, inflater, container, savedInstanceState)
            ) as View?
        }
        return inflater.inflate(R.layout.fragment_film_edit_pic_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "7"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The views and the adapter are bound here, so renderChooseTxt and getVisibleFragment must
        // not run before this point.
        backIcon = view.findViewById(R.id.back_icon)
        chooseTxt = view.findViewById(R.id.choose_txt)
        picTabLayout = view.findViewById(R.id.pic_tab_layout)
        picViewPager = view.findViewById(R.id.pic_view_pager)
        pagerAdapter = PictureFragmentPagerAdapter(childFragmentManager)
        // The adapter is attached before setupWithViewPager so the tabs are built from its page
        // titles.
        picViewPager.adapter = pagerAdapter
        renderChooseTxt()
        // The result arrives through the imagesMo observer registered in onCreate, which rebuilds
        // the tabs.
        filmEditPictureSelectViewModel?.requestShowTrailers(showId)
        picTabLayout.setupWithViewPager(picViewPager)
        backIcon.setOnClickListener { v ->
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "12"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this, v))
                return@setOnClickListener
            }
            activity?.finish()
        }
        chooseTxt.setOnClickListener { v ->
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "13"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this, v))
                return@setOnClickListener
            }
            // A result is set only when the two counts add up to more than 0. For example, 3
            // earlier and 0 here gives 3, so RESULT_OK is returned with an empty list. With 0 and
            // 0 no result is set and the activity keeps its default, RESULT_CANCELED.
            if (
                (filmEditPictureSelectViewModel?.hasSelectNum?.value ?: 0) +
                (filmEditPictureSelectViewModel?.selectPicture?.value?.size ?: 0) > 0
            ) {
                activity?.let {
                    val intent = Intent()
                    intent.putExtra(
                        FilmEditPictureSelectActivity.getTakePictureResultKey(),
                        filmEditPictureSelectViewModel?.selectPicture?.value
                    )
                    it.setResult(Activity.RESULT_OK, intent)
                }
            }
            // The activity finishes in every case, whether or not a result was set.
            activity?.finish()
        }
    }

    /**
     * Inner class, so its page count, titles and pages are read directly from the fragment's
     * imageTypes and images.
     */
    inner class PictureFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        private var primaryFragment: Fragment? = null

        /**
         * This returns null until the pager has called setPrimaryItem at least once.
         */
        fun getPrimaryFragment(): Fragment? {
            if (InstrumentAPI.support(
                    adapterSurgeonFlag,
                    "3"
                )
            ) {
                return adapterSurgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as Fragment?
            }
            return primaryFragment
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            if (InstrumentAPI.support(
                    adapterSurgeonFlag,
                    "6"
                )
            ) {
                adapterSurgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, container, position, `object`))
                return
            }
            // This records the page the pager marks as current, which getVisibleFragment then
            // reports; a non-Fragment object stores null.
            primaryFragment = `object` as? Fragment
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getCount(): Int {
            if (InstrumentAPI.support(
                    adapterSurgeonFlag,
                    "7"
                )
            ) {
                return adapterSurgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this)) as Int
            }
            return imageTypes.size
        }

        override fun getItem(position: Int): Fragment {
            if (InstrumentAPI.support(
                    adapterSurgeonFlag,
                    "5"
                )
            ) {
                return adapterSurgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, position)) as Fragment
            }
            // Pages are chosen by title rather than by index, and the local title is always placed
            // at index 0.
            return if (imageTypes[position] == localPicture) {
                LocalPictureFragment.getInstance()
            } else {
                // A type with no entry in images passes null to the page.
                NetWorkPictureFragment.getInstance(images[imageTypes[position]])
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            if (InstrumentAPI.support(
                    adapterSurgeonFlag,
                    "8"
                )
            ) {
                return adapterSurgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this, position)) as CharSequence?
            }
            return imageTypes[position]
        }

    }

    /**
     * This answers IFragmentContainer with the pager's current page. It reads pagerAdapter, so it
     * is only valid after onViewCreated.
     */
    override fun getVisibleFragment(): Fragment? {
        if (InstrumentAPI.support(
                surgeonFlag,
                "9"
            )
        ) {
            return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this)) as Fragment?
        }
        return pagerAdapter.getPrimaryFragment()
    }

    fun renderChooseTxt() {
        if (InstrumentAPI.support(
                surgeonFlag,
                "8"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this))
            return
        }
        // The color is set again on each call, before the label is rebuilt.
        chooseTxt.setTextColor(ResourceUtils.getColor(R.color.film_comment_choose_txt))
        // The label is built as 确定( + choosePhotoNum + /9); with choosePhotoNum 0 it reads
        // 确定(0/9).
        TextViewAppender.appendAndShow(
            StringBuilderUtil2.createBuilder("确定("), choosePhotoNum,
            "/9)", chooseTxt
        )
    }

    companion object {
        /**
         * Kept in the companion object, so one flag serves every instance of this fragment; the
         * adapter uses the separate file-level adapterSurgeonFlag, whose keys overlap these but
         * are checked against that flag instead.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

}

//PictureFragmentPagerAdapter 自己的 surgeon 标记
@Transient
private var adapterSurgeonFlag: ISurgeon? = null
