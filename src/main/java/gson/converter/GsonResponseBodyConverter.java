package gson.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Gson gs = gson;
        // The reader is cached on the body, so a later call reuses one decoder instead of opening a
        // second one over the same source. It uses the charset from the body's media type, or UTF-8
        // when there is none. A byte-order mark at the start of the bytes takes precedence over both.
        Reader reader = responseBody.charStream();
        JsonReader jsonReader = gs.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Anything after the first value is rejected, so a body like {} x fails instead of
            // returning the object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including when reading or the trailing-content
            // check throws.
            responseBody.close();
        }
    }
}
