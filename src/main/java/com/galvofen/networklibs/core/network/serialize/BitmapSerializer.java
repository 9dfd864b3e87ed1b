/*
 * Gson adapter that stores a Bitmap in JSON as a Base64 text string. serialize compresses the
 * bitmap to JPEG bytes and Base64-encodes them. deserialize Base64-decodes the string and lets
 * BitmapFactory rebuild the image. A round trip is lossy, because JPEG at quality 80 changes
 * pixels and drops transparency.
 */
package com.galvofen.networklibs.core.network.serialize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;

public class BitmapSerializer implements JsonSerializer<Bitmap>, JsonDeserializer<Bitmap> {

    @Override
    public JsonElement serialize(Bitmap src, Type typeOfSrc, JsonSerializationContext context) {
        // A null source becomes an empty string rather than JSON null.
        return new JsonPrimitive(encodeToBase64(src));
    }

    @Override
    public Bitmap deserialize(JsonElement json,
                              Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        // getAsString expects a JSON primitive. BitmapFactory returns null when the decoded bytes
        // are not a supported image.
        return decodeBase64(json.getAsString());
    }

    /**
     * Method to decode a base-64 string representation of an Image into a Bitmap
     */
    private static Bitmap decodeBase64(String s) {
        byte[] bitmapArray;
        // DEFAULT decoding accepts the line breaks that DEFAULT encoding inserts, so the two flags
        // must stay paired.
        bitmapArray = Base64.decode(s, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        return bitmap;
    }

    /**
     * Method to encode a bitmap into a Base64 string
     */
    private String encodeToBase64(Bitmap bitmap) {
        if (bitmap == null)
            return "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 80 of 100 trades size for fidelity. Any alpha channel is lost, because JPEG has
        // none.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        // DEFAULT wraps output into lines, so the JSON string will contain newline characters.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
