package com.alibaba.pictures.cornerstone.impl.nav

import com.alibaba.pictures.cornerstone.protocol.INavigator
import unnamed.PageNavHandler

/** The navigator's page-jump builder (the work is done by [PageNavHandler]). */
open class NavigatorHandler(navigator: INavigator?) : PageNavHandler(navigator)
