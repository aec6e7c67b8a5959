/*
 * Shows an image whose URL arrives in the intent extra image. The URL is printed in a text view,
 * the launcher icon appears as a placeholder, and an ImageLoadTask downloads the picture off the
 * main thread and swaps it in when done. The right title-bar button becomes a save button handled
 * by SaveImageClickListener. loadDrawable offers the same download as a static call that reports
 * failures by exception.
 */
package cn.talvirix.sse309.hdd.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.view.ZoomImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ShowWebImageActivity extends BaseActivity {

	private Button saveButton = null;

	private TextView imagePathView = null;

	 ZoomImageView imageView = null;


	private String imageUrl = null;

	/**
	 * Suppresses the warning for Resources.getDrawable(int), used here for the placeholder.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_show_web_image);

		saveButton = getRightButton();
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setBackground(null);
		saveButton.setText("保存图片");
		saveButton.setOnClickListener(new SaveImageClickListener(this));

		imageUrl = getIntent().getStringExtra("image");

		// 显示图片地址
		imagePathView = (TextView) findViewById(R.id.tv_imagePath);
		imagePathView.setText(imageUrl);
		// 显示图片
		imageView = (ZoomImageView) findViewById(R.id.ziv_image);
		// The placeholder is shown until the download ends and stays in place if the download
		// fails.
		imageView.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap());
		new ImageLoadTask().execute(new String[]{imageUrl});
	}
	
	  private class ImageLoadTask extends AsyncTask
      {

          /**
           * With the raw AsyncTask, the String[] passed to execute arrives as params, so the cast
           * back to String[] holds and urls[0] is the image URL.
           */
          protected Object doInBackground(Object params[])
          {
              return downloadDrawable((String[])params);
          }

          @Override
          protected void onPostExecute(Object obj)
          {
              // Runs on the main thread once doInBackground returns, so it can update imageView.
              showImage((Drawable)obj);
          }

          protected Drawable downloadDrawable(String urls[])
          {
              // Returns null for a malformed URL or any read error, after printing the stack
              // trace. The stream is closed in finally whether or not decoding succeeds.
              Drawable drawable = null;
              try{
              URL url = new URL(urls[0]);
              InputStream inputStream = url.openStream();
              try {
                  drawable = Drawable.createFromStream(inputStream, "src");
              } finally {
                  inputStream.close();
              }
              }
              catch(MalformedURLException e)
              {
                  e.printStackTrace();
              }
              catch(IOException e){
                  e.printStackTrace();
              }
              return drawable;
          }

          protected void showImage(Drawable drawable)
          {
              // 下载失败时保留默认图片
              if (drawable != null) {
                  imageView.setImageBitmap(((BitmapDrawable)drawable).getBitmap());
              }
              super.onPostExecute(drawable);
          }

          private ImageLoadTask()
          {
           }

      }

    /**
     * Unlike downloadDrawable, this lets MalformedURLException and IOException reach the caller,
     * and it does its network I/O on the calling thread.
     */
    public static Drawable loadDrawable(String url)
            throws IOException
    {
        URL parsedUrl = new URL(url);
        InputStream inputStream = parsedUrl.openStream();
        try {
            Drawable drawable = Drawable.createFromStream(inputStream, "src");
            return drawable;
        } finally {
            inputStream.close();
        }
    }

	@Override
	public String getPageName() {
		return null;
	}
}
