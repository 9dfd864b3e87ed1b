/*
 * Registered with Gson for Boolean. It checks the primitive's kind in order: a JSON boolean is
 * taken as it is, a number by whether it is non-zero, and anything else by its trimmed text.
 */
package com.galvofen.networklibs.core.network.serialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads true/false, 1/0 and "true"/"1"/"yes" as booleans; writes true/false.
 */
public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsJsonPrimitive throws for objects and arrays, so only primitives reach the checks
        // below.
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            // getAsInt truncates, so 0.5 reads as 0 and gives false, while 2 gives true.
            return value.getAsInt() != 0;
        }
        String text = value.getAsString().trim();
        // Any other text, such as "no" or "2", gives false, while " Yes " gives true after
        // trimming.
        return text.equalsIgnoreCase("true") || text.equals("1") || text.equalsIgnoreCase("yes");
    }
}
