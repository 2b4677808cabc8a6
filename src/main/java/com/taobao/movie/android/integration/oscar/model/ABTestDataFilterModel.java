/*
 * Serializable holder of three string lists. Each list starts empty rather than null, and the
 * class has no other behaviour.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ABTestDataFilterModel implements Serializable {
    public List<String> sourceJsonFilters = new ArrayList();
    public List<String> nameJsonFilters = new ArrayList();
    public List<String> valueJsonFilters = new ArrayList();
}
