/*
 * Runs one ApiRequest on a background thread as an HTTP POST and passes the parsed result to a
 * callback. doInBackground hands the first argument to runQuery. runQuery opens a connection to
 * the request's base URL, writes the built query as a UTF-8 body, reads the whole reply, and asks
 * the request to parse it. onPostExecute then forwards that result, which may be null, through
 * notifyResult to the callback. The connection, stream and success flag are fields of the task,
 * and an AsyncTask can only be executed once, so each instance handles one request.
 */
package cn.talvirix.sse309.hdd.query;

import android.os.AsyncTask;

import cn.talvirix.sse309.hdd.util.StreamReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PostQueryTask<T extends BaseResult> extends AsyncTask {
    public static final String TAG = "PostQueryTask";

    /**
     * The result type T must match what the request's parseResponse returns, because the result is
     * cast to T without a check.
     */
    public interface QueryCallback<T extends BaseResult> {
        void onQueryResult(T t);
    }

    private QueryCallback<T> callback = null;
    /**
     * This flag is set only after the reply has been fully read, and parsing happens only when it
     * is true. A missing parameter or an I/O error therefore ends with a null result.
     */
    private boolean success = false;

    private ApiRequest query;

    private HttpURLConnection connection = null;
    private OutputStream outputStream = null;

    @Override
    protected void onCancelled() {
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first request is sent.
        return runQuery((ApiRequest) params[0]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        notifyResult((T)obj);
    }

    public PostQueryTask(QueryCallback<T> callback) {
        this.callback = callback;
    }

    protected T runQuery(ApiRequest... queries) {
        T result = null;
        String strResult = null;
        // Only the first request is used; any further arguments are ignored.
        query = queries[0];
        try {
            String baseUrl = query.getBaseUrl();
            URL url = new URL(baseUrl);
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("POST");
            // 30000 ms gives each of connecting and reading 30 seconds before an IOException ends
            // the run.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
            // Output must be enabled before getOutputStream can be called to write the body.
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            outputStream = connection.getOutputStream();

            // When buildQuery returns null, nothing is written, but the request is still sent as a
            // POST with an empty body.
            if (query.buildQuery()!=null) {
                outputStream.write(query.buildQuery().getBytes("UTF-8"));
                outputStream.flush();
            }

            InputStream responseStream = connection.getInputStream();
            BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream,"UTF-8"));

            // The reader is closed in finally, so it is released even if reading fails.
            try {
                strResult = StreamReader.readAll(responseStreamReader);
            } finally {
                responseStreamReader.close();
            }

            // This parse only prints the reply. A JSONException here is printed and does not stop
            // success from being set; the real parse is query.parseResponse below.
            try {
                JSONObject jObj = new JSONObject(strResult);
                System.out.println("result:"+jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            success = true;
        } catch (MissingParamException e) {
            System.out.println("参数缺失："+e.toString());
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection dropped in finally, so both are released on
            // failure too; an error while closing is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {

                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // parseResponse can itself return null for empty text, and a JSONException there also
        // leaves result null.
        if (success) {
            try {
                result = (T) query.parseResponse(strResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Runs on the UI thread by way of onPostExecute and passes every result, including null, to
     * the callback when one was given.
     */
    protected void notifyResult(T result) {
        super.onPostExecute(result);
        if (callback!=null) {
            callback.onQueryResult(result);
        }
    }
}
