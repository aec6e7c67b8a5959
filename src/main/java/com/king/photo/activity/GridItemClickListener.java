package com.king.photo.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.king.photo.model.SelectedPhotos;

/**
 * 
 *
 * Grid  item click listener,used to listen the click event of a gird cell.
 */
class  GridItemClickListener implements OnItemClickListener{
	final MainActivity mainActivity;
	
	GridItemClickListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	/**
	 * The grid has one extra cell after the selected photos. With 3 selected, position 3 opens the
	 * popup, and positions 0 to 2 open the browser at that photo.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// if the click position is the position of tail ,then will start up a popup window.
		if(position == SelectedPhotos.selectedPhotos.size()) 
			mainActivity.popupWindow.showAtLocation(mainActivity.rootView, Gravity.BOTTOM, 0, 0);
		else{
			Intent singleImageIntent = new Intent(mainActivity,BrowseSelectedPhotosActivity.class);
			singleImageIntent.putExtra("imageIndex", position);
			mainActivity.startActivity(singleImageIntent);
		}
	}
}
