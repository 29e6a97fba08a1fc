/*
 * Supplies venue images for a gallery view by picking one of three fixed drawable arrays according
 * to galleryID. An id of 1 gives London venues (13 images), 2 gives Olympic Park venues (8) and 3
 * gives other locations (10). Any other id gives a count of 0. Each image is scaled to fill its
 * cell and drawn over a background read from the GalleryBackground style.
 */
package com.pridano.london_2012;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter
{
    /** The parent context */
    private Context mContext;
    /**
     * Resource id of the cell background, or 0 when the style attribute is not set.
     */
    int mGalleryItemBackground;
    /**
     * Chooses the image array; it is set once in the constructor and read by both getCount and
     * getView.
     */
    int galleryID;

    /** 
     * Simple Constructor saving the 'parent' context and the gallery to show.
     * @param c
     * @param galleryid
     */
    public ImageAdapter(Context c, int galleryid) {
    	 this.mContext = c; 
    	 this.galleryID = galleryid;
         TypedArray a                  = mContext.obtainStyledAttributes(R.styleable.GalleryBackground);
         // Index 0 is the first attribute of the GalleryBackground styleable; the default of 0
         // means no background.
         mGalleryItemBackground        = a.getResourceId(0, 0);
         // The TypedArray must be recycled once the value has been read.
         a.recycle();
    }

    /** Returns the number of images */
    public int getCount() {
    	// getCount and getView must stay in step: a position below the count returned here must
    	// index the same array used in getView.
    	if(galleryID == 1)
            return mImageIdsLV.length;
    	else if(galleryID == 2)
    		return mImageIdsOP.length;
    	else if(galleryID == 3)
    		return mImageIdsOL.length;
    	
    	return 0;
    }
    
    /** Returns the item */
    public Object getItem(int position) {
    	
        // The position itself serves as both the item and its id, so item 5 is just 5.
        return position;
    }

    /** Returns the item ID */
    public long getItemId(int position) {
    	
        return position;
    }

    /** Returns the ImageView */
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // A new ImageView is built on every call, and convertView is not reused.
        ImageView imageview = new ImageView(mContext);
        
        // For an unknown galleryID no image is set, but getCount returns 0 in that case, so this
        // is not reached.
        if(galleryID == 1)
        	imageview.setImageResource(mImageIdsLV[position]);
        else if(galleryID == 2)
        	imageview.setImageResource(mImageIdsOP[position]);
        else if(galleryID == 3)
        	imageview.setImageResource(mImageIdsOL[position]);
        
        // FIT_XY stretches the image to the cell's exact size without keeping its aspect ratio.
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        imageview.setBackgroundResource(mGalleryItemBackground); 
        return imageview;
    }

    //Image ids for the London venues
    private Integer[] mImageIdsLV = 
    { 
    		R.drawable.v_lv_earls_court,
    		R.drawable.v_lv_excel,
    		R.drawable.v_lv_greenwich_park,
    		R.drawable.v_lv_hampton_court,
    		R.drawable.v_lv_horseguards_parade,
    		R.drawable.v_lv_hyde_park,
    		R.drawable.v_lv_lords_cricket_ground,
    		R.drawable.v_lv_north_greenwich_arena,
    		R.drawable.v_lv_royal_artillery_barracks,
    		R.drawable.v_lv_the_mall,
    		R.drawable.v_lv_wembley_arena,
    		R.drawable.v_lv_wembley_stadium,
    		R.drawable.v_lv_wimbledon
    };
    
    //Image ids for the Olympic Park venues
    private Integer[] mImageIdsOP= 
        { 
        		R.drawable.v_op_aquatics_centre,
        		R.drawable.v_op_basketball_arena,
        		R.drawable.v_op_bmx_track,
        		R.drawable.v_op_copper_box,
        		R.drawable.v_op_olympic_stadium,
        		R.drawable.v_op_riverbank_arena,
        		R.drawable.v_op_velodrome,
        		R.drawable.v_op_water_polo_arena
    };
    
    
    //Image ids for the other locations
    private Integer[] mImageIdsOL= 
        { 
    		R.drawable.v_ol_box_hill,
    		R.drawable.v_ol_city_of_coventry_stadium,
    		R.drawable.v_ol_eton_dorney,
    		R.drawable.v_ol_hadleigh_farm,
    		R.drawable.v_ol_hampden_park,
    		R.drawable.v_ol_lee_valley_white_water_centre,
    		R.drawable.v_ol_millenium_stadium,
    		R.drawable.v_ol_old_trafford,
    		R.drawable.v_ol_st_james_park,
    		R.drawable.v_ol_weymouth_and_portland
    };

}
