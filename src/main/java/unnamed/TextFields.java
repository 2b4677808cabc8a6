package unnamed;

/** What a live room share carries (see TrackConfig). */
public class TextFields {
    public String url;
    public String author;
    public String title;
    public String cover;
    public String source;
    public String summary;
}
