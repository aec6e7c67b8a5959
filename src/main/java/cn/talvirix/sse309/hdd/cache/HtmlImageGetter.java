/*
 * Supplies images for Html.fromHtml in a TextView without blocking. Each image source gets a 320
 * by 320 placeholder drawing a default picture, and an AsyncTask downloads the real image. On
 * success the placeholder's inner drawable is swapped and the TextView's text is set again so it
 * redraws. Each requested source is also appended to the caller's list.
 */
package cn.talvirix.sse309.hdd.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class HtmlImageGetter implements Html.ImageGetter {
    private final static String TAG = "IMAGE_GETTER";
    Activity activity;
    TextView textView;
    ArrayList<String> urls;

    public HtmlImageGetter(Activity activity, TextView textView, ArrayList<String> urls) {
        this.activity = activity;
        this.textView = textView;
        this.urls = urls;
    }

    @Override
    public Drawable getDrawable(String source) {
        // fromHtml calls this synchronously while building the spanned text, so a drawable must be
        // returned before the download finishes.
        PlaceholderDrawable drawable = new PlaceholderDrawable(activity);
        new ImageDownloadTask(drawable).execute(source);
        // Appended in the order images appear in the HTML; a source used twice is added twice.
        urls.add(source);
        return drawable;
    }

    public class ImageDownloadTask extends AsyncTask<String, Void, Drawable> {
        PlaceholderDrawable placeholder;

        public ImageDownloadTask(PlaceholderDrawable drawable) {
            this.placeholder = drawable;
        }

        /**
         * Runs on the background thread. Any failure, including a null result from
         * createFromStream that makes setBounds throw, yields null.
         */
        protected Drawable download(String... params) {
            String url = params[0];
            Drawable drawable;
            InputStream is = null;
            try {
                is = (InputStream) new URL(url).getContent();
                drawable = Drawable.createFromStream(is, "src");
                // Bounds set to the image's own size, so the downloaded image draws at its natural
                // dimensions inside the fixed placeholder.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                is.close();
            } catch (Exception e) {
                drawable = null;
            } finally {
                // Closes the stream when an exception skipped the close in the try block; close
                // errors are ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            return drawable;
        }

        /**
         * Called from onPostExecute on the UI thread. On null the placeholder keeps its default
         * picture.
         */
        protected void applyDrawable(Drawable drawable) {
            super.onPostExecute(drawable);
            if (drawable != null) {
                placeholder.defaultDrawable = drawable;
                // Re-setting the same text makes the TextView lay out and draw its image spans
                // again, so the placeholder draws the swapped drawable.
                textView.setText(textView.getText());
            }
        }

        @Override
        protected Drawable doInBackground(String... params) {
            return download(params);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            applyDrawable(drawable);
        }
    }

    /**
     * Holds no bitmap of its own; drawing delegates to defaultDrawable, which the download task
     * replaces.
     */
    public class PlaceholderDrawable extends BitmapDrawable {
        protected Drawable defaultDrawable;
        public PlaceholderDrawable(Context context) {
            setBounds(defaultBounds(context));
            defaultDrawable = context.getResources().getDrawable(R.drawable.default_feed_image);
            defaultDrawable.setBounds(defaultBounds(context));
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (defaultDrawable != null) {
                defaultDrawable.draw(canvas);
            }
        }

        /**
         * Always a fixed 320 by 320 rectangle from the origin.
         */
        public Rect defaultBounds(Context context) {
            context.getResources().getDisplayMetrics();

            return new Rect(0, 0, 320, 320);
        }
    }
}
