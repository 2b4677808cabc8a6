/*
 * Builds the Gson instance used for JSON parsing, plus a helper that turns a JSON array into a
 * list. The Gson maps camelCase fields to snake_case keys and returns JsonElement values
 * unchanged. It also passes every string through HtmlUtils.htmlToText, so entities and tags in
 * JSON text are resolved before they reach model fields.
 */
package com.selvanix.core.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.selvanix.core.auth.JsonResultParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonFactory {

    public static Gson createGson() {
        // Example: a field named userName is read from the key "user_name".
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(JsonElement.class, new JsonElementDeserializer())
                .registerTypeAdapter(String.class, new StringDeserializer())
                .create();
    }

    /**
     * Returns an empty list for null or non-array input. Otherwise it parses each element in order
     * with the given parser and adds the result, even when that result is null.
     */
    public static <T> List<T> parseList(JsonElement jsonElement, JsonResultParser<T> parser) {
        List<T> list = new ArrayList<>();
        try {
            if (jsonElement != null && jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    T item = parser.parse(array.get(i));
                    list.add(item);
                }
            }
        } catch (JsonParseException ex) {
            // Parse failures are printed and rethrown, so a caller never receives a partly filled
            // list.
            ex.printStackTrace();
            throw ex;
        }
        return list;
    }

    /**
     * Returns the element as it is, so fields declared as JsonElement keep raw JSON for later
     * parsing.
     */
    static class JsonElementDeserializer implements JsonDeserializer<JsonElement> {
        private JsonElementDeserializer() {
        }

        public JsonElement passThrough(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return json;
        }

        @Override
        public JsonElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return passThrough(json, typeOfT, context);
        }
    }

    static class StringDeserializer implements JsonDeserializer<String> {
        private StringDeserializer() {
        }

        /**
         * Example: the JSON string "a &amp; b" becomes "a & b", and newlines survive as line
         * breaks.
         */
        public String deserializeString(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return HtmlUtils.htmlToText(json.getAsString());
        }

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeString(json, typeOfT, context);
        }
    }


}
