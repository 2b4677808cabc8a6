/*
 * Hosts a scenic detail screen. onCreate picks a theme, builds a ScenicDetailFragment from the
 * launching intent's extras and places it in the fragment container. onActivityResult later asks
 * that same held fragment to refresh. Every override and addFragment first asks InstrumentAPI
 * whether the shared static surgeon supports its key. If it does, the call goes to
 * surgeon$dispatch with this and the arguments, and the local body is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.AppEnvironment
import unnamed.isPioneerOpen

/**
 * 景点详情页面容器，页面内容由 ScenicDetailFragment 承载
 */
class ScenicDetailActivity : PicturesBaseActivity() {

    /**
     * Kept so onActivityResult can reach the fragment created in onCreate; it is null until
     * onCreate runs.
     */
    private var content: ScenicDetailFragment? = null

    /**
     * getUtPageName returns this unless dispatch takes over, and setUtPageName overwrites it.
     */
    private var utPageName: String? = "scenic_new"

    override fun enableUTReport(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as Boolean
        }
        return true
    }

    override fun getUtPageName(): String? {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String?
        } else {
            utPageName
        }
    }

    override fun setUtPageName(utPageName: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!
                .`surgeon$dispatch`("2", arrayOf<Any?>(this, utPageName))
        } else {
            this.utPageName = utPageName
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!
                .`surgeon$dispatch`("3", arrayOf<Any?>(this, savedInstanceState))
            return
        }

        // The window feature and theme are set before super.onCreate and setContentView, so they
        // apply when the content view is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (AppEnvironment.appConfigProvider != null && AppEnvironment.isPioneerOpen) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scenic_detail)


        // The fragment is built only when none is held yet.
        if (content == null) {
            ScenicDetailFragment().also {
                // The fragment gets the intent extras unchanged as its arguments, so a null extras
                // bundle leaves it with null arguments.
                it.arguments = intent.extras
                content = it
            }
        }
        addFragment(content)

        // The theme is chosen a second time after the content is attached, this time reading the
        // provider's getIsPioneerOpen directly.
        val appConfigProvider: IAppConfigProvider? = AppEnvironment.appConfigProvider
        if (appConfigProvider != null && appConfigProvider.getIsPioneerOpen()) {
            setTheme(R.style.DMThemePioneer)
        } else {
            setTheme(R.style.DMThemeDefault)
        }
    }

    private fun addFragment(fragment: Fragment?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!
                .`surgeon$dispatch`("5", arrayOf<Any?>(this, fragment))
            return
        }

        // A null fragment is ignored and no transaction is started.
        if (fragment == null) return
        val manager = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment already sits in fragment_container.
        manager.replace(R.id.fragment_container, fragment)
        // The commit may run even after state has been saved, but then this change may not be
        // restored.
        manager.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!
                .`surgeon$dispatch`("4", arrayOf<Any?>(this, requestCode, resultCode, data))
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8888 -> {
                val fragment = content
                // This runs only for request code 8888 and only while the held fragment is still
                // added. Other codes reach super alone.
                fragment?.takeIf { it.isAdded }?.markNeedRefreshTag()
            }
        }
    }



    companion object {
        /**
         * Every method reads this before running its own body.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
