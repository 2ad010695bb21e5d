/*
 * Network layer for all presenters. post sends map entries as a form, and upload sends files as
 * multipart; both append the stored token and pass to send. send calls baseUrl + "api/" + name
 * asynchronously, parses the JSON reply and routes it to the success or error callback, always on
 * the main thread.
 */
package com.pelronix.kuangjia.ui.mvp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the server's api/ endpoints with the stored token and hands the answer's data (code 1)
 * or its msg back on the main thread.
 */
public class HttpUtil {

    /** The server's address; tests point it at their own server. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    /**
     * A single-method interface, so callers can pass lambdas or method references such as
     * getView()::showErrorMsg.
     */
    public interface Callback<T> {
        void onResult(T t);
    }

    public static <T> void post(String api, Map<String, Object> map, Class<T> cls, Callback<T> success, Callback<String> error) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf makes every value text: Integer 1 becomes "1" and a null value
            // becomes "null".
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // token is added after the map's entries, so a "token" key already in the map would be
        // sent as a second field of that name.
        body.add("token", token());
        send(api, body.build(), cls, success, error);
    }

    public static <T> void upload(String api, List<File> files, Class<T> cls, Callback<T> success, Callback<String> error) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Every file goes into a part named "file" under its own file name.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        body.addFormDataPart("token", token());
        send(api, body.build(), cls, success, error);
    }

    private static void onMain(Runnable r) {
        // OkHttp runs enqueue callbacks on a background thread; posting to the main Looper lets
        // the callbacks touch views.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String token() {
        return SPUtil.get(BaseApp.getAppContext(), "user_key", "").toString();
    }

    private static <T> void send(String api, RequestBody body, Class<T> cls, Callback<T> success, Callback<String> error) {
        Request request = new Request.Builder().url(baseUrl + "api/" + api).post(body).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> error.onResult("网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonObject json = GSON.fromJson(response.body().string(), JsonObject.class);
                    // Only code 1 counts as success, and data is then mapped onto cls; any other
                    // code passes the reply's msg to error.
                    if (json.get("code").getAsInt() == 1) {
                        T data = GSON.fromJson(json.get("data"), cls);
                        onMain(() -> success.onResult(data));
                    } else {
                        String msg = json.get("msg").getAsString();
                        onMain(() -> error.onResult(msg));
                    }
                } catch (IOException e) {
                    onMain(() -> error.onResult("网络连接失败"));
                } catch (RuntimeException e) {
                    onMain(() -> error.onResult("数据解析失败"));
                }
            }
        });
    }
}
