/*
 * Shows the result of a successful import: a count line and up to three matched friends, each with
 * an avatar and a display name. The result comes in through the arguments under "SnsFocusResult",
 * the key ImportingDialogFragment writes. It is read in onCreate and laid out in onCreateView. A
 * fourth slot opens the full imported list when there are four or more friends. The other buttons
 * either close the host activity or send the user to the main tabs. Page tracking runs between
 * onResume and onPause.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.friend.FriendImportListActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;

import unnamed.MainTabNavigator;
import unnamed.UTPageTracker;

/**
 * 导入后dialog
 */
public class ImportSuccessDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate. onCreateView dereferences it without a check, so the
     * arguments have to carry it.
     */
    private SnsFocusResultMo snsFocusResultMo;
    private TextView importSucessDesc;
    private View friendView1;
    private SimpleDraweeView friendIcon1;
    private TextView friendName1;
    private View friendView2;
    private SimpleDraweeView friendIcon2;
    private TextView friendName2;
    private View friendView3;
    private SimpleDraweeView friendIcon3;
    private TextView friendName3;
    /**
     * The fourth slot is not a friend entry. It is the only slot with a click listener, and it
     * leads to FriendImportListActivity.
     */
    private View friendView4;
    private UTPageTracker movieUTHelper;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is created here so that it exists before onResume calls pageEnter.
        movieUTHelper = new UTPageTracker(this);
        movieUTHelper.setUTPageName("FriendsPopup_ImportSuccess");
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog_theme_translant);
        Bundle bundle = getArguments();
        if (bundle != null) {
            snsFocusResultMo = (SnsFocusResultMo) bundle.getSerializable("SnsFocusResult");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.friend_import_success_dialog, null);
        view.findViewById(R.id.import_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.import_dialog_button).setOnClickListener(this);
        friendView1 = view.findViewById(R.id.friend1);
        friendIcon1 = view.findViewById(R.id.friend_icon1);
        friendName1 = view.findViewById(R.id.friend_name1);
        friendView2 = view.findViewById(R.id.friend2);
        friendIcon2 = view.findViewById(R.id.friend_icon2);
        friendName2 = view.findViewById(R.id.friend_name2);
        friendView3 = view.findViewById(R.id.friend3);
        friendIcon3 = view.findViewById(R.id.friend_icon3);
        friendName3 = view.findViewById(R.id.friend_name3);
        friendView4 = view.findViewById(R.id.friend4);
        friendView4.setOnClickListener(this);
        importSucessDesc = view.findViewById(R.id.import_dialog_success_desc);
        // The imported count fills the format argument of the description string.
        importSucessDesc.setText(getString(R.string.import_success_dialog_desc, snsFocusResultMo.count));

        if (snsFocusResultMo.snsUsers != null) {
            // Branches on count, not on the list size. A count of 4 or more fills slots one to
            // three and keeps slot four visible. A count of 3 fills three slots and hides the
            // fourth. A count of 2 fills two and hides three and four, and a count of 1 fills one
            // and hides the rest. A count of 0 or less matches no branch and leaves the layout as
            // inflated. The list must hold at least min(count, 3) entries; for example, a count of
            // 7 reads only indices 0, 1 and 2.
            if (snsFocusResultMo.count >= 4) {
                friendIcon1.setUrl(snsFocusResultMo.snsUsers.get(0).avatar);
                friendName1.setText(getShowName(snsFocusResultMo.snsUsers.get(0)));
                // Each friend view carries the user's id as its tag.
                friendView1.setTag(snsFocusResultMo.snsUsers.get(0).userId);

                friendIcon2.setUrl(snsFocusResultMo.snsUsers.get(1).avatar);
                friendName2.setText(getShowName(snsFocusResultMo.snsUsers.get(1)));
                friendView2.setTag(snsFocusResultMo.snsUsers.get(1).userId);

                friendIcon3.setUrl(snsFocusResultMo.snsUsers.get(2).avatar);
                friendName3.setText(getShowName(snsFocusResultMo.snsUsers.get(2)));
                friendView3.setTag(snsFocusResultMo.snsUsers.get(2).userId);

            } else if (snsFocusResultMo.count == 3) {
                friendIcon1.setUrl(snsFocusResultMo.snsUsers.get(0).avatar);
                friendName1.setText(getShowName(snsFocusResultMo.snsUsers.get(0)));
                friendView1.setTag(snsFocusResultMo.snsUsers.get(0).userId);

                friendIcon2.setUrl(snsFocusResultMo.snsUsers.get(1).avatar);
                friendName2.setText(getShowName(snsFocusResultMo.snsUsers.get(1)));
                friendView2.setTag(snsFocusResultMo.snsUsers.get(1).userId);

                friendIcon3.setUrl(snsFocusResultMo.snsUsers.get(2).avatar);
                friendName3.setText(getShowName(snsFocusResultMo.snsUsers.get(2)));
                friendView3.setTag(snsFocusResultMo.snsUsers.get(2).userId);

                friendView4.setVisibility(View.GONE);
            } else if (snsFocusResultMo.count == 2) {
                friendIcon1.setUrl(snsFocusResultMo.snsUsers.get(0).avatar);
                friendName1.setText(getShowName(snsFocusResultMo.snsUsers.get(0)));
                friendView1.setTag(snsFocusResultMo.snsUsers.get(0).userId);

                friendIcon2.setUrl(snsFocusResultMo.snsUsers.get(1).avatar);
                friendName2.setText(getShowName(snsFocusResultMo.snsUsers.get(1)));
                friendView2.setTag(snsFocusResultMo.snsUsers.get(1).userId);

                friendView3.setVisibility(View.GONE);
                friendView4.setVisibility(View.GONE);

            } else if (snsFocusResultMo.count == 1) {
                friendIcon1.setUrl(snsFocusResultMo.snsUsers.get(0).avatar);
                friendName1.setText(getShowName(snsFocusResultMo.snsUsers.get(0)));
                friendView1.setTag(snsFocusResultMo.snsUsers.get(0).userId);

                friendView2.setVisibility(View.GONE);
                friendView3.setVisibility(View.GONE);
                friendView4.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Prefers the remark name, then the nickname, then an empty string. For example, an empty
     * markName with a userNick of "nick" gives "nick", and both empty gives "". A null user also
     * gives "".
     */
    private String getShowName(SnsUserMo userMo) {
        if (userMo == null) {
            return "";
        } else {
            return TextUtils.isEmpty(userMo.markName) ? (TextUtils.isEmpty(userMo.userNick) ? "" : userMo.userNick) : userMo.markName;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog builder = new AppCompatDialog(getActivity(),R.style.alert_dialog_theme_translant);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // The fourth slot opens the full list and then finishes this activity. The close control
        // only finishes. Any other click, which among the views listened here can only be the
        // action button, sends a bundle selecting main tab 1 with film sub-tab indices 0 to
        // MainTabNavigator, then finishes.
        if (v.getId() == R.id.friend4) {
            Intent intent = new Intent(getActivity(), FriendImportListActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        } else if (v.getId() == R.id.import_dialog_close) {
            getActivity().finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAIN_TAB", 1);
            bundle.putInt("KEY_MAIN_TAB_FILM", 0);
            bundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);
            MainTabNavigator.navigate(this, bundle);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageEnter here pairs with pageLeave in onPause, so each visible period is tracked once.
        movieUTHelper.pageEnter();
    }
    @Override
    public void onPause() {
        super.onPause();
        movieUTHelper.pageLeave();
    }
}
