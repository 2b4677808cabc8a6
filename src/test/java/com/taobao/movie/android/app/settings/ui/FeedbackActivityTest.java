package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback form: under the text it counts what is left of 200 characters, or how far the text is over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Test
    public void countsWhatIsLeftAndWhatIsOver() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText content = activity.findViewById(R.id.feedback_content);
        TextView count = activity.findViewById(R.id.text_num);

        content.setText("座位太挤");
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("还可输入196字", count.getText().toString());

        content.setText(new String(new char[205]).replace('\0', '好'));
        assertEquals("已超出5字", count.getText().toString());

        content.setText("");
        assertEquals(View.INVISIBLE, count.getVisibility());
    }
}
