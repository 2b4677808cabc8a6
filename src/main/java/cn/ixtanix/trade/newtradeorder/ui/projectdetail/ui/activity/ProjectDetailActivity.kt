/*
 * Hosts the detail page. It picks the Pioneer or Classic theme, sets a single FrameLayout as
 * content, and places a ProjectViewFragment built from the parsed intent extras in it, unless the
 * fragment manager has already restored one. The UT page name starts as "project_detail" and can
 * be replaced through setUtPageName.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity

import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.util.ProjectIntentExtraParser
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.tradecore.R
import unnamed.AppEnvironment
import unnamed.isPioneerOpen

/**
 * Project (show) detail page: hosts [ProjectViewFragment], made from the intent extras (see
 * [ProjectIntentExtraParser]).
 */
class ProjectDetailActivity : PicturesBaseActivity() {

    private var content: Fragment? = null

    private var utPageName: String? = "project_detail"

    override fun enableUTReport(): Boolean {
        return true
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set. The theme is set before
        // super.onCreate so the activity's views are built with it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Pioneer needs both a config provider and the flag. With no provider the Classic theme is
        // used.
        if (AppEnvironment.appConfigProvider != null && AppEnvironment.isPioneerOpen) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The fixed id lets findFragmentById below locate the fragment the system restored into
        // this container.
        container.id = R.id.fragment_container
        setContentView(container)
        // A fragment restored by the system is kept; a new one is made only on first creation.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (restored != null) {
            content = restored
            return
        }
        // parse returns null when the intent has no extras, and that null is passed to newInstance
        // as it is.
        val extras = ProjectIntentExtraParser.parse(intent.extras)
        val fragment = ProjectViewFragment.newInstance(this, extras, null)
        content = fragment
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    /** The fragment the page shows. */
    fun getCurrentFragment(): Fragment? {
        return content
    }
}
