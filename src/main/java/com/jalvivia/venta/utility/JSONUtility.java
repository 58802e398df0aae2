package com.jalvivia.venta.utility;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSON text to plain Java values: objects as java.util.Map, arrays as java.util.ArrayList and
 * numbers as Number.
 */
public final class JSONUtility {

    private JSONUtility() {
    }

    /**
     * @param text JSON text
     * @return the parsed value
     * @throws ParseException when the text is not JSON
     */
    public static Object parse(final String text) throws ParseException {
        return new JSONParser().parse(text);
    }
}
