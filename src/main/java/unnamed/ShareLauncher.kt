package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * Opens the share panel for a show (ShareManagerFacade): its name, poster, venue and time, with the
 * page it is shared from and, for a task's share, the task and its data.
 */
object ShareLauncher {

    @JvmStatic
    fun launch(
        activity: Activity?, itemName: String?, posterUrl: String?, venueName: String?, showTime: String?,
        projectId: Long?, pageSource: String, taskId: String, dataId: String
    ) {
        val bundle = Bundle()
        bundle.putString("title", itemName)
        bundle.putString("imageurl", posterUrl)
        bundle.putString("projectName", itemName)
        bundle.putString("projectImage", posterUrl)
        bundle.putString("venueName", venueName)
        bundle.putString("showTime", showTime)
        bundle.putString("projectId", projectId?.toString())
        bundle.putString("from_source", pageSource)
        bundle.putString("taskId", taskId)
        bundle.putString("dataId", dataId)
        ShareManagerFacade.doShare(activity, bundle, activity?.window?.decorView)
    }
}
