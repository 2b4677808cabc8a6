package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PerformSeatImageBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticApproval
import com.alibaba.pictures.picturesbiz.NavUri

/**
 * Opens the pages the show detail links to: the image browser ("pic_info" list + "position"),
 * the evaluate list (keys read by EvaluateListActivityV2 / EvaluateListFragment) and the rank
 * list ("rankId", read by RankListFragment).
 */
object ImagePreviewLauncher {

    /** The evaluate list of a project, filtered by a label when labelType is given. */
    @JvmStatic
    fun launch(context: Context?, projectId: Long, ipId: String?, tourId: String?, labelName: String?, labelType: String?, type: Int) {
        openEvaluateList(context, projectId, ipId, tourId, labelType, if (type != 0) type.toString() else null, null)
    }

    @JvmStatic
    fun openLabelSearch(context: Context?, projectId: Long, ipId: String?, tourId: String?, labelName: String?, labelType: String?, type: Int) =
        launch(context, projectId, ipId, tourId, labelName, labelType, type)

    @JvmStatic
    fun openCommentListByLabel(context: Context?, projectId: Long, ipId: String?, tourId: String?, labelName: String?, labelType: String?, type: Int) =
        launch(context, projectId, ipId, tourId, labelName, labelType, type)

    /** The evaluate list scrolled to one comment. */
    @JvmStatic
    fun openCommentDetail(context: Context?, projectId: Long, ipId: String?, tourId: String?, contentId: String?) {
        openEvaluateList(context, projectId, ipId, tourId, null, null, contentId)
    }

    private fun openEvaluateList(context: Context?, projectId: Long, ipId: String?, tourId: String?, labelType: String?, tagType: String?, posCommentId: String?) {
        if (context == null) return
        val bundle = Bundle()
        bundle.putString("projectId", projectId.toString())
        bundle.putString("ipId", ipId)
        bundle.putString("tourId", tourId)
        labelType?.let { bundle.putString("labelType", it) }
        tagType?.let { bundle.putString("tagType", it) }
        posCommentId?.let { bundle.putString("posCommentId", it) }
        NavigatorProxy.handleUri(context, NavUri.fromHost("evaluate_list").build(), bundle)
    }

    @JvmStatic
    fun openRankList(context: Context?, projectId: Long, rankId: Long) {
        if (context == null) return
        val bundle = Bundle()
        bundle.putLong("rankId", rankId)
        bundle.putString("itemId", projectId.toString())
        NavigatorProxy.handleUri(context, NavUri.fromHost("ranklist").build(), bundle)
    }

    /** The image browser on the given pictures, opened at index. */
    @JvmStatic
    fun launch(context: Context?, projectId: Long, pics: List<PicInfo>?, index: Int) {
        if (context == null || pics.isNullOrEmpty()) return
        val bundle = Bundle()
        bundle.putParcelableArrayList("pic_info", ArrayList(pics))
        bundle.putInt("position", if (index in pics.indices) index else 0)
        bundle.putString("projectId", projectId.toString())
        NavigatorProxy.handleUri(context, NavUris.imageBrowseUri().build(), bundle)
    }

    @JvmStatic
    fun openPreview(context: Context?, projectId: Long, pics: List<PicInfo>?, index: Int) = launch(context, projectId, pics, index)

    @JvmStatic
    fun openPosterPreview(context: Context?, projectId: Long, pics: List<PicInfo>?, index: Int) = launch(context, projectId, pics, index)

    /** The image browser on the pictures (and video covers) of a media list, opened at position. */
    @JvmStatic
    fun openMediaPreview(context: Context?, media: List<ProjectPicVideoVO>?, projectId: Long, position: Int, index: Int, showVideo: Boolean) {
        val pics = media?.map { PicInfo().apply { picUrl = it.picUrl } }
        launch(context, projectId, pics, position)
    }

    @JvmStatic
    fun openBrowse(context: Context?, media: List<ProjectPicVideoVO>?, projectId: Long, position: Int, index: Int, showVideo: Boolean) =
        openMediaPreview(context, media, projectId, position, index, showVideo)

    /**
     * The image browser on a project's seat maps. The seat images count only when the project does
     * not say it has none; a performance's own seat picture carries no address of its own here.
     */
    @JvmStatic
    fun launchSeatImages(context: Context?, projectId: Long, seatImages: List<String>?, performSeatImages: List<PerformSeatImageBean>?, hasNoneSeatImg: Boolean) {
        val urls = if (hasNoneSeatImg) null else seatImages
        launch(context, projectId, urls?.map { PicInfo().apply { picUrl = it } }, 0)
    }

    /** The organizer's licence of a project: the approval names the organizer (cpName). */
    @JvmStatic
    fun launchLicense(context: Context?, projectId: Long, approval: ProjectStaticApproval?) {
        val name = approval?.enterpriseInfo?.cpName
        if (context == null || name.isNullOrEmpty()) return
        AlertDialog.Builder(context).setTitle("主办方").setMessage(name).setPositiveButton("知道了", null).show()
    }

    /** The list's price text with the yuan sign in front ("180起" -> "¥180起"); empty stays empty, a signed text is kept. */
    @JvmStatic
    fun toPriceText(price: String?): String =
        if (price.isNullOrEmpty() || price.startsWith("¥") || price.startsWith("￥")) price ?: "" else "¥$price"

    /** The rich text's clicked pictures as image-browser pictures (their addresses only). */
    @JvmStatic
    fun toPicInfoList(pics: List<com.alibaba.pictures.richtext.sdk.bean.PicInfo>?): List<PicInfo> =
        pics.orEmpty().map { PicInfo().apply { picUrl = it.picUrl } }

    @JvmStatic
    fun openBrowser(context: Context?, projectId: Long, pics: List<PicInfo>?, index: Int) = launch(context, projectId, pics, index)
}
