package mtopsdk.mtop.common;

/** Marks a listener of an mtop call. */
public interface MtopListener {
}
