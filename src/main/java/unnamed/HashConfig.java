package unnamed;

import org.tukaani.xz.ArrayCache;

/** The cache of work arrays that the LZMA encoder parts share; the served xz library's ArrayCache. */
public class HashConfig extends ArrayCache {
}
