/*
 * Groups constant namespaces as nested interfaces by topic; every nested interface shown is empty,
 * so the class declares no values.
 */
package com.taobao.movie.unikraken.component;

public class Constants {
    public interface Orientation {

    }

    public interface Value {

    }

    public interface Weex {

    }

    public interface PSEUDO {

    }

    public interface Name {

        interface Recycler {

        }
    }

    public interface Event {

        interface SLOT_LIFECYCLE {

        }
    }

    public interface Scheme {

    }

    public interface CodeCache {


    }

    public interface TimeFunction {


    }

}
