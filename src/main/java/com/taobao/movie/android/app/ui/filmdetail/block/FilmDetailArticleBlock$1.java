package com.taobao.movie.android.app.ui.filmdetail.block;
