/*
 * Gives homepage item-click modules their own type that extends the recycler view
 * OnItemClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import com.taobao.movie.android.arch.recyclerview.OnItemClickListener

interface OnItemClickModule : OnItemClickListener
