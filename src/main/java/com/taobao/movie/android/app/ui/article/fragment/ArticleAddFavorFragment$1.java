package com.taobao.movie.android.app.ui.article.fragment;
