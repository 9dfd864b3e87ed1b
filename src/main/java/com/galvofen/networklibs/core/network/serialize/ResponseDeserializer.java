/*
 * Gson deserializer for NetResponse that fills the envelope and then its data payload. First the
 * whole JSON is parsed into the requested type with a private Gson instance. Then the first
 * top-level member other than "meta" is parsed into the first generic type argument and stored
 * with setData. The type passed in must be parameterized, and the JSON must be an object.
 */
package com.galvofen.networklibs.core.network.serialize;

import android.graphics.Bitmap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.galvofen.networklibs.core.network.NetResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * Custom Deserializer for response object
 */
public class ResponseDeserializer implements JsonDeserializer<NetResponse> {
  /**
   * Own Gson instance with snake_case field names, lenient parsing, and the boolean and Bitmap
   * adapters. ResponseDeserializer is not registered on it, so parsing NetResponse here does not
   * re-enter this class.
   */
  private Gson mGson;

  {
    BooleanSerializer booleanDeserializer = new BooleanSerializer();
    mGson = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(Boolean.class, booleanDeserializer)
        .registerTypeAdapter(boolean.class, booleanDeserializer)
        .registerTypeAdapter(Bitmap.class, new BitmapSerializer())
        .setLenient()
        .create();

  }

  /**
   * Yields null for a raw Class. deserialize then indexes that result, so callers must pass a type
   * such as NetResponse<Foo>.
   */
  private Type[] getTypeArguments(Type type) {
    if (type instanceof ParameterizedType) {

      return ((ParameterizedType) type).getActualTypeArguments();
    }
    return null;
  }

  private NetResponse setBodyResponse(NetResponse response, JsonElement body, Type typeToken) {
    // getAsJsonObject throws if the body is an array or primitive. Entries are visited in document
    // order.
    Set<Map.Entry<String, JsonElement>> entries = body.getAsJsonObject().entrySet();
    for (Map.Entry<String, JsonElement> entry : entries) {
      // The meta block is left to the envelope parse at 561.
      if (entry.getKey().equals("meta"))
        continue;
      JsonElement jsonElement = entry.getValue();
      Object object;
      // An array cannot map directly to an object type, so it is wrapped under its own key. For
      // example, {"items":[...]} must then match a field "items" in the target type.
      if (jsonElement.isJsonArray()) {
        JsonObject newObject = new JsonObject();
        newObject.add(entry.getKey(), entry.getValue());
        object = mGson.fromJson(newObject, typeToken);
      } else {
        object = mGson.fromJson(jsonElement, typeToken);
      }
      response.setData(object);
      // Only the first non-meta member is used. If meta is the only member, data is never set.
      break;
    }
    return response;
  }

  @Override
  public NetResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    // Fills the envelope fields by reflection, with snake_case names mapped to camelCase fields.
    NetResponse response = mGson.fromJson(json, typeOfT);
    Type[] types = getTypeArguments(typeOfT);
    // types[0] is the payload type, for example Foo in NetResponse<Foo>.
    response = setBodyResponse(response, json, types[0]);

    return response;
  }
}
