/*
 * Picture-selection screen: a caller fragment calls startActivityForResult, which asks for
 * read-storage permission through StoragePermission with a PictureSelectLauncher as the listener.
 * Once permission is granted, and if its fragment is still alive, the launcher starts this
 * activity with the selection flag, counts and a show id as intent extras. onCreate styles the
 * status bar and inflates the layout; on a fresh start initFragment copies those extras, with
 * defaults, into a Bundle and places a FilmEditPictureSelectFragment in R.id.content. The launcher
 * names its extras through the companion key getters, except the show id, which travels as
 * "showid" and reaches the fragment as "showId". Every method first lets an ISurgeon held in
 * surgeonFlag take the call when InstrumentAPI.support accepts it.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.alibaba.pictures.bricks.util.isFragmentAlive
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmEditPictureSelectFragment
import com.taobao.movie.android.bricks.R as BricksR
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import unnamed.BooleanUtil
import com.taobao.movie.android.common.util.StoragePermission
import unnamed.ImmersionStatusBar
import unnamed.PermissionListenerAdapter
import unnamed.ResourceUtils

@StabilityInferred(parameters = 0)
public class FilmEditPictureSelectActivity : BaseActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        // When InstrumentAPI.support accepts the stored ISurgeon for id "1", the activity and
        // bundle go to surgeon$dispatch and everything below is skipped, super.onCreate included.
        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, savedInstanceState));
            return;
        }
        // The status bar is made transparent and set to its dark style before super.onCreate and
        // setContentView run.
        ImmersionStatusBar.setTransparentStatusBar(this.getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_film_edit_pic_select);
        // A recreated activity keeps the fragment that the fragment manager restored.
        if (savedInstanceState == null) this.initFragment();
    }

    fun initFragment() {
        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this));
            return;
        }
        // Each extra is read only when the intent exists and hasExtra reports it; otherwise the
        // flag stays false or null and the default branch below is taken.
        var hasSingleChooseExtra: Boolean?;
        if (this.getIntent() != null) {
            hasSingleChooseExtra = this.getIntent().hasExtra(ISSINGLECHOOSE);
        } else {
            hasSingleChooseExtra = null;
        }

        // Defaults when the extras are absent: single choice false, selected count 0.
        var isSingleChoose: Boolean;
        if (BooleanUtil.isTrue(hasSingleChooseExtra)) {
            isSingleChoose = this.getIntent().getBooleanExtra(ISSINGLECHOOSE, false);
        } else {
            isSingleChoose = false;
        }

        var hasSelectedNumExtra: Boolean?;
        if (this.getIntent() != null) {
            hasSelectedNumExtra = this.getIntent().hasExtra(SELECTEDNUM);
        } else {
            hasSelectedNumExtra = null;
        }

        var selectedNum: Int;
        if (BooleanUtil.isTrue(hasSelectedNumExtra)) {
            selectedNum = this.getIntent().getIntExtra(SELECTEDNUM, 0);
        } else {
            selectedNum = 0;
        }

        var hasMaxNumExtra: Boolean?;
        if (this.getIntent() != null) {
            hasMaxNumExtra = this.getIntent().hasExtra(MAXNUM);
        } else {
            hasMaxNumExtra = null;
        }

        // Without the extra, maxNum is 1; for example, an intent carrying only selectedNum=2
        // yields single choice false, selected 2, max 1.
        var maxNum: Int;
        if (BooleanUtil.isTrue(hasMaxNumExtra)) {
            maxNum = this.getIntent().getIntExtra(MAXNUM, 1);
        } else {
            maxNum = 1;
        }

        var hasTakePictureExtra: Boolean?;
        if (null != this.getIntent()) {
            hasTakePictureExtra = this.getIntent().hasExtra(TAKEPICTURERESULT);
        } else {
            hasTakePictureExtra = null;
        }

        // The camera result is kept only if it deserializes as an ArrayList; any other type
        // becomes null through the safe cast, and then nothing is put in the bundle.
        var takePictureResult: ArrayList<*>?;
        if (BooleanUtil.isTrue(hasTakePictureExtra)) {
            takePictureResult = this.getIntent().getSerializableExtra(TAKEPICTURERESULT) as? ArrayList<*>;
        } else {
            takePictureResult = null;
        }

        // The show id is read under the lowercase key "showid", the key PictureSelectLauncher
        // writes, not the SHOWID constant.
        var hasShowIdExtra: Boolean?
        if (this.getIntent() != null) {
            hasShowIdExtra = this.getIntent().hasExtra("showid");
        } else {
            hasShowIdExtra = null;
        }

        var showId: String?
        if (BooleanUtil.isTrue(hasShowIdExtra)) {
            showId = this.getIntent().getStringExtra("showid");
        } else {
            // A missing extra gives an empty string, but getStringExtra can still return null when
            // the extra is present.
            showId = "";
        }

        // The fragment reads its arguments under the companion constants, so the show id moves
        // from "showid" to "showId" here.
        var bundle: Bundle = Bundle();
        bundle.putBoolean(ISSINGLECHOOSE, isSingleChoose);
        bundle.putInt(SELECTEDNUM, selectedNum);
        bundle.putInt(MAXNUM, maxNum);
        bundle.putString(SHOWID, showId);
        if (takePictureResult != null) {
            bundle.putSerializable(TAKEPICTURERESULT, takePictureResult);
        }

        var fragment: FilmEditPictureSelectFragment = FilmEditPictureSelectFragment();
        fragment.setArguments(bundle);
        // replace swaps out any fragment in R.id.content; commitAllowingStateLoss lets the commit
        // run even after state has been saved, in which case it can be lost on restore.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    companion object {
        /**
         * The key getters below return literals equal to these constants rather than the constants
         * themselves, so a renamed constant must be changed in both places.
         */
        private const val CAMERAPICTURE: String = "cameraPicture"
        val CHOOSEPICTURERESULT: String = "choosedPicture"
        private const val ISSINGLECHOOSE: String = "isSingleChoose"
        private const val MAXNUM: String = "maxNum"
        val NEEDSELECT: String = "needselect"
        private const val REQUEST_IMAGE_CODE: Int = 117
        private const val SELECTEDNUM: String = "selectedNum"
        private const val SHOWID: String = "showId"
        private const val TAKEPICTURERESULT: String = "takepicture"

        /**
         * The ISurgeon checked at the start of every companion method; it is marked transient.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
        /**
         * Returns 117 unless the ISurgeon handles id "9", whose result is then cast to Int.
         */
        public final fun getRequestImageCode(): Int {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "9")) {
                surgeon!!.`surgeon$dispatch`("9", arrayOf<Any>(this)) as Int
            } else REQUEST_IMAGE_CODE;
        }

        public final fun getCameraPictureKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "5")) surgeon!!.`surgeon$dispatch`("5", arrayOf<Any>(this)) as String else "cameraPicture";
        }

        public final fun getTakePictureResultKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "4")) surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(this)) as String else "takepicture";
        }

        /**
         * PictureSelectLauncher names its extras with these getters, so their strings must match
         * the constants that initFragment reads.
         */
        public final fun getIsSingleChooseKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "1")) surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String else "isSingleChoose";
        }

        public final fun getSelectedNumKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "2")) surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as String else "selectedNum";
        }

        public final fun getMaxNumKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "3")) surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as String else "maxNum";
        }

        public final fun getShowIdKey(): String {
            var surgeon: ISurgeon? = surgeonFlag;
            return if (InstrumentAPI.support(surgeon, "8")) surgeon!!.`surgeon$dispatch`("8", arrayOf<Any>(this)) as String else "showId";
        }

        /**
         * Entry point for a caller fragment: forwards to startWithPermission, so the activity
         * opens only after storage permission is granted, and the result returns to that fragment
         * with requestCode.
         */
        @JvmStatic
        public fun startActivityForResult(
            fragment: Fragment,
            isSingleChoose: Boolean,
            requestCode: Int,
            selectedNum: Int,
            maxNum: Int,
            showId: String
        ) {
            var surgeon: ISurgeon? = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`(
                    "3",
                    arrayOf<Any>(
                        fragment, isSingleChoose, requestCode, selectedNum, maxNum, showId
                    )
                );
            } else {
                startWithPermission(
                    fragment, isSingleChoose, requestCode, selectedNum, maxNum, showId
                );
            }
        }

        @JvmStatic
        public fun startWithPermission(
            fragment: Fragment,
            isSingleChoose: Boolean,
            requestCode: Int,
            selectedNum: Int,
            maxNum: Int,
            showId: String
        ) {
            var surgeon: ISurgeon? = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`(
                    "10",
                    arrayOf<Any>(
                        this, fragment, isSingleChoose, requestCode, selectedNum, maxNum, showId
                    )
                );
            } else {
                // The launcher holds all arguments until the permission callback; the request
                // carries the storage description string from the bricks resources.
                val launcher: PictureSelectLauncher =
                    PictureSelectLauncher(
                        fragment, isSingleChoose, requestCode, selectedNum, maxNum, showId
                    );
                StoragePermission.requestReadStoragePermission(fragment.getContext(), launcher, ResourceUtils.getString(BricksR.string.permission_request_des_storage_selectedpic));
            }
        }
    }

    // Opens the picture selector once the storage permission has been granted.
    class PictureSelectLauncher(
        private var fragment: Fragment,
        isSingleChoose: Boolean,
        requestCode: Int,
        selectedNum: Int,
        private var maxNum: Int,
        showId: String
    ) : PermissionListenerAdapter() {
        /**
         * Copied from the constructor parameters in init; fragment and maxNum are constructor
         * properties instead.
         */
        private var requestCode: Int
        private var selectedNum: Int
        private var showId: String
        private var isSingleChoose: Boolean

        init {
            this.isSingleChoose = isSingleChoose;
            this.requestCode = requestCode;
            this.selectedNum = selectedNum;
            this.showId = showId;
        }

        /**
         * Permission callback: nothing starts when isFragmentAlive reports false, so a grant that
         * arrives after the fragment has gone is dropped.
         */
        public override fun onPermissionGranted() {
            var surgeon: ISurgeon? = surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                surgeon!!.`surgeon$dispatch`("13", arrayOf<Any>(this));
            } else {
                if (this.fragment.isFragmentAlive()) {
                    val intent: Intent = Intent(
                        this.fragment.getContext(),
                        FilmEditPictureSelectActivity::class.java
                    );
                    val companion: FilmEditPictureSelectActivity.Companion =
                        FilmEditPictureSelectActivity.Companion;
                    // Extra names come from the companion getters, except the show id, whose
                    // literal "showid" matches what initFragment reads.
                    intent.putExtra(companion.getIsSingleChooseKey(), this.isSingleChoose);
                    intent.putExtra(companion.getSelectedNumKey(), this.selectedNum);
                    intent.putExtra(companion.getMaxNumKey(), this.maxNum);
                    intent.putExtra("showid", this.showId);
                    // Starting from the fragment sends the activity result back to that fragment
                    // with this requestCode.
                    this.fragment.startActivityForResult(intent, this.requestCode);
                }
            }
        }

        /**
         * A separate surgeonFlag, read only by onPermissionGranted.
         */
        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }
}
