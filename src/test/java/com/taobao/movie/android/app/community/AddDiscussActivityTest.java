/*
 * Walks a signed-in user through starting a discussion in the second area of the in-process
 * community. The user opens the area, waits for its seeded discussion, taps publish, picks discuss
 * in the dialog, types and publishes, then reopens the area. The gateway's discussion list is
 * checked between publishing and reopening, so the second read starts only after the new
 * discussion is stored.
 */
package com.taobao.movie.android.app.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Community;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * From the start: a discussion that a signed-in user starts from a film's area ("movietopicdiscusslist",
 * discussid = the area: the publish button, then "discuss") shows in that area on the next read.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDiscussActivityTest {

    @Test
    public void aDiscussionTheUserStartsShowsInTheArea() {
        Community community = ((LocalGateway) MtopConfig.inProcessGateway).catalogue.community;
        String url = "tbmovie://taobao.com/movietopicdiscusslist?discussid=" + community.areas.get(1).id;
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity area = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(area).contains("结尾的长镜头值得再看一遍")));

        area.findViewById(R.id.send_discuss_btn).performClick();
        // Gives the dialog 300 ms of main looper time to appear before its fragment is looked up
        // by tag.
        FromStart.idleFor(300);
        DialogFragment choice = (DialogFragment) ((FragmentActivity) area).getSupportFragmentManager()
                .findFragmentByTag("SelectQuestionOrDiscussDialog");
        choice.getDialog().findViewById(R.id.add_discuss_layout).performClick();
        Activity add = FromStart.next(area);
        EditText editor = add.findViewById(R.id.discuss_editor);
        // Typing a character and then clearing it makes the editor's text change to empty, so the
        // publish button's state reflects an emptied editor rather than its initial state.
        editor.setText("想");
        editor.setText("");
        assertFalse(add.findViewById(R.id.titlebar_right_btn).isEnabled()); // nothing to publish
        editor.setText("想在IMAX再看一遍");
        FromStart.tap(add, "发布");
        // Waits until the newest discussion in the gateway belongs to the signed-in user, which
        // shows that the publish request reached the catalogue.
        assertTrue(FromStart.waitFor(() -> Login.getUserId().equals(community.discussions.get(community.discussions.size() - 1).userId)));

        Activity again = FromStart.open(main, url);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(again).contains("想在IMAX再看一遍")));
    }
}
