/*
 * Pager adapter that shows a list of prebuilt views, one per page, and adds the same view objects
 * to the pager container or removes them as pages come and go.
 */
package com.king.photo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter{  
      
    private ArrayList<View> views;  
    /**
     * This is views.size(), or 0 for a null list, so lists should be swapped through setViews to
     * keep the two in step.
     */
    private int count = 0;  
  
    public CustomPagerAdapter(ArrayList<View> views) {  
        this.views = views;  
        this.count = this.views == null ? 0 :this.views.size();  
    }  
  
    public void setViews(ArrayList<View> views) {  
        this.views = views;  
        this.count = this.views == null ? 0 :this.views.size();  
    }  
  
    @Override  
    public int getCount() {  
        return count;  
    }  
  
    @Override  
    public int getItemPosition(Object object) {  
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so views
        // passed to setViews appear.
        return POSITION_NONE;  
    }  
  
    @Override  
    public void destroyItem(View container, int position, Object object) {  
        ((ViewGroup) container).removeView(views.get(position%count));  
    }  
  
    @Override  
    public void finishUpdate(View container) {  
    }  
  
    @Override  
    public Object instantiateItem(View container, int position) {  
        // Any exception thrown by addView is swallowed, and the view for this position is still
        // returned.
        try {  
            ((ViewGroup) container).addView(views.get(position%count),0);  
        } catch (Exception e) {  
        }  
        return views.get(position%count);  
    }  
  
    @Override  
    public boolean isViewFromObject(View container, Object object) {  
        return container==object;  
    }  
  }
