/*
 * Popup element whose type is always "other". Its extend value is the text last given to setText,
 * or null before any call.
 */
package unnamed;

public class TextExtendItem2 extends PopupElement{
    private String text;
    
    public TextExtendItem2(PopupElement.ElementInfo value){
        super(value);
    }
    public void setText(String ns){
        text = ns;
    }
    @Override
    public String extend(){
        return text;
    }
    @Override
    public String type(){
        return "other";
    }
}
