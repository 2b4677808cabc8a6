package com.alibaba.pictures.dolores.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every Dolores answer (DoloresInitHelper sets MixJsonConverter as the converter) is read with
 * fastjson first and, when fastjson gives nothing, with Gson: a model fastjson cannot build still arrives, and text
 * neither can read gives null instead of an exception.
 */
public class MixJsonConverterRulesTest {

    /** A model with no no-argument constructor: fastjson cannot make one, Gson can. */
    public static class Festival {
        final String name;
        final int count;

        public Festival(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    public static class Film {
        public String name;
        public int count;
    }

    @Test
    public void fastjsonReadsFirstGsonTakesOverWhenFastjsonGivesNothingAndUnreadableTextIsNull() {
        MixJsonConverter converter = MixJsonConverter.instance;
        Film film = converter.parseJson("{\"name\":\"长安三万里\",\"count\":2}", Film.class);
        assertEquals("长安三万里", film.name);
        assertEquals(2, film.count);

        Festival festival = converter.parseJson("{\"name\":\"上海国际电影节\",\"count\":3}", Festival.class);
        assertEquals("上海国际电影节", festival.name);
        assertEquals(3, festival.count);
        Festival fromBytes = converter.parseJson("{\"name\":\"x\",\"count\":1}".getBytes(), Festival.class);
        assertEquals(1, fromBytes.count);

        assertNull(converter.parseJson("{\"name\":", Film.class));
        assertNull(converter.parseJson((String) null, Film.class));
        ArrayList<Film> films = converter.parseJsonArray("[{\"name\":\"a\"},{\"name\":\"b\"}]", Film.class);
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(films.get(0).name, films.get(1).name));
        assertNull(converter.parseJsonArray("", Film.class));
    }
}
