/*
 * Retrofit converter factory that handles only raw OkHttp bodies. RequestBody parameters pass
 * through unchanged, ResponseBody results are either passed through or read into bytes depending
 * on @Streaming, and Void results just close the body. For any other type both lookups return
 * null, which lets Retrofit ask the next registered factory. The nested converters are stateless
 * singletons reached through INSTANCE.
 */
package net.teldara;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

/**
 * A basic converter for managing raw request/response bodies.
 * Handles RequestBody/ResponseBody passthrough and Streaming bodies.
 */
public final class BodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit cfg) {
        // isAssignableFrom accepts RequestBody and any subclass, unlike the exact == checks used
        // for responses.
        Class<?> c = getRawType(type);
        if (RequestBody.class.isAssignableFrom(c)) {
            return RequestBodyPassthrough.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit cfg) {
        // Matches only the exact ResponseBody type. The loop looks for a @Streaming annotation on
        // the method, which selects the passthrough that leaves the body open for the caller to
        // read and close.
        if (type == ResponseBody.class) {
            boolean streaming = false;
            for (int i = 0, length = annotations.length; i < length; i++) {
                if (Streaming.class.isInstance(annotations[i])) {
                    streaming = true;
                    break;
                }
            }
            return streaming ? ResponseBodyPassthrough.INSTANCE : ResponseBodyReader.INSTANCE;
        }
        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }
        return null;
    }


    /**
     * Passthrough Request/Response
     */
    public static final class RequestBodyPassthrough implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyPassthrough INSTANCE = new RequestBodyPassthrough();

        @Override
        public RequestBody convert(RequestBody value) throws IOException {
            return value;
        }
    }

    public static final class ResponseBodyPassthrough implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyPassthrough INSTANCE = new ResponseBodyPassthrough();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            return value;
        }
    }

    public static final class ResponseBodyReader implements Converter<ResponseBody, byte[]> {
        public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

        @Override
        public byte[] convert(ResponseBody value) throws IOException {
            // The finally block closes the body even when bytes() throws, so its resources are
            // released on a partial read.
            try {
                return value.bytes();
            } finally {
                value.close();
            }
        }
    }

    public static final class StringConverter implements Converter<Object, String> {
        public static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(Object value) throws IOException {
            // Any object becomes its toString(); a null value throws NullPointerException.
            return value.toString();
        }
    }

    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(ResponseBody value) throws IOException {
            // Closing without reading discards the content, and callers get only null.
            value.close();
            return null;
        }
    }
}
