/*
 * Builds a frame of three full-size images stacked on each other and hidden, then lets callers set
 * the visibility of a run of children, counting down from a given position to the first child.
 * togglevisibility works on whatever children the frame holds, so it needs no call to
 * populateimages first.
 */
package com.jalrinor.magicslot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomView extends FrameLayout {

	private List<ImageView> imageArray = new ArrayList<ImageView>();
	private int[] images = new int[] {R.drawable.img_1, R.drawable.img_2,
			R.drawable.img_3};

	public CustomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomView(Context context) {
		super(context);
		// Only this constructor adds the images; the attribute-based constructors never call
		// populateimages.
		populateimages();
	}

	public void populateimages(){

		// Each call appends three more children, so child index equals index in images only after
		// a single call.
		for (int i = 0; i < images.length; i++) {

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			ImageView img = new ImageView(getContext());
			img.setImageResource(images[i]);
			img.setLayoutParams(params);
			imageArray.add(img);
			img.setVisibility(View.GONE);
			
			addView(img);
		}		
	}
	/**
	 * Sets the children from pos - 1, or the last child, down to 0, so pos 0 makes no change.
	 */
	public void togglevisibility(int pos, int visibility) 
	{ 
		// With pos 2 and three children, count is 1, so children 1 and 0 change; a negative pos
		// also skips the loop.
		int count = Math.min(pos, getChildCount()) - 1;

	
	   for(;count>=0;count--)	{
		   
		   try{
			   System.out.println("pos: " + pos +" "+ count);  
			   
			   getChildAt(count).setVisibility(visibility);}
		   catch (Exception e) {
			   e.printStackTrace();
			   // stop toggling on the first failure
			   break;
		}
	   }
	   }

}
