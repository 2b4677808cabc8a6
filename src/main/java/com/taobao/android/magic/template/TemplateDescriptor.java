package com.taobao.android.magic.template;

/**
 * Says how a dynamic view is made: the template's id (its name for the template manager), the
 * engine that renders it, and whether one template is rendered once (DEFAULT) or repeated over a
 * list in the data (ITERATIVE, with its IterativeParam).
 */
public class TemplateDescriptor {

    /** The engine that renders the template. */
    public enum RenderMethod {
        PUTI,
        WEAPP;

        /** "puti" or "weapp" in any case; null for anything else. */
        public static RenderMethod getRenderMethodFromString(String method) {
            if (method == null) {
                return null;
            }
            for (RenderMethod value : values()) {
                if (value.name().equalsIgnoreCase(method)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum RenderMode {
        DEFAULT,
        ITERATIVE
    }

    /**
     * An iterative view: a header and a footer template around one child per element of the list
     * at dataPath, the children taking the first or second template by the pattern.
     */
    public static class IterativeParam {

        /** Which of the two templates each child takes, e.g. ABAB alternates them. */
        public enum Pattern {
            ABAB,
            AAAB,
            ABBB,
            ABBA;

            /** The pattern of that name in any case; null for anything else. */
            public static Pattern getPatternFromString(String pattern) {
                if (pattern == null) {
                    return null;
                }
                for (Pattern value : values()) {
                    if (value.name().equalsIgnoreCase(pattern)) {
                        return value;
                    }
                }
                return null;
            }
        }

        public String dataPath;
        public Pattern pattern;
        public String headerTemplate;
        public String footerTemplate;
        public String firstTemplate;
        public String secondTemplate;
    }

    private String id;
    private RenderMethod renderMethod;
    private RenderMode renderMode = RenderMode.DEFAULT;
    private IterativeParam iterativeParam;

    public String getName() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RenderMethod getType() {
        return renderMethod;
    }

    public void setRenderMethod(RenderMethod renderMethod) {
        this.renderMethod = renderMethod;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public IterativeParam getIterativeParam() {
        return iterativeParam;
    }

    public void setIterativeParam(IterativeParam iterativeParam) {
        this.iterativeParam = iterativeParam;
    }
}
