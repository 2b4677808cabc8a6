/*
 * Runs a picture browser activity that hosts FilmCommentPictureViewFragment for a list of image
 * URLs. Callers build the launch intent with createIntent, which writes the URL list as a JSON
 * string into MovieCacheSet under "imgUrls" and puts only the position and edit flag into the
 * extras. onCreate reads the list from the extras, or else from that cache entry, and hands it to
 * showImages, which attaches the fragment. onDestroy blanks the cache entry again. Every method
 * and key getter first asks InstrumentAPI.support whether surgeonFlag takes its numeric key, and
 * if so returns the dispatched result instead of running its own body.
 */
package com.taobao.movie.android.app.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.common.fragment.FilmCommentPictureViewFragment
import com.taobao.movie.android.commonui.component.StateManagerActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.ImmersionStatusBar
import unnamed.JsonUtils2
import unnamed.UiUtils

class FilmCommentPictureViewActivity : StateManagerActivity() {
    /**
     * Set by showImages to the fragment it creates; getFragment and setFragment read and replace
     * it.
     */
    private var fragment: Fragment? = null
    /**
     * The R.id.content container, which also holds the fragment; stays null until onCreate looks
     * it up.
     */
    private var rootView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // When key "3" is supported, the whole creation, including super.onCreate and
        // setContentView, is left to the dispatch.
        if (InstrumentAPI.support(
                surgeonFlag,
                "3"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        // Runs before super.onCreate and setContentView, so the window is already set up for a
        // transparent status bar when the layout is attached.
        ImmersionStatusBar.setTransparentStatusBar(window)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.picture_activity)
        setUTPageName("Page_MVPhotoBrowser")
        rootView = findViewById(R.id.content)
        // Extras win when they hold a non-empty list; createIntent never puts this key into the
        // extras, so launches built by it always reach the cache branch.
        var imageUrls =
            intent.getStringArrayListExtra(INTENT_EXTRA_IMAGE_URLS)
        if (imageUrls == null || imageUrls!!.isEmpty()) {
            // Fall back to the list stored in the cache by createIntent
            val cacheValue: String = MovieCacheSet.getInstance()
                .getString(INTENT_EXTRA_IMAGE_URLS)
            // An empty cache string, as left by onDestroy, skips parsing and leaves imageUrls null
            // or empty, so showImages returns false and no fragment is added.
            if (cacheValue.length > 0) {
                try {
                    // Malformed JSON only logs the stack trace, and imageUrls keeps its earlier
                    // value.
                    imageUrls = JsonUtils2.parseObject(cacheValue, ArrayList<String>().javaClass)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        showImages(imageUrls)
    }

    override fun onBackPressed() {
        if (InstrumentAPI.support(
                surgeonFlag,
                "6"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any>(this))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (InstrumentAPI.support(
                surgeonFlag,
                "8"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any>(this))
            return
        }
        super.onDestroy()
        // Runs after super.onDestroy and blanks the shared entry, so a later launch without a
        // fresh createIntent call finds nothing to fall back on.
        MovieCacheSet.getInstance()
            .putString(INTENT_EXTRA_IMAGE_URLS, "")
    }

    fun getRootView(): View? {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "5"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as View?
        } else rootView
    }

    protected fun getFragment(): Fragment? {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) surgeonFlag!!.`surgeon$dispatch`(
            "1",
            arrayOf<Any>(this)
        ) as Fragment? else fragment
    }

    protected fun setFragment(fragment: Fragment?) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "2"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, fragment))
            return
        }
        this.fragment = fragment
    }

    /**
     * Returns false without touching fragments when the activity is no longer alive or the list is
     * null or empty; otherwise it attaches the fragment and returns true.
     */
    protected fun showImages(imgUrls: ArrayList<String>?): Boolean {
        if (InstrumentAPI.support(
                surgeonFlag,
                "4"
            )
        ) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this, imgUrls)
            ) as Boolean
        }
        if (!UiUtils.isActivityAlive(this) || imgUrls == null || imgUrls.isEmpty()) {
            return false
        }
        fragment = FilmCommentPictureViewFragment()
        // Copies every launch extra, such as position and fromEditPhoto, into the fragment
        // arguments and adds the resolved list under "imgUrls", so the fragment gets the list even
        // when it came from the cache.
        val bundle = Bundle(intent.getExtras())
        bundle.putStringArrayList(INTENT_EXTRA_IMAGE_URLS, imgUrls)
        fragment?.setArguments(bundle)
        val fragmentManager = getSupportFragmentManager()
        // If the container already holds a fragment, for example after the activity is recreated,
        // that fragment is replaced rather than joined by a second one under the same tag.
        val imgFrg = fragmentManager.findFragmentById(R.id.content)
        if (fragment != null) {
            if (imgFrg == null) {
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, at the cost of the change being dropped if the activity is later restored
                // from that state.
                getSupportFragmentManager().beginTransaction().add(
                    R.id.content, fragment!!,
                    "PictureView"
                )
                    .commitAllowingStateLoss()
            } else {
                getSupportFragmentManager().beginTransaction().replace(
                    R.id.content, fragment!!,
                    "PictureView"
                )
                    .commitAllowingStateLoss()
            }
        }
        // Switches the StateManagerActivity display to its "CoreState" state once the fragment is
        // committed.
        showState("CoreState")
        return true
    }

    /**
     * Returns false unless the call is dispatched, so by default the activity reports no title
     * bar.
     */
    override fun hasActivityTitleBar(): Boolean {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "7"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any>(this)) as Boolean
        } else false
    }

    companion object {
        /**
         * Shared by all instances and the companion helpers; each method passes it to
         * InstrumentAPI.support together with its own numeric key.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Request code that startActivity uses when key "4" is not dispatched.
         */
        private val PICTURE_VIEW_REQUEST_CODE = 121
        private val INTENT_EXTRA_IMAGE_URLS = "imgUrls"
        private val INTENT_EXTRA_IMAGEATTRS = "imageAttrs"
        private val INTENT_EXTRA_POSITION = "position"
        private val FROM_EDIT_PHOTO = "fromEditPhoto"
        private val ID = "id"
        val NOTITLE = "notitle"
        val SOURCE = "source"

        /**
         * These getters return the constants above unless dispatched; createIntent reads
         * positionKey, imageUrlsKey and fromEditPhotoKey through them.
         */
        val imageUrlsKey: String
            get() {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as String
                }
                return INTENT_EXTRA_IMAGE_URLS
            }
        val imageAttrsKey: String
            get() {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as String
                }
                return INTENT_EXTRA_IMAGEATTRS
            }
        val positionKey: String
            get() {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
                }
                return INTENT_EXTRA_POSITION
            }
        val fromEditPhotoKey: String
            get() {
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as String
                }
                return FROM_EDIT_PHOTO
            }
        val idKey: String
            get() {
                if (InstrumentAPI.support(surgeonFlag, "6")) {
                    return surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any>(this)) as String
                }
                return ID
            }

        /**
         * Starts the browser with a plain startActivity call on the given context, so no result
         * comes back.
         */
        fun startActivityFromContext(
            context: Context, position: Int, imageUrls: ArrayList<String>?,
            fromEditPhoto: Boolean
        ) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "10"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "10", arrayOf<Any?>(
                        this, context, position, imageUrls, fromEditPhoto
                    )
                )
                return
            }
            context.startActivity(
                createIntent(context, position, imageUrls, fromEditPhoto)
            )
        }

        @JvmStatic
        fun startActivity(
            fragment: Fragment, position: Int, imageUrls: ArrayList<String>?,
            fromEditPhoto: Boolean
        ) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "9"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "9", arrayOf<Any?>(
                        this, fragment, position, imageUrls, fromEditPhoto
                    )
                )
                return
            }
            // getContext() is null for a detached fragment, and createIntent then returns an empty
            // Intent with no target.
            val intent = createIntent(fragment.getContext(), position, imageUrls, fromEditPhoto)
            // The request code is itself dispatched under key "4" and falls back to 121; results
            // arrive in the calling fragment's onActivityResult.
            fragment.startActivityForResult(
                intent,
                if (InstrumentAPI.support(
                        surgeonFlag,
                        "4"
                    )
                ) (surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any>(this)) as Int).toInt() else PICTURE_VIEW_REQUEST_CODE
            )
        }

        fun createIntent(
            context: Context?, position: Int, imageUrls: ArrayList<String>?,
            fromEditPhoto: Boolean
        ): Intent {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "11"
                )
            ) {
                return surgeonFlag!!.`surgeon$dispatch`(
                    "11", arrayOf<Any?>(
                        this, context, position, imageUrls, fromEditPhoto
                    )
                ) as Intent
            }
            // With no context, an empty Intent is returned and the URL list is not cached.
            if (context == null) {
                return Intent()
            }
            val intent =
                Intent(context, FilmCommentPictureViewActivity::class.java)
            // Example: position 2 with three URLs puts 2 under "position", writes a three-element
            // JSON array to the cache, and puts the boolean under "fromEditPhoto".
            intent.putExtra(positionKey, position)
            // A null list leaves whatever is already cached under that key, and onCreate would
            // then read that list.
            if (imageUrls != null) {
                // The URL list is passed through the cache rather than the intent extras
                MovieCacheSet.getInstance()
                    .putString(imageUrlsKey, JsonUtils2.toJsonString(imageUrls))
            }
            intent.putExtra(fromEditPhotoKey, fromEditPhoto)
            return intent
        }
    }
}
