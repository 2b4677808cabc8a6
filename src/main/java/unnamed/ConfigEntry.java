/*
 * Holds one configuration entry built through Builder2. Tag, value and enabled are fixed when
 * newBuilder is called and stay final. Title, subtitle, level, visible and timestamp are set by
 * chained builder calls and stay public and mutable after build.
 */
package unnamed;

public class ConfigEntry {
    public final String tag;
    public final String value;
    public String title;
    public String subtitle;
    public int level;
    public final boolean enabled;
    public boolean visible;
    public long timestamp;

    /**
     * This constructor is package-private, so code outside the package gets an entry only through
     * Builder2.build. It copies the builder's values at that moment, so later setter calls on the
     * same builder do not change an entry already built.
     */
    ConfigEntry(Builder2 builder) {
        this.tag = builder.tag;
        this.value = builder.value;
        this.title = builder.title;
        this.level = builder.level;
        this.subtitle = builder.subtitle;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.timestamp = builder.timestamp;
    }

    public static Builder2 newBuilder(String tag, String value, boolean enabled) {
        return new Builder2(tag, value, enabled);
    }

    /**
     * Each setter returns this for chaining. Fields never set keep Java defaults, so a builder
     * built straight away gives null title and subtitle, level 0, visible false and timestamp 0.
     */
    public static final class Builder2 {
        private final String tag;
        private final String value;
        private final boolean enabled;
        private String title;
        private String subtitle;
        private int level;
        private boolean visible;
        private long timestamp;

        Builder2(String tag, String value, boolean enabled) {
            this.tag = tag;
            this.value = value;
            this.enabled = enabled;
        }

        public ConfigEntry build() {
            return new ConfigEntry(this);
        }

        public Builder2 setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder2 setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder2 setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder2 setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder2 setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }

}
