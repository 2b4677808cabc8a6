/*
 * Hosts Compose content inside a state manager's container view and forwards the StateLoader and
 * StateChanger calls to that manager. onCreate builds the manager from a StateFactory.
 * onCreateView then wraps a ComposeView running the subclass's InitContent, and onDestroyView
 * destroys the manager. Subclasses supply InitContent and may reuse or override the default
 * failure and loading composables. The single manager is shared by every forwarding method, so
 * onCreate must run before any of them or before onCreateView.
 */
package com.taobao.movie.android.app.home.compose

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import com.taobao.movie.statemanager.loader.StateLoader
import com.taobao.movie.statemanager.manager.StateChanger
import com.taobao.movie.statemanager.manager.StateEventListener
import com.taobao.movie.statemanager.manager.StateManager
import com.taobao.movie.statemanager.state.IState
import com.taobao.movie.statemanager.state.StateProperty
import unnamed.ResourceUtils
import unnamed.StateFactory

abstract class ComposableStateManagerFragment : BaseFragment(), StateLoader, StateChanger {
    /**
     * Set only in onCreate; any read before that throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    private lateinit var stateManager: StateManager

    /**
     * Subclass content, composed inside the ComposeView that onCreateView builds, so it recomposes
     * under that view.
     */
    @Composable
    abstract fun InitContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the factory and the manager take the hosting activity rather than the fragment's
        // context.
        val stateFactory = StateFactory(activity)
        stateManager = StateManager.create(activity, stateFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            InitContent()
        }
        // Wrap the compose content in the state manager's container
        val view = stateManager.setContentView(composeView)
        // The fragment's root is the manager's container, not the bare ComposeView, so the manager
        // can show its state views around or over the content.
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the manager after the base class's own view teardown; the manager itself is
        // created once, in onCreate.
        stateManager.destroy()
    }

    /**
     * This and the following StateChanger overrides pass their argument straight to the manager
     * and return its result unchanged, nulls included.
     */
    override fun setStateEventListener(stateEventListener: StateEventListener?) {
        stateManager.setStateEventListener(stateEventListener)
    }

    override fun addState(iState: IState<*>?): Boolean {
        return stateManager.addState(iState)
    }

    override fun showState(property: StateProperty?): Boolean {
        return stateManager.showState(property)
    }

    override fun removeState(property: String?): Boolean {
        return stateManager.removeState(property)
    }

    override fun showState(str: String?): Boolean {
        return stateManager.showState(str)
    }

    /**
     * Reads the manager's state property through its Java getter and returns the current state
     * name, which may be null.
     */
    override fun getState(): String? {
        return stateManager.state
    }

    override fun getStateView(str: String?): View? {
        return stateManager.getStateView(str)
    }

    open fun getOverallView(): View? {
        return stateManager.getOverallView()
    }

    /**
     * The declared return type is nullable, although the lateinit field it returns is never null
     * once onCreate has run.
     */
    open fun getStateManager(): StateManager? {
        return stateManager
    }

    /**
     * The button only invokes refreshClicked. Subclasses decide what a refresh does and may
     * override the whole view.
     */
    @Composable
    open fun FailuredView(refreshClicked: ()->Unit) {
        // The 100dp bottom padding shrinks the area the column centers in, so the centered group
        // sits about 50dp above the true middle.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(id = R.drawable.sys_network_error_icon),
                contentDescription = "网络错误图片",
                modifier = Modifier
                    .clip(RoundedCornerShape(10))
                    .padding(horizontal = 5.dp, vertical = 10.dp)
                    .wrapContentHeight()
                    .wrapContentWidth()
            )
            Text(
                text = "网络出问题啦",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 10.dp),
                color = Color(ResourceUtils.getColor(com.taobao.movie.android.home.R.color.cg_1)),
                fontSize = 16.sp
            )
            Text(
                text = "别紧张，试试刷新下页面",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 10.dp),
                color = Color(0xFF666666),
                fontSize = 12.sp
            )
            // Border comes before padding, so the 2dp start padding lies inside the rounded
            // outline.
            TextButton(onClick = {
                refreshClicked()
            }, modifier = Modifier
                .wrapContentSize()
                .border(BorderStroke(0.5.dp, Color(0xFF666666)), RoundedCornerShape(20.dp))
                .padding(start = 2.dp)
            ) {

                // Width is applied before padding, so of the fixed 15dp only 5dp is left for the
                // icon after the 10dp start padding.
                Image(painter = painterResource(id = R.drawable.sys_network_refresh_icon),
                    contentDescription = "刷新图片",
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .width(15.dp)
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF7899BB))
                )
                Text(
                    text = "刷新下",
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 3.dp, vertical = 5.dp),
                    color = Color(0xFF7899BB),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    open fun LoadingView() {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // factory creates the MoImageView once, and update then sets its image. update reads
            // no Compose state, so recomposition gives it no reason to run again and restart the
            // animation.
            AndroidView(factory = { context ->
                MoImageView(context)
            }, modifier = Modifier
                .clip(RoundedCornerShape(10))
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .wrapContentHeight()
                .wrapContentWidth(), update = { view ->
                val loadingDrawable = ResourceUtils.getDrawable(R.drawable.statemanager_loading) as? AnimationDrawable
                view.setImageDrawable(loadingDrawable)
                loadingDrawable?.start()
                })

            // This caption has no padding of its own, so it sits directly under the spinner's 10dp
            // vertical padding.
            Text(
                text = "正在加载,么么哒～",
                modifier = Modifier
                    .wrapContentSize(),
                color = Color(0xFF666666),
                fontSize = 12.sp
            )
        }
    }
}
