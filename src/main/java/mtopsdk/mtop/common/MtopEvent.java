package mtopsdk.mtop.common;

/** Base of the events an mtop call hands to its listeners. */
public class MtopEvent {
    public String seqNo;
}
