/*
 * Static file and bitmap helpers: saving a bitmap as PNG, reading resources, files and streams
 * into memory, writing bytes to a path, resolving the app's external data folder, fetching a
 * portrait through a shared Volley queue, and shrinking an image file in place. Most I/O errors
 * are printed rather than thrown, so callers see failure only through results such as false, null
 * or an empty array.
 */
package cn.talvirix.sse309.hdd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.RoundImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class FileUtils {

	/**
	 * Returns false when the file cannot be opened, otherwise whatever compress reports; quality
	 * 100 has no effect for PNG. Once opened, the stream is closed in every case.
	 */
	public static boolean saveBitmapPng(Bitmap bm, String fileName) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		try {
			return bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
			}
		}
	}

	public static String readRawText(int rawId, Context context){
        String strData=null;
		try {
			byte[] rawBytes=FileUtils.readRawBytes(rawId, context);
			strData = new String(rawBytes, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return strData;
	}

	public static byte[] readRawBytes(int rawId, Context context){
		InputStream is = context.getApplicationContext().getResources()
				.openRawResource(rawId);
        byte[] data=readStreamBytes(is);
        return data;
	}

    public static byte[] readFileBytes(String fileName){
        FileInputStream fos=null;
        try {
            fos=new FileInputStream(new File(fileName));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A missing file leaves the stream null, which readStreamBytes turns into an empty array.
        byte[] data=readStreamBytes(fos);
        return data;
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns 0 or -1. An IOException ends the
     * copy and returns what was read so far, and the stream is closed either way.
     */
    public static byte[] readStreamBytes(InputStream is){
        if(is==null){
            return new byte[0];
        }
        int bufSize=4096;
        ByteArrayOutputStream dataStash=new ByteArrayOutputStream();
        byte[] buf=new byte[bufSize];
        try{
            while(true){
                int readLen=is.read(buf);
                if(readLen<=0){
                    break;
                }
                dataStash.write(buf, 0, readLen);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] data=dataStash.toByteArray();
        return data;
    }


    public static void writeFileBytes(String fileName, byte[] data){

        OutputStream out = null;

        try {
            File file;
            file=new File(fileName);
            // Creates any missing parent folders so a new nested path can be written; an existing
            // file is overwritten.
            file.getParentFile().mkdirs();
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

	/**
	 * For a storage root of /sdcard this returns /sdcard/Android/data/cn.talvirix.sse309.hdd/,
	 * always ending in a slash.
	 */
	public static String getAppExternalDir(){
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (!path.endsWith("/")) {
			path = path + "/";
		}
		path = path + "Android/data/cn.talvirix.sse309.hdd/";
		return path;
	}

	/**
	 * One Volley queue, built lazily on the application context and shared by every loadPortrait
	 * call; the synchronized getter keeps parallel first calls from creating two.
	 */
	private static RequestQueue sPortraitQueue;

	private static synchronized RequestQueue getPortraitQueue() {
		if (sPortraitQueue == null) {
			sPortraitQueue = Volley.newRequestQueue(AppData.getInstance());
		}
		return sPortraitQueue;
	}

	public static void loadPortrait(String url , RoundImageView imgView) {

		RequestQueue mQueue = getPortraitQueue();
		ImageLoadListener listener = new ImageLoadListener(imgView);

		// Volley scales the decoded portrait to fit within 300 by 200; failures go to
		// SilentErrorListener.
		ImageRequest imageRequest = new ImageRequest(
				url,
				listener,
				300, 200,
				Bitmap.Config.ARGB_8888,
				new SilentErrorListener());

		mQueue.add(imageRequest);
	}


    public static File compressBitmapFile(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        // Decodes at a quarter of the width and height, one sixteenth of the pixels.
        opts.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);

        File file = new File(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，把压缩后的数据存放到baos中

        // Integer division means the loop runs while the JPEG is at least 101 KB; for sizes of
        // 250, 150 and 95 KB at quality 90, 80 and 70 it stops at 70. Quality never drops below 0.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }

        FileOutputStream fos = null;
        try{
            // Overwrites the source path with the JPEG bytes; the method returns null if writing
            // or closing fails.
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
            }
            bitmap.recycle();
        }

        return file;
    }

}
