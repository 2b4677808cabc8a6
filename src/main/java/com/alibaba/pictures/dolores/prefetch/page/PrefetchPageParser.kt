package com.alibaba.pictures.dolores.prefetch.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Turns a page's uri or intent into its prefetch key and extras. */
interface PrefetchPageParser {
    fun parse(uri: Uri?, intent: Intent?): Pair<String?, Bundle?>
}
