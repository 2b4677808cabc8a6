/*
 * Shows two tabs in a ViewPager, a customer list and an address list, and opens on one of them
 * according to an intent extra. Both fragments receive a copy of the launching intent's extras as
 * arguments. onCreate stores the adapter in fragmentAdapter, and onActivityResult later walks that
 * adapter to forward results to the visible fragments. Each override first offers its call to the
 * static surgeon through InstrumentAPI and returns early when that call is dispatched.
 */
package cn.ixtanix.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.viewpager.widget.ViewPager
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.mine.fragment.AddressListFragment
import cn.ixtanix.mine.fragment.CustomersFragment
import cn.ixtanix.uikit.view.SimpleTitleLayout
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.material.tabs.TabLayout
import unnamed.AppEnvironment
import unnamed.LogUtil
import unnamed.StringBuilderUtil
import unnamed.TabIndicatorDrawable
import unnamed.TabItem

class UserExtrasActivity : PicturesBaseActivity() {
    private var fragmentAdapter: FragmentAdapter? = null
    /**
     * Stays SELECT_CUSTOMER unless onCreate reads SELECT_ADDRESS from the intent.
     */
    private var defaultSelectTab = SELECT_CUSTOMER

    override fun onCreate(savedInstanceState: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val target = intent.getStringExtra(SELECT_TAB)
        // Any other value, including a missing extra, falls back to the customer tab. For example,
        // tab_select=address selects the address tab.
        defaultSelectTab = if (target == SELECT_ADDRESS) SELECT_ADDRESS else SELECT_CUSTOMER
        this.setContentView(R.layout.activity_user_extras)
        this.startExpoTrack(this)

        val titleLayout = findViewById<SimpleTitleLayout>(R.id.id_user_extra_title_bar)
        titleLayout.enableImmersiveMode(this)
        titleLayout.setTitle("常用信息")
        titleLayout.showShareBtn(false)
        titleLayout.switchMode(true)
        titleLayout.enableDivider(false)
        // Back closes the activity. Share does nothing unless dispatched, and the share button is
        // already hidden by showShareBtn(false).
        titleLayout.setListener(object : SimpleTitleLayout.OnBtnClickListener {
            // This anonymous listener checks its own surgeon field, which is separate from the
            // activity's companion field.
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onBackClick() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
                    return
                }
                finish()
            }

            override fun onShareClick() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
                    return
                }
            }

        })

        val bundle = Bundle()
        // Null extras leave the bundle empty. The same Bundle instance becomes the arguments of
        // both fragments.
        intent?.extras?.let {bundle.putAll(it)}
        this.printLog(bundle)

        val tabLayout = findViewById<TabLayout>(R.id.id_user_extra_tabs)
        val viewPager = findViewById<ViewPager>(R.id.id_user_extra_view_pager)
        val items = ArrayList<TabItem>()
        val customerFragment = CustomersFragment()
        customerFragment.arguments = bundle
        // Insertion order sets the page index: customers are page 0 and addresses are page 1,
        // which the selection below relies on.
        items.add(TabItem("观演人", customerFragment))
        val addressFragment = AddressListFragment()
        addressFragment.arguments = bundle
        items.add(TabItem("收货地址", addressFragment))
        val adapter = FragmentAdapter(supportFragmentManager, items)
        fragmentAdapter = adapter
        viewPager.adapter = adapter
        tabLayout.setSelectedTabIndicator(TabIndicatorDrawable(this, 22))
        // Builds the tabs from the adapter's getPageTitle values, so the adapter must already be
        // attached.
        tabLayout.setupWithViewPager(viewPager)
        if (SELECT_ADDRESS == defaultSelectTab) {
            // Set after the adapter is attached so the index refers to an existing page.
            viewPager.currentItem = 1
        }
    }


    private fun printLog(bundle: Bundle) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, bundle))
            return
        }
        // Logs only in debug configurations.
        if (AppEnvironment.config.debugable()) {
            val sb = StringBuilderUtil.createBuilder("input bundle kv:")
            val iterator: Iterator<*> = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val key: Any = iterator.next() as String
                val value: Any? = bundle.get(key as String)
                // Each pair ends with a comma. For example, a single extra tab_select=address
                // yields "input bundle kv:tab_select:address,".
                sb.append(key).append(":").append(value).append(",")
            }
            LogUtil.error("UserExtras", sb.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, requestCode, resultCode, data))
            return
        }
        // Only fragments that are added and visible receive the result. If onCreate was dispatched
        // away, fragmentAdapter stays null and nothing is forwarded.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val adapter = fragmentAdapter
            if (adapter != null) {
                for (item in adapter.getItems()) {
                    val fragment = item.fragment
                    if (fragment.isAdded && fragment.isVisible) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from any fragment's handler stops forwarding to the remaining fragments
            // and shows a toast instead of crashing.
            e.printStackTrace()
            ToastUtil.show("请退出重试！")
        }
    }

    companion object {
        // Hot-patch hook, set at runtime by the patching framework
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Intent extra key whose value chooses the initial tab, either SELECT_CUSTOMER or
         * SELECT_ADDRESS.
         */
        const val SELECT_TAB = "tab_select"
        const val SELECT_CUSTOMER = "customer"
        const val SELECT_ADDRESS = "address"
    }
}
