/*
 * Shows a title followed by up to three tag labels inflated from one layout. The mark setters fill
 * the first two tags. A single mark gets a filled style and white text, while a pair gets a first
 * and a second style with white and grey text. The third tag is set only through
 * setPreScheduleTag. String marks are first turned into an array by one of two formatters chosen
 * by the type field, so setType must be called before those setters to take effect.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taobao.movie.android.bricks.R;

public class TitleMarkView extends HeadEllipsisLinearLayout {
    private TextView title;
    private TextView mark1;
    private TextView mark2;
    private TextView mark3;
    private int type = TYPE_CINEMA;
    public final static int TYPE_CINEMA = 0;
    public final static int TYPE_FILM = 1;

    private final static int COLOR_WHITE = 0xFFFFFFFF;
    /**
     * This field is static and reloaded from resources by every init, so all instances share the
     * colour read by the most recently created one.
     */
    private static int COLOR_GRAY;
    private final static int COLOR_BLUE = 0xFF349CEC;

    public void setType(int type) {
        this.type = type;
    }

    public TitleMarkView(Context context) {
        super(context);
        init(context);
    }

    public TitleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_title_mark_view, this);

        title = (TextView) findViewById(R.id.name_title);
        mark1 = findViewById(R.id.name_mark1);
        mark2 = findViewById(R.id.name_mark2);
        mark3 = findViewById(R.id.name_mark3);
        COLOR_GRAY = ContextCompat.getColor(getContext(), R.color.color_tpp_primary_assist);
    }

    /**
     * 设置预告片标签
     *
     * @param text 预告片标签
     */
    public final void setPreScheduleTag(String text) {
        if (TextUtils.isEmpty(text)) {
            mark3.setVisibility(View.GONE);
            return;
        }
        mark3.setVisibility(View.VISIBLE);
        // Padding is saved before setBackgroundResource and restored after it, because setting a
        // background drawable can replace the view's padding with the drawable's own.
        int paddingTop = mark3.getPaddingTop();
        int paddingLeft = mark3.getPaddingLeft();
        int paddingBottom = mark3.getPaddingBottom();
        int paddingRight = mark3.getPaddingRight();

        mark3.setText(text);
        mark3.setBackgroundResource(R.drawable.dian_ying_bg);
        mark3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        mark3.setTextColor(COLOR_WHITE);
    }

    /**
     * 只显示title
     *
     * @param title title string
     */
    public final void setTitle(CharSequence title) {
        // Passing an empty String routes through the String overload. Its formatters return null
        // for empty input, so both marks hide.
        setTitleAndMark(title, "", false);
    }

    /**
     * 显示title和标记
     *
     * @param title title string
     * @param marks mark string[]
     */
    public final void setTitleAndMark(CharSequence title, String[] marks) {
        setTitleAndMark(title, marks, false);
    }

    /**
     * 显示title和标记，标记会先按type格式化
     *
     * @param title title string
     * @param marks mark string
     */
    public final void setTitleAndMark(CharSequence title, String marks) {
        setTitleAndMark(title, type == TYPE_CINEMA ? formatMovieMark(marks)
                : formatMovieMarkForMovieList(marks), false);
    }

    /**
     * 显示title和标记，标记会先按type格式化
     *
     * @param title title string
     * @param marks mark string
     * @param isAnimating 是否正在执行动画
     */
    public final void setTitleAndMark(CharSequence title, String marks, boolean isAnimating) {
        setTitleAndMark(title, type == TYPE_CINEMA ? formatMovieMark(marks)
                : formatMovieMarkForMovieList(marks), isAnimating);
    }

    /**
     * 显示 title和标记
     *
     * @param title title
     * @param marks marks
     * @param isAnimating 是否正在执行动画
     */
    public final void setTitleAndMark(CharSequence title, String[] marks, boolean isAnimating) {
        this.title.setText(title);
        // Marks beyond the first two are ignored, and mark3 is never changed here.
        if (marks == null || marks.length == 0) {
            mark1.setVisibility(View.GONE);
            mark2.setVisibility(View.GONE);
        } else if (marks.length == 1) {
            mark1.setVisibility(View.VISIBLE);
            mark1.setText(marks[0]);

            int paddingTop = mark1.getPaddingTop();
            int paddingLeft = mark1.getPaddingLeft();
            int paddingBottom = mark1.getPaddingBottom();
            int paddingRight = mark1.getPaddingRight();

            mark1.setBackgroundResource(R.drawable.common_film_mark_empty);
            mark1.setTextColor(COLOR_WHITE);
            mark1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            mark2.setVisibility(View.GONE);
        } else {

            int paddingTop = mark1.getPaddingTop();
            int paddingLeft = mark1.getPaddingLeft();
            int paddingBottom = mark1.getPaddingBottom();
            int paddingRight = mark1.getPaddingRight();
            mark1.setVisibility(View.VISIBLE);
            mark1.setText(marks[0]);
            mark1.setBackgroundResource(R.drawable.common_film_mark1);
            mark1.setTextColor(COLOR_WHITE);
            mark1.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            // These reads come after mark1's padding is restored, so mark2 gets mark1's padding
            // rather than its own.
            paddingTop = mark1.getPaddingTop();
            paddingLeft = mark1.getPaddingLeft();
            paddingBottom = mark1.getPaddingBottom();
            paddingRight = mark1.getPaddingRight();
            mark2.setVisibility(View.VISIBLE);
            mark2.setText(marks[1]);
            mark2.setBackgroundResource(R.drawable.common_film_mark2);
            mark2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mark2.setTextColor(COLOR_GRAY);
        }
    }

    private static String[] formatMovieMark(String mark) {
        // Returns null, which hides the marks, for empty input or a lone 2D or 3D, ignoring case
        // and surrounding whitespace. Any other input becomes the single mark, untrimmed.
        if (TextUtils.isEmpty(mark)
                || "2D".equalsIgnoreCase(mark.trim())
                || "3D".equalsIgnoreCase(mark.trim())) {
            return null;
        }
        return new String[] {mark};
    }

    private static String[] formatMovieMarkForMovieList(String mark) {
        if (TextUtils.isEmpty(mark)
                || "2D".equalsIgnoreCase(mark.trim())) {
            return null;
        }
        // 去掉空格，把2D/3D/4D移到最前面，再按空格拆分
        mark = mark.replaceAll(" ", "");
        // Example: "IMAX 3D" becomes "IMAX3D", then "3D IMAX", then ["3D", "IMAX"]. A lone "3D"
        // becomes "3D " and splits to ["3D"]. The greedy first group makes the last 2D, 3D or 4D
        // the one that is moved. Because all spaces were removed first, the split yields at most
        // two marks.
        mark = mark.replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3");

        return mark.split(" +");
    }

    public void setTitleColor(int color){
        title.setTextColor(color);
    }
}
