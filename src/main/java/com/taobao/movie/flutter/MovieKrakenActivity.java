/*
 * Flutter activity subclass whose engine setup simply defers to its parent, so it configures the
 * engine as the parent does.
 */
package com.taobao.movie.flutter;

import android.support.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

public class MovieKrakenActivity extends MovieFlutterActivity {
	@Override
	public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
		super.configureFlutterEngine(flutterEngine);
	}
}
