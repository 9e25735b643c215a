/*
 * Checks that buildUrl appends a map's entries to a base URL in the map's iteration order, which
 * is insertion order for a LinkedHashMap, and writes a null value as an empty one.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class HttpGetRequestTest {

    @Test
    public void buildUrlAppendsParamsAsGivenWithTheRightSeparator() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", null);
        HttpGetRequest request = new HttpGetRequest("x", params);

        // The separator depends on the base: '?' when it has no query, '&' after an existing
        // query, and nothing extra when it already ends in '&'. An empty map leaves the base
        // unchanged.
        assertEquals("x?a=1&b=", request.buildUrl("x", params));
        assertEquals("x?k=v&a=1&b=", request.buildUrl("x?k=v", params));
        assertEquals("x?k=v&a=1&b=", request.buildUrl("x?k=v&", params));
        assertEquals("x", request.buildUrl("x", Collections.emptyMap()));
    }
}
