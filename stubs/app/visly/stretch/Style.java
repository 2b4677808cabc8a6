// Stand-in for the flexbox layout engine's node style (app.visly.stretch): the values the app sets; the stand-in layout reads display, size and flex-grow only.
package app.visly.stretch;

public class Style {
    private Display display = Display.Flex;
    private AlignSelf alignSelf = AlignSelf.Auto;
    private AlignContent alignContent = AlignContent.FlexStart;
    private JustifyContent justifyContent = JustifyContent.FlexStart;
    private float aspectRatio = Float.NaN;
    private float flexGrow;
    private float flexShrink = 1f;

    public static Style a() {
        return new Style();
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void setAlignSelf(AlignSelf alignSelf) {
        this.alignSelf = alignSelf;
    }

    public void setAlignContent(AlignContent alignContent) {
        this.alignContent = alignContent;
    }

    public void setJustifyContent(JustifyContent justifyContent) {
        this.justifyContent = justifyContent;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setFlexGrow(float flexGrow) {
        this.flexGrow = flexGrow;
    }

    public float getFlexGrow() {
        return flexGrow;
    }

    public void setFlexShrink(float flexShrink) {
        this.flexShrink = flexShrink;
    }

    public Style a(Display display) {
        setDisplay(display);
        return this;
    }

    public Style a(AlignSelf alignSelf) {
        setAlignSelf(alignSelf);
        return this;
    }

    public Style a(AlignContent alignContent) {
        setAlignContent(alignContent);
        return this;
    }

    public Style a(JustifyContent justifyContent) {
        setJustifyContent(justifyContent);
        return this;
    }
}
