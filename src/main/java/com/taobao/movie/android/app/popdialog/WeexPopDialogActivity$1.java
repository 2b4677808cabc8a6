package com.taobao.movie.android.app.popdialog;
