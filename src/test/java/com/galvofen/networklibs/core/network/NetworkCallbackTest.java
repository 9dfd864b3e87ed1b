package com.galvofen.networklibs.core.network;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.serialize.ResponseDeserializer;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.config.ServerConfig;
import backend.AppBackend;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {

    private static <T> NetworkError failure(Call<T> call) throws InterruptedException {
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        call.enqueue(new NetworkCallback<T>() {
            @Override
            public void onFailed(NetworkError error) {
                answers.add(error);
            }

            @Override
            public void onSuccess(T object) {
                answers.add("success");
            }
        });
        return (NetworkError) answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void failedMetaAndHttpErrorReachOnFailed() throws Exception {
        ServerConfig.baseUrl = AppBackend.shared().url();
        ApiService service = RestClient.getInstance().getService();

        // The server answers 200 with meta.success false: its message, and -1.
        NetworkError meta = failure(service.getCheckUpdate("com.example.unknown", "en"));
        assertEquals("No app with package_name com.example.unknown", meta.getMessage());
        assertEquals(-1, meta.getStatusCode());

        // A path the server does not serve: the HTTP message and code.
        NetworkError http = failure(service.getListFontPacks("com.example.unknown", "en"));
        assertEquals("Not Found", http.getMessage());
        assertEquals(404, http.getStatusCode());
    }

    /** A data type with an image field, as the server sends it: Base64 of the image's bytes. */
    static class Photo {
        Bitmap image;
    }

    @Test
    public void bitmapFieldOfTheDataIsDecodedFromBase64() {
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        NetResponse<Photo> response = new GsonBuilder().registerTypeAdapter(NetResponse.class, new ResponseDeserializer()).create()
                .fromJson("{\"meta\": {\"success\": true}, \"photo\": {\"image\": \"" + png + "\"}}",
                        new TypeToken<NetResponse<Photo>>() {}.getType());
        assertEquals(1, response.getData().image.getWidth());
        assertEquals(1, response.getData().image.getHeight());
    }
}
