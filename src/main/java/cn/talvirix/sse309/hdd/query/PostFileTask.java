/*
 * AsyncTask that uploads files as multipart/form-data and hands the parsed reply to a callback on
 * the main thread. fetch splits the request's buildQuery string: the text after the last "=" is an
 * "@"-separated list of file paths, the key before it names the form field for every file, and
 * everything before the last "&" goes into the post URL. postMultipart writes one part per file
 * and reads the reply as UTF-8. fetch then closes the stream and connection and parses the reply
 * with parseResponse.
 */
package cn.talvirix.sse309.hdd.query;

import android.os.AsyncTask;
import android.os.StrictMode;

import cn.talvirix.sse309.hdd.util.StreamReader;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class PostFileTask<T extends BaseResult> extends AsyncTask {
    public static final String TAG = "PostFileQueryTask";

    private ApiRequest request;
    private Callback<T> callback = null;
    private boolean success = false;

    private OutputStream outputStream = null;
    private HttpURLConnection connection = null;

    private String[] fieldNames;
    private String[] fileNames;
    private String[] filePaths;
	/**
	 * keyName and rawParams are filled by fetch from the query string.
	 */
	private String keyName,rawParams,unusedValue;
    private String joinedPaths; //总文件路径
    private String postUrl; //post路径
    private static final String PREFIX = "--", LINEND = "\r\n";
    private static final String MULTIPART_FROM_DATA = "multipart/form-data";
    /**
     * This boundary must match the one announced in the Content-Type header.
     */
    private static final String BOUNDARY = "*****"; // 数据分隔线

    public PostFileTask(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be an ApiRequest; any further arguments are ignored.
        return fetch((ApiRequest) params[0]);
    }
    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread, so the callback may touch the UI.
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

        try {
            String url = this.request.getBaseUrl();
            System.out.println("Url: " + url);
			/*
			 * 1.分解参数Param,分离出文件路径数组与其余参数
			 */
            // 最后一个"="
            String params_temp = this.request.buildQuery();
            // For "token=t&img=/a/x.jpg@/a/y.jpg", the last "=" follows img, which gives filePaths
            // {/a/x.jpg, /a/y.jpg}, keyName img and rawParams "token=t".
            int equal_index = params_temp.lastIndexOf("=");
            // 分离出文件路径
            joinedPaths = params_temp.substring(equal_index + 1);
            // 分离出文件路径数组
            filePaths = joinedPaths.split("@");

			// With no "&", lastIndexOf returns -1, so the key starts at index 0 and rawParams is
			// empty.
			keyName = params_temp.substring(params_temp.lastIndexOf("&")+1, equal_index);			
			rawParams = params_temp.lastIndexOf("&") >= 0 ? params_temp.substring(0, params_temp.lastIndexOf("&")) : "";
			fieldNames = new String[filePaths.length];
			fileNames = new String[filePaths.length];
			for (int i = 0; i < filePaths.length; i++) {
				fieldNames[i] = keyName;
				// The file name sent is the text after the last "/", or the whole path when there
				// is no "/".
				fileNames[i] = filePaths[i].substring(filePaths[i]
						.lastIndexOf("/") + 1);
			}
            // The non-file parameters travel in the URL, joined after the base URL with "&".
            postUrl = url + "&" +  rawParams;
            jsonResult = this.postMultipart();
            // Set even when postMultipart caught an error and returned an empty string.
            success = true;
        } catch (MissingParamException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
			// Closes the stream when writing stopped before postMultipart reached its own close.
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
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /*
     * 实现上传过程
     */
		private String postMultipart() {
			// Returned unchanged, as an empty string, when an exception is caught below.
			String postResult = "";
			try {
				/*
				 * 2.设置HttpURLConnection参数与头
				 */
				URL url = new URL(postUrl);
				connection = (HttpURLConnection) url
						.openConnection();
				// 设置是否向HttpURLConnection输出
				connection.setDoOutput(true);
				// 设置是否从HttpURLConnection输入，默认值为true
				connection.setDoInput(true);
				// Post 请求不能使用缓存
				connection.setUseCaches(false);
				// 设定请求的方法为"POST"，默认是GET
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Connection", "Keep-Alive");
				connection.setRequestProperty("Charset", "UTF-8");

				// 设置contentType
				connection.setRequestProperty("contentType", "utf-8");
				// 设置请求头Content-Type
				connection.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
						+ ";boundary=" + BOUNDARY);

				StringBuilder sb = null;

				// penaltyLog only logs disk and network use on this thread, so the writes below
				// are reported, not blocked.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.detectDiskReads().detectDiskWrites().detectNetwork()
						.penaltyLog().build();
				StrictMode.setThreadPolicy(policy);
				/*
				 * 3.构建multipart/form-data(File)
				 */
				DataOutputStream dos = new DataOutputStream(
						connection.getOutputStream());
				// Kept in a field so fetch's finally block can close it if writing fails.
				outputStream = dos;

				for (int i = 0; i < fieldNames.length; i++) {
					sb = new StringBuilder();
					// Each part is "--" plus the boundary, a Content-Disposition line with the
					// field and file name, then a blank line before the raw bytes.
					sb.append(PREFIX).append(BOUNDARY).append(LINEND);
					sb.append("Content-Disposition: form-data; " + "name=\""
							+ this.fieldNames[i] + "\";" + "filename=\""
							+ this.fileNames[i] + "\"" + LINEND);
					sb.append(LINEND);
					// 写入StringBuilder sb的信息
					dos.writeBytes(sb.toString());

					InputStream is = null;

	            	is = new FileInputStream(this.filePaths[i]);
	            	// The file is closed in finally even when copying fails.
	            	try {
		            // 写入文件内容
		            byte[] bytes = new byte[1024 * 8];
		            int len = 0;
		            // Copies in 8 KB chunks, so a large file is never held in memory whole.
		            while ((len = is.read(bytes)) != -1)
		            {
		                dos.write(bytes, 0, len);
		            }
		            } finally {
		            // 关闭流
		            is.close();
		            }
	            	
					// CRLF ends the file's bytes before the next boundary line.
					dos.writeBytes(LINEND);
				}
				// the closing boundary
				dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINEND);
				// 关闭数据流
				dos.close();
				/*
				 * 4.读取服务器返回结果
				 */
				InputStream is = connection.getInputStream();
				// Trimmed so surrounding whitespace does not reach the JSON parser.
				postResult = StreamReader.readAll(new BufferedReader(new InputStreamReader(is, "UTF-8"))).trim();
				is.close();
			} catch (Exception e) {
				// This runs in the background, where no toast can be shown: the callback gets null.
				e.printStackTrace();
			}
			return postResult;
		}
}
