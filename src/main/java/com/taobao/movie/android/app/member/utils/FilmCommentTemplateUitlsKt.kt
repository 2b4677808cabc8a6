/*
 * Works out where a comment share template's downloaded font is stored in the app's internal files
 * directory, and whether the template can be used. The font path is
 * filesDir/<getFontUrlMD5()>/<fontName>. newFontZipFile clears that folder and picks an unused zip
 * name for a new download, and the other functions check whether the font file exists. A template
 * is ready when it needs no font or its font file exists, and it is either open to everyone or
 * passes the member check.
 */
@file:JvmName("FilmCommentTemplateUitlsKt")

package com.taobao.movie.android.app.member.utils

import android.net.Uri
import android.text.TextUtils
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel
import com.taobao.movie.android.utils.FileUtil
import com.taobao.movie.appinfo.MovieAppInfo
import java.io.File

/**
 * Builds the path without checking the disk. It returns null for a null receiver, an empty
 * fontName, an empty MD5 or a missing filesDir.
 */
fun ShareTemplateMo.CommentShareTemplate?.getFontFile(): File? {
    if (this == null) {
        return null
    }
    if (TextUtils.isEmpty(this.fontName)) {
        return null
    }
    val parentUrl = this.getFontUrlMD5()
    if (TextUtils.isEmpty(parentUrl)) {
        return null
    }
    val parentDir = MovieAppInfo.getInstance().application.filesDir ?: return null
    val fileDir = File(parentDir, parentUrl)
    return File(fileDir, fontName)
}

/**
 * 获取临时下载存放的zip文件（会先删除已存在的同名字体目录）
 */
fun ShareTemplateMo.CommentShareTemplate?.newFontZipFile(): File?{
    if (this == null) {
        return null
    }
    val fileUrlMD5 = this.getFontUrlMD5()
    if (fileUrlMD5.isNullOrEmpty()) {
        return null
    }
    val filesDir = MovieAppInfo.getInstance().application.filesDir ?: return null
    val existFontDir = File(filesDir, fileUrlMD5)
    // The old unpacked font folder is removed here, before any download has started.
    if(existFontDir.exists()){
        FileUtil.deleteFile(existFontDir.path)
    }
    // Names are tried in order, so if abc.zip and abc-1.zip already exist, abc-2.zip is returned.
    var zipFile = File(filesDir, "${fileUrlMD5}.zip")
    var i = 1
    while (zipFile.exists()){
        zipFile = File(filesDir, "$fileUrlMD5-${i++}.zip")
    }
    return zipFile
}

/**
 * Gives a file URI string only when the font file is on disk, otherwise null.
 */
fun ShareTemplateMo.CommentShareTemplate.getFontUri(): String? {
    val fontFile = getFontFile()
    if (fontFile != null && fontFile.exists()) {
        return Uri.fromFile(fontFile).toString()
    }
    return null
}

fun ShareTemplateMo.CommentShareTemplate.isTemplateReady(): Boolean {
    // Only a null fontName skips the font check. An empty fontName makes getFontFile return null,
    // so the template counts as not ready.
    return (fontName == null || isFontFileDownloaded()) &&
            isAvailableForUser()
}

fun ShareTemplateMo.CommentShareTemplate.isAvailableForUser(): Boolean {
    if (!onlyForMember) {
        return true
    }
    // Members-only templates depend on the member flag that UserProfileWrapper currently holds.
    return UserLevel.isGalveMexMember(UserProfileWrapper.getInstance().memberFlag)
}

private fun ShareTemplateMo.CommentShareTemplate?.isFontFileDownloaded(): Boolean {
    val fontFile = getFontFile()
    return fontFile != null && fontFile.exists()
}
