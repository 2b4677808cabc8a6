package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option;

/**
 * One resource of a seat map to load: its key (unique within its kind), its URL and the extra data
 * of its kind.
 */
public class Option<E> {

    private final String key;
    private final String url;
    private final E extra;

    public Option(String key, String url, E extra) {
        this.key = key;
        this.url = url;
        this.extra = extra;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public E getExtra() {
        return extra;
    }
}
