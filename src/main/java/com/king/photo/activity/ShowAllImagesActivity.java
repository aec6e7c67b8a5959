package com.king.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.king.photo.R;
import com.king.photo.adapter.ImageGridAdapter;
import com.king.photo.model.Album;
import com.king.photo.model.ImageItem;
import com.king.photo.model.SelectedPhotos;
import com.king.photo.util.AlbumHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * show user's images.
 *
 */
public class ShowAllImagesActivity extends BaseActivity{

	private  AlbumHelper photoManager;
	public static List<Album> albums ;
	
	private ArrayList<ImageItem> images;
	private GridView imageGrid;
	ImageGridAdapter imageAdapter;
	private Button cancelButton;
	//title
	private TextView titleView;
	//back to albums list 
	private Button albumsButton;
	//finish button
	private Button finishButton;
	//browse current select images
	private Button previewButton;
	
	private TextView emptyTipView;
	
	/** change photo album broadcast */
	BroadcastReceiver changeReceiver = new ImagesChangedReceiver(ShowAllImagesActivity.this);
	
	/**
	 * The order matters: images must be loaded before the adapter is built, and the views must be
	 * found before listeners and button states are set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.template_show_images);
		
		loadAlbums();
		
		initViews();
		
		setListeners();
		
		updateButtons();
	}
	
	
	/**
	 * Flattens every album's photos into one list, in album order. Empty albums add nothing. The
	 * static albums field is replaced on each create.
	 */
	private void loadAlbums(){
		photoManager = AlbumHelper.getHelper();
        photoManager.init(this.getApplicationContext());
        albums = photoManager.getAlbums(false);
        
        images = new ArrayList<ImageItem>();
        // Opened for one album (AlbumActivity), only that album's photos are shown.
        int onlyAlbum = getIntent().getIntExtra(AlbumActivity.EXTRA_ALBUM_INDEX, -1);
        for(int i = 0; i < albums.size(); i++){
        	if (onlyAlbum < 0 || onlyAlbum == i) {
        		images.addAll(albums.get(i).photos);
        	}
        }
	}
	
	void initViews(){
		albumsButton = (Button)findViewById(R.id.btn_albums);
		 
		//set title
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setText("\u6240\u6709\u7167\u7247");		
		
		
		//set cancel button
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		 
		
		//set image grid
		imageGrid = (GridView)findViewById(R.id.gv_images);
		// The adapter shares this images list and the static selection list, so changes made here
		// show after notifyDataSetChanged.
		imageAdapter  = new  ImageGridAdapter(this,images,SelectedPhotos.selectedPhotos);
		imageGrid.setAdapter(imageAdapter);
		
		
		//set empty view tip
		emptyTipView = (TextView)findViewById(R.id.tv_noImagesTip);
		// When images is empty, the grid shows the tip view instead.
		imageGrid.setEmptyView(emptyTipView);
		
		
		//browse selected images
		previewButton = (Button)findViewById(R.id.btn_preview);
		
		//set finish button
		finishButton  = (Button)findViewById(R.id.btn_finish2);
		// The label shows the selected count over the maximum, e.g. 3 of 9 gives "(3/9)" after the
		// finish text.
		finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
	}
	
	
	
	private void setListeners(){
		//click to open albums
		albumsButton.setOnClickListener(new OpenAlbumsListener());
		
		//clear selected images
		cancelButton.setOnClickListener(new ClearSelectionListener());
		
		//select or cancel a photo.
		imageAdapter.setOnItemToggleListener(new SelectionToggleListener());
		
		//browse selected images
		previewButton.setOnClickListener(new PreviewListener());
		
		//return  to main activity
		finishButton.setOnClickListener(new FinishListener());
	}
	
