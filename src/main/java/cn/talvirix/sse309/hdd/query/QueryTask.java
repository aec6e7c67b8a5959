/*
 * AsyncTask that sends an ApiRequest as a GET and passes the parsed reply to a callback on the
 * main thread. fetch builds the full URL with getQueryUrl and reads the whole body as UTF-8. It
 * closes the stream and the connection in finally, then calls parseResponse. The callback gets
 * null when a parameter is missing, I/O fails (including a status of 400 or above, which makes
 * getInputStream throw), or the JSON cannot be parsed.
 */
package cn.talvirix.sse309.hdd.query;

import android.os.AsyncTask;
import android.util.Log;

import cn.talvirix.sse309.hdd.util.StreamReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * A task for executing a GET query to the API servers.
 * <p/>
 * The caller is responsible to make sure that the parameters
 * for the http request are sufficient and correct.
 *
 * @param <T> 返回结果类型，继承自 BaseResult
 */

public class QueryTask<T extends BaseResult> extends AsyncTask {
    public static final String TAG = "QueryTask";

    private ApiRequest request;
    private Callback<T> callback = null;
    /**
     * Becomes true only after the whole body has been read; it gates parsing.
     */
    private boolean success = false;

    private InputStream inputStream = null;
    private HttpURLConnection connection = null;

    public QueryTask(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be an ApiRequest; any further arguments are ignored.
        return fetch((ApiRequest) params[0]);
    }
    @Override
    protected void onPostExecute(Object result) {
        deliverResult((T)result );
    }


    /**
     * 接口类，需要用户实现onResult()函数
     */
    public interface Callback<T extends BaseResult> {
        public void onResult(T result);
    }

    @SuppressWarnings("unchecked")
    protected T fetch(ApiRequest... params) {
        this.request = params[0];
        T result = null;
        String jsonResult = null;
        BufferedReader reader;

        try {
            // Throws MissingParamException before any connection is opened.
            String url = this.request.getQueryUrl();
            // 只输出不带参数的地址，避免token出现在日志中
            System.out.println("Url: " + this.request.getBaseUrl());
            connection =
                    (HttpURLConnection) (new URL(url)).openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            // getResponseCode sends the request and waits for the status line.
            Log.d(TAG, "Http Response Code: " + connection.getResponseCode());

            // Kept in a field so the finally block can close it.
            inputStream = connection.getInputStream();

            //使用bufferReader来逐行读取返回结果
            reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), "UTF-8"));
            jsonResult = StreamReader.readAll(reader);

            System.out.println("JsonResult: " + jsonResult);

            success = true;
        } catch (MissingParamException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Parsing happens only when the try block ended without MissingParamException or
        // IOException.
        if (success) {
            try {
                result = (T) this.request.parseResponse(jsonResult);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    @Override
    protected void onCancelled() {
    }


    protected void deliverResult(T result) {
        super.onPostExecute(result);
        // With no callback, the result is dropped.
        if (callback != null)
            callback.onResult(result);
    }

}
