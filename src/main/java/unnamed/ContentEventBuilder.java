/*
 * The builder collects one spm, one page value and a flat list of alternating keys and values, and
 * build hands all three to SqmBuilder. Each page-like setter goes through page, so the last one
 * called wins. Each pairs method goes through params, so calls add up in call order. Nothing is
 * reset by build, so a second build gives the same text plus any pairs added in between.
 */
package unnamed;

import com.taobao.movie.android.commonui.utils.SqmBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the sqm text of a content jump (spm, page, then key/value pairs), in the same form as
 * {@link SqmBuilder}. Callers name the page slot scene, page, source, section or module; all set
 * the one page, and each name for the pairs adds to the one list.
 */
public final class ContentEventBuilder {

    /**
     * Null after create() or newBuilder() until spm is called.
     */
    private String spm;
    private String page;
    /**
     * A flat list, not a map, so duplicate keys stay and pairs keep their call order; an odd count
     * is passed on as it is.
     */
    private final List<String> params = new ArrayList<>();

    private ContentEventBuilder(String spm) {
        this.spm = spm;
    }

    public static ContentEventBuilder create() {
        return new ContentEventBuilder(null);
    }

    public static ContentEventBuilder create(String spm) {
        return new ContentEventBuilder(spm);
    }

    public static ContentEventBuilder newBuilder() {
        return create();
    }

    public static ContentEventBuilder of(String spm) {
        return create(spm);
    }

    public ContentEventBuilder spm(String spm) {
        this.spm = spm;
        return this;
    }

    public ContentEventBuilder page(String page) {
        this.page = page;
        return this;
    }

    public ContentEventBuilder setPage(String page) {
        return page(page);
    }

    public ContentEventBuilder pageName(String page) {
        return page(page);
    }

    public ContentEventBuilder scene(String scene) {
        return page(scene);
    }

    public ContentEventBuilder setScene(String scene) {
        return page(scene);
    }

    public ContentEventBuilder source(String source) {
        return page(source);
    }

    public ContentEventBuilder withSection(String section) {
        return page(section);
    }

    public ContentEventBuilder setModule(String module) {
        return page(module);
    }

    /** Alternating keys and values. */
    public ContentEventBuilder params(String... keyValues) {
        // A null array adds nothing, while null elements inside a non-null array are added.
        if (keyValues != null) {
            params.addAll(Arrays.asList(keyValues));
        }
        return this;
    }

    public ContentEventBuilder append(String... keyValues) {
        return params(keyValues);
    }

    public ContentEventBuilder args(String... keyValues) {
        return params(keyValues);
    }

    public ContentEventBuilder addArgs(String... keyValues) {
        return params(keyValues);
    }

    public ContentEventBuilder addParams(String... keyValues) {
        return params(keyValues);
    }

    public ContentEventBuilder setParams(String... keyValues) {
        return params(keyValues);
    }

    public ContentEventBuilder withParams(String... keyValues) {
        return params(keyValues);
    }

    public String build() {
        // For example, params("a","1") then args("b","2") passes {"a","1","b","2"} to addParams.
        return SqmBuilder.create(spm).setPageName(page)
                .addParams(params.toArray(new String[0])).build();
    }
}
