/*
 * Extension functions on a share template find its downloaded font under the app's files
 * directory, pick a free zip path for fetching it, and decide whether the template can be used.
 * The font sits at filesDir/<fontUrlMD5>/<fontName>. That same folder name is the zip's base name,
 * so prepareFontZipFile removes the folder before choosing a zip path. isTemplateDownloaded
 * combines the on-disk check with the membership check in canAccessTemplate.
 */
package unnamed

import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import android.net.Uri
import android.text.TextUtils
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel
import com.taobao.movie.android.utils.FileUtil
import com.taobao.movie.appinfo.MovieAppInfo
import java.io.File

fun ShareTemplateMo.CommentShareTemplate?.getFontFile(): File? {
    if (this == null) {
        return null
    }
    if (TextUtils.isEmpty(fontName)) {
        return null
    }
    val fontUrlMD5 = fontUrlMD5
    if (TextUtils.isEmpty(fontUrlMD5)) {
        return null
    }
    val mContext = MovieAppInfo.getInstance().application
    val filesDir = mContext.filesDir ?: return null
    return File(File(filesDir, fontUrlMD5), fontName)
}

/**
 * 获取下载字体的zip文件对象
 */
fun ShareTemplateMo.CommentShareTemplate?.prepareFontZipFile(): File? {
    if (this == null) {
        return null
    }
    val fontUrlMD5: String? = fontUrlMD5
    if (fontUrlMD5.isNullOrEmpty()) {
        return null
    }
    val mContext = MovieAppInfo.getInstance().application
    val filesDir = mContext.filesDir?: return null
    val targetFolder = File(filesDir, fontUrlMD5)
    if (targetFolder.exists()) {
        // Any existing folder named after fontUrlMD5 is deleted before a zip name is picked.
        FileUtil.deleteRecursive(targetFolder.path)
    }
    var zipFile = File(filesDir, "$fontUrlMD5.zip")
    var count = 1
    // Tries suffixes until a name is free: with md5.zip and md5-1.zip present, the loop returns
    // md5-2.zip. The file itself is not created here.
    while (zipFile.exists()) {
        zipFile = File(filesDir, "$fontUrlMD5-${count++}.zip")
    }
    return zipFile
}

fun ShareTemplateMo.CommentShareTemplate.getFontFileUri(): String? {
    val file = getFontFile()
    return if (file == null || !file.exists()) null else Uri.fromFile(file).toString()
}

fun ShareTemplateMo.CommentShareTemplate.canAccessTemplate(): Boolean {
    return !onlyForMember || UserLevel.isGalveMexMember(
        UserProfileWrapper.getInstance().memberFlag
    )
}

/**
 * 从实时状态检查模板字体是否已经下载且当前用户可用
 */
fun ShareTemplateMo.CommentShareTemplate.isTemplateDownloaded(): Boolean {
    // A null fontName skips the disk check, but an empty one makes getFontFile return null and so
    // makes the result false.
    return (if (fontName != null) getFontFile()?.exists() == true else true)
            && this.canAccessTemplate()
}
