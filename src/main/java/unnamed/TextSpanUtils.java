/*
 * Builds text made of several pieces, each shown at its own dp size, and shortens strings to a
 * short preview. The sizes arrive as one comma-separated string matched to the pieces by position.
 * Sizes are converted to pixels with the SDK application's display metrics.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

public class TextSpanUtils {

    /**
     * @param size String 字体大小，单位dp "16,10" /String 包含内容/"电影,99"
     *             <br>
     *             对包含内容设置不同字体 （返回spannable）
     * @throws NumberFormatException
     *         IllegalArgumentException
     */
    public static Spannable createSizedSpan(String size, String...  content) throws IllegalArgumentException, NumberFormatException {
        Spannable span =null;
        if(size!=null&&content!=null){
            String[] sizeStr = size.split(",");
            // The number of sizes must match the number of pieces. A null size or content skips
            // this check and returns null.
            if(sizeStr.length!=content.length||sizeStr.length<=0){
                throw new IllegalArgumentException("参数不匹配，size个数需要与String个数相等");
            }
            StringBuilder allContent=new StringBuilder();
            for(String cont:content){
                allContent.append(cont);
            }
            span = new SpannableString(allContent.toString());
            int loc = 0;//下一个大小的起始位置
            for(int i=0;i<sizeStr.length;i++){
                // Each size is converted from dp to pixels and applied over its own piece. For
                // example, "16,10" with "ab" and "cde" gives 16dp over [0,2) and 10dp over [2,5).
                // A size such as " 10" with a space fails in parseInt.
                span.setSpan(new AbsoluteSizeSpan((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(sizeStr[i]), MovieSdk.getInstance().getApplication().getResources().getDisplayMetrics())), loc, loc+content[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loc+=content[i].length();
            }
        }
        return span;
    }

    public static String truncate(String originStr){
        if(!TextUtils.isEmpty(originStr)) {
            try {
                // Only strings longer than 4 characters are cut, to 3 characters plus "...":
                // "abcdef" becomes "abc...", while "abcd" is returned unchanged.
                if (!TextUtils.isEmpty(originStr) && originStr.length() > 4) {
                    originStr = originStr.substring(0, 3) + "...";
                }
            } catch (Exception e) {
            }
        }
        return originStr;
    }

}
