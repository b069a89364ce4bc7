package com.ZalteZa.model;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.net.httpRquest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The first version's server calls. A reply's "error" is 0 on success, when its data goes to the
 * model first; otherwise the model's callback shows its msg. Then every listener of the model hears
 * the reply on the main thread, or null when the call failed.
 */
public class BeeQuery {

    private static final OkHttpClient client = new OkHttpClient();

    public interface Reply {
        void onData(JSONObject data) throws JSONException;
    }

    /** The server's address, ending with "/". */
    public static String hostUrl() {
        return Utils.getApp().getString(R.string.server_url);
    }

    public static void ajax(BaseModel model, String url, JsonObject params, Reply reply) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        client.newCall(httpRquest.http(url, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(() -> model.OnMessageResponse(url, null, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                ThreadUtils.runOnUiThread(() -> {
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(result);
                        if (jo.getInt("error") != 0) {
                            model.callback(url, jo.getInt("error"), jo.optString("msg"));
                        } else if (reply != null) {
                            reply.onData(jo.optJSONObject("data"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    model.OnMessageResponse(url, jo, null);
                });
            }
        });
    }
}
