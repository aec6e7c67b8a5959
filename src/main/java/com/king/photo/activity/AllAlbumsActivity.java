/*
 * Shows every album in a grid. Tapping an album opens AlbumActivity with the tapped position,
 * while cancel throws away the shared photo selection and closes the screen.
 */
package com.king.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.king.photo.R2;
import com.king.photo.adapter.AlbumAdapter;
import com.king.photo.model.SelectedPhotos;

public class AllAlbumsActivity extends BaseActivity {
	private GridView albumsGrid;
	private Button cancelButton;
	private int albumCount;
	private AlbumAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since findViewById only finds views in the
		// current content view.
		setContentView(R2.LayoutRes.activity_all_albums);
		// 初始化view
		initViews();
	}

	private void initViews() {
		cancelButton = (Button) findViewById(R2.IdRes.btn_cancel);
		cancelButton.setOnClickListener(new CancelClickListener());

		albumsGrid = (GridView) findViewById(R2.IdRes.gv_albums);
		albumAdapter = new AlbumAdapter(this);
		albumsGrid.setAdapter(albumAdapter);
		albumsGrid.setOnItemClickListener(new AlbumClickListener());

	}

	/**
	 * Opens the tapped album's photos for selection.
	 */
	private class AlbumClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(AllAlbumsActivity.this, AlbumActivity.class);
			// The grid position goes out unchanged as the album index, so AlbumActivity gets the
			// adapter's item order.
			intent.putExtra(AlbumActivity.EXTRA_ALBUM_INDEX, position);
			startActivity(intent);
		}
	}

	private class CancelClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// SelectedPhotos is static, so this clears the picks of every screen that shows the
			// selection, not just this one.
			SelectedPhotos.selectedPhotos.clear();
			finish();
		}
	}
}
