/*
 * Checks that JsonParams keeps existing keys, drops empty strings and null values when adding, and
 * parses malformed JSON as an empty object.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonParamsTest {

    @Test
    public void mergesSkipsEmptyValuesAndTurnsBadJsonIntoAnEmptyObject() {
        JsonParams params = new JsonParams("{\"a\":1}").putString("b", "").putValue("c", 2).putValue("d", null);
        assertEquals("{\"a\":1,\"c\":2}", params.toString());
        assertEquals("{}", JsonParams.parse("{not json").toString());
    }
}