	private class OpenAlbumsListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Intent allAlbumsIntent = new Intent(ShowAllImagesActivity.this, AllAlbumsActivity.class);
			startActivity(allAlbumsIntent);
		}
	}
	
	/**
	 * cancel all select images
	 *
	 */
	private class ClearSelectionListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			//clear all selected photo
			SelectedPhotos.selectedPhotos.clear();
			SelectedPhotos.selectedIndex = 0;
			
			//sendBroadcast
			Intent intent = new Intent("data.broadcast.action");
			sendBroadcast(intent);
			
			//finish activity
			ShowAllImagesActivity.this.finish();
		}
	}
	
	/**
	 * a listener to respond the event that a image is toggled
	 * and maintain the array of selected images
	 *
	 */
	private class SelectionToggleListener implements ImageGridAdapter.OnItemToggleListener{
		@Override
		public void onItemToggled(ToggleButton checkImage, int position, boolean isChecked, Button button) {
			// A new check while the limit is already reached is reverted and its marker hidden.
			// This path never grows the selection past maxCount.
			if((isChecked && SelectedPhotos.selectedPhotos.size() >= SelectedPhotos.maxCount)){
				checkImage.setChecked(false);
				button.setVisibility(View.GONE);

				if(unselectImage(images.get(position))){
					//an image is cancelled
				}else{
					//fail to delete image from selected images
					Toast.makeText(ShowAllImagesActivity.this, ShowAllImagesActivity.this.getString(R.string.num_exceed, SelectedPhotos.maxCount), 200)
						.show();
				}
				
			}else{
				if(isChecked){
					//user want to select this image
					button.setVisibility(View.VISIBLE);
					
					// The selection keeps the order in which photos were checked, and
					// selectedIndex moves in step with it.
					SelectedPhotos.selectedPhotos.add(images.get(position));
					SelectedPhotos.selectedIndex  ++;
					finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
				}else{
					//user want to cancel this image
					SelectedPhotos.selectedPhotos.remove(images.get(position));
					SelectedPhotos.selectedIndex --;
					
					button.setVisibility(View.GONE);
					finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
				}
				
				//update buttons
				updateButtons();
			}
		}
	}
	
	
	
	private  class PreviewListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// An empty selection makes the preview click do nothing.
			if(SelectedPhotos.selectedPhotos.size() > 0){
				Intent previewIntent = new Intent(ShowAllImagesActivity.this, BrowseSelectedPhotosActivity.class);
				startActivity(previewIntent);
			}
		}
	}
 
	
	private class FinishListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			ShowAllImagesActivity.this.finish();
		}
	}
	
	/**
	 * cancel a picture
	 * @param cancelledItem cancelled picture
	 * @return if cancel is successful ,return true,else return false
	 */
	private boolean unselectImage(ImageItem cancelledItem){
		// Removes by equality. Returns false and leaves the label alone when the item is not
		// selected.
		boolean removed = false;
		//cancel select item
		if(SelectedPhotos.selectedPhotos.contains(cancelledItem)){
			SelectedPhotos.selectedPhotos.remove(cancelledItem);			
			finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
			
			removed = true;
		}
			
		return removed;
	}
	
	/**
	 * update buttons when selected images' count change
	 */
	public void updateButtons(){
		if(SelectedPhotos.selectedPhotos.size() > 0){
			finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
			previewButton.setPressed(true);
			finishButton.setPressed(true);
			
			previewButton.setClickable(true);
			finishButton.setClickable(true);
			
			finishButton.setTextColor(Color.WHITE);
			previewButton.setTextColor(Color.WHITE);
		}else{
			finishButton.setText(getString(R.string.finish) +"("+ SelectedPhotos.selectedPhotos.size()+"/"+SelectedPhotos.maxCount+")");
			previewButton.setPressed(false);
			previewButton.setClickable(false);
			finishButton.setPressed(false);
			finishButton.setClickable(false);
			
			finishButton.setTextColor(Color.parseColor("#E1E0DE"));
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	
	/**
	 * The selection may have changed in another screen, so the grid and buttons are redrawn on
	 * return. onCreate has already set up both.
	 */
	@Override
	protected void onResume() {
		imageAdapter.notifyDataSetChanged();
		updateButtons();
		super.onResume();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}
}
