// Stand-in for the whty interfaces library (not served): the JSON converter a caller plugs in.
package com.whty.interfaces.parser;

public abstract class JsonParser {

    public abstract String toJson(Object data);

    public abstract <T> T fromJson(String json, Class<T> type);
}
