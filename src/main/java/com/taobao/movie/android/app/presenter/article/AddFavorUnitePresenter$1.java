package com.taobao.movie.android.app.presenter.article;
