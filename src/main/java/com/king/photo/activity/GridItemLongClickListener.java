package com.king.photo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.king.photo.model.SelectedPhotos;

/**
 * 
 * long click listener,used to listen to the event that a long click is on the gird.
 */
class GridItemLongClickListener implements OnItemLongClickListener{
	final MainActivity mainActivity;
	
	GridItemLongClickListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	/**
	 * A long press removes the photo at that index, while the trailing add cell is skipped.
	 * Returning true consumes the press, so no click follows.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		if(position != SelectedPhotos.selectedPhotos.size()){
    		SelectedPhotos.selectedPhotos.remove(position);
    		SelectedPhotos.selectedIndex--;
    		
    		//reset grid view
    		mainActivity.photoAdapter.notifyDataSetChanged();
    	}
    	return true;
	}
}
