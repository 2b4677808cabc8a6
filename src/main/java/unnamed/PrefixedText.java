/*
 * Holds text with prefix and label strings; getFullText puts the label before the text, storing an
 * empty string in place of a null or empty label.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 带有前缀的文字数据结构
 */
public class PrefixedText {
    public String text;
    public String prefix;
    public String label;

    public String getFullText(){
        if(TextUtils.isEmpty(label)){
            label = "";
        }
        return label+text;
    }

    public String getText(){
        return text;
    }
}
