/*
 * Hosts MyGrabbingListFragment in a title-less activity and reports analytics under a page name
 * that defaults to "snatchticketremind" and can be overridden. The theme is chosen from the app
 * environment before super.onCreate. The intent extras become the fragment's arguments, and the
 * fragment is placed in the layout's fragment_container.
 */
package cn.ixtanix.mine.grablist

import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.picturesbiz.R
import unnamed.AppEnvironment
import unnamed.isPioneerOpen

class MyGrabbingListActivity : PicturesBaseActivity() {

    private var content: MyGrabbingListFragment? = null
    override fun enableUTReport(): Boolean {
        return true
    }

    private var utPageName: String? = "snatchticketremind"

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested, and the theme set, before super.onCreate and
        // setContentView inflate any views.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The Pioneer theme needs a non-null config provider and the flag set, and anything else
        // gets Classic.
        if (AppEnvironment.appConfigProvider != null && AppEnvironment.isPioneerOpen) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_detail)
        // The field is null in each new instance, so every onCreate builds a fresh fragment.
        if (content == null) {
            content = MyGrabbingListFragment()
            content!!.arguments = intent.extras
        }
        addFragment(content)
    }

    private fun addFragment(fragment: Fragment?) {
        if (fragment == null) return
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the container. commitAllowingStateLoss still
        // commits after state is saved, though the transaction may then be lost on restore.
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
