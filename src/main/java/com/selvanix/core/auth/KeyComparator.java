package com.selvanix.core.auth;

import java.util.Comparator;

//Comparator class to sort the keys (names) in an alphabetical order
// this is used by the built-in TreeMap<> to produce an ordered Map
final class KeyComparator implements Comparator<Object> {
    public int compareKeys( String key1, String key2 ){
        return key1.compareTo( key2 );
    }

    @Override
    public int compare(Object x, Object y) {
        return compareKeys((String) x , (String) y);
    }
}
