/*
 * Gives fastjson a concrete type token, so each JSON action map deserializes as HashMap<String,
 * Action>.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo

import com.alibaba.fastjson.TypeReference
import com.velnotor.oneservice.nav.Action

class ActionMapTypeReference : TypeReference<HashMap<String, Action>>()
