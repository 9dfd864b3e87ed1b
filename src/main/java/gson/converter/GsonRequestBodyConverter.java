/*
 * Serializes one value to a JSON request body: the adapter writes it through a JsonWriter set up
 * by the shared Gson into an in-memory UTF-8 buffer, whose bytes become the body.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // Encoding is fixed to UTF-8 so the bytes match the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer =
                new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer chain; before it, encoded characters may still sit in the
        // OutputStreamWriter and be missing from the buffer.
        jsonWriter.close();
        // request body holding the written JSON bytes
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
