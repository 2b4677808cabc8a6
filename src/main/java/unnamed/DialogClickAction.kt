/*
 * Turns one of four dialog button handlers into a DialogInterface.OnClickListener. Each public
 * constructor stores a kind code, a target and three extra arguments. When clicked, onClick
 * switches on the code, casts those fields back and forwards them, together with the dialog and
 * the which button index, to a static handler. The listener holds its arguments for as long as the
 * dialog keeps it.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

import com.alibaba.pictures.bricks.bean.VenueFollowBox
import com.alibaba.pictures.bricks.component.venue.basicinfo.VenueFansManager
import com.alibaba.pictures.piclocation.LocationInfoPic
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment
import com.taobao.movie.android.app.friend.ui.item.PersonalHeaderItem
import com.taobao.movie.android.app.home.popup.util.CityChangeHelper
import com.taobao.movie.android.app.home.popup.util.CityChangeHelperCheckLocationNeedBlockListener
import com.taobao.movie.android.app.member.ui.FilmCommentTemplateActivity
import com.taobao.movie.android.integration.member.model.ShareTemplateMo
import com.taobao.movie.android.integration.model.RegionMo

import kotlin.jvm.internal.Ref

/**
 * first, second and third hold different types for each kind. Only this private constructor writes
 * them, via the typed constructors below, so the casts in onClick match what was stored.
 */
class DialogClickAction private constructor(
    val kind: Int,
    val target: Any,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : DialogInterface.OnClickListener {

    /**
     * Every branch appends dialog and which last, so each handler sees the clicked button index
     * unchanged.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            FANS_CHOICE -> VenueFansManager.onFollowDialogClick(target as VenueFollowBox, first as String, second as VenueFansManager, third as Ref.ObjectRef<*>, dialog, which)
            PERSONAL_HEADER -> PersonalFragment.onHeaderDialogClick(target as PersonalFragment, first as String, second as String, third as PersonalHeaderItem, dialog, which)
            // The template stored in second is passed before the first text, undoing the slot
            // order used by the matching constructor.
            TEMPLATE_LOAD -> FilmCommentTemplateActivity.onTemplateDialogClick(target as FilmCommentTemplateActivity, second as ShareTemplateMo.CommentShareTemplate, first as String, third as String, dialog, which)
            else -> CityChangeHelperCheckLocationNeedBlockListener.confirmCitySwitch(target as LocationInfoPic, first as RegionMo, second as Activity, third as CityChangeHelper, dialog, which)
        }
    }

    constructor(fragment: PersonalFragment, firstText: String, secondText: String, headerItem: PersonalHeaderItem) : this(PERSONAL_HEADER, fragment, firstText, secondText, headerItem)

    constructor(followBox: VenueFollowBox, text: String, fansManager: VenueFansManager, objectRef: Ref.ObjectRef<*>) : this(FANS_CHOICE, followBox, text, fansManager, objectRef)

    /**
     * Stores firstText as first, template as second and secondText as third; these are the slots
     * onClick reads back for TEMPLATE_LOAD.
     */
    constructor(activity: FilmCommentTemplateActivity, template: ShareTemplateMo.CommentShareTemplate, firstText: String, secondText: String) : this(TEMPLATE_LOAD, activity, firstText, template, secondText)

    /**
     * CITY_PICK (value 2) is named in no branch, so it is handled only by onClick's else branch.
     */
    constructor(locationInfo: LocationInfoPic, region: RegionMo, activity: Activity, helper: CityChangeHelper) : this(CITY_PICK, locationInfo, region, activity, helper)

    companion object {

        private const val FANS_CHOICE = 0

        private const val PERSONAL_HEADER = 1

        private const val CITY_PICK = 2

        private const val TEMPLATE_LOAD = 3
    }
}
