/*
 * Handles a fetched portrait bitmap: saves it as portrait.png in the app's files folder, replacing
 * any earlier copy, then, if a view was given, sets the bitmap from BitmapRounder.round as that
 * view's background.
 */
package cn.talvirix.sse309.hdd.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.view.RoundImageView;

import com.android.volley.Response;

class ImageLoadListener implements Response.Listener<Bitmap> {

	private final RoundImageView imageView;

	ImageLoadListener(RoundImageView imgView) {
		imageView = imgView;
	}

	@Override
	public void onResponse(Bitmap response) {
		String bmPath = AppData.getInstance().getApplicationContext()
				.getFilesDir().getAbsolutePath();
		bmPath += "/portrait.png";
		FileUtils.saveBitmapPng(response, bmPath);

		if (imageView != null) {
			Bitmap bitmap = BitmapRounder.round(response);
			imageView.setBackground(new BitmapDrawable(AppData.getInstance()
					.getResources(), bitmap));
		}

	}

}
