// Stand-in for Sentry's JsonSerializer: writes a value as JSON, an object through its public fields.
package io.sentry;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

public final class JsonSerializer {
    public void d(Object value, OutputStream out) throws Exception {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        writer.write(toJson(value));
        writer.flush();
    }

    private static String toJson(Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof io.sentry.protocol.t_2) {
            return value == null ? "null" : JSONObject.quote(value.toString());
        }
        if (value instanceof Map || value instanceof Collection || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(JSONObject.wrap(value));
        }
        // Any other object is written from its public non-static fields under their Java names;
        // Sentry's serializer writes its protocol types through their own serialize methods and
        // key names.
        JSONObject object = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                object.put(field.getName(), JSONObject.wrap(field.get(value)));
            }
        }
        return object.toString();
    }
}
