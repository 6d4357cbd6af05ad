/*
 * Wheel adapter that turns drawable ids into image views sized from the screen. The constructor
 * measures the display, works out the image sizes and decodes one scaled bitmap per item. getItem
 * then reuses or creates an ImageView, picks normal or triple-height layout params for the wild
 * symbol, and takes the bitmap from a soft-reference cache. It decodes the bitmap again when the
 * cache entry has been cleared. mImages and items share indexes, so both must keep the same
 * length.
 */
package com.jalrinor.magicslot.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrinor.magicslot.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * The adapter class for each slot.
 */
public class SlotAdapter extends AbstractWheelAdapter {
	
	private Activity mActivity;
	
	private int[] items;
	
	private ArrayList<SoftReference<Bitmap>> mImages;
	
	// Image size
	private int IMAGE_WIDTH;
	private int IMAGE_HEIGHT;
	private int IMAGE_HEIGHT_LARGE;
	
	// Layout params
	private final ViewGroup.LayoutParams paramsNormal;
	private final ViewGroup.LayoutParams paramsLarge;
	
	private Display mDisplay;
	private int width;
	private int height;
	
	/**
	 * Constructor
	 */
	public SlotAdapter(Activity activity, int[] items) {
		this.mActivity = activity;
		this.items = items;
		
		// Display dimensions
		mDisplay = activity.getWindowManager().getDefaultDisplay();
		width = mDisplay.getWidth();
		height = mDisplay.getHeight();
		
		//Image scale
		TypedValue typedValue = new TypedValue();
		activity.getResources().getValue(R.dimen.scale_height, typedValue, true);
		float scaleHeight = typedValue.getFloat();
		
		// For example, if width is 800, height 480 and scale_height 4.0, images are 100 by 120 and
		// the wild image is 100 by 360.
		IMAGE_WIDTH = width / 8;
		IMAGE_HEIGHT = (int)(height / scaleHeight);
		IMAGE_HEIGHT_LARGE = IMAGE_HEIGHT * 3;
		
		// Layout params for large and normal images
		paramsNormal = new ViewGroup.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT);
		paramsLarge = new ViewGroup.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT_LARGE);
		
		//Store images as soft reference in the array-list.
		mImages = new ArrayList<SoftReference<Bitmap>> (items.length);
		// This must run after the sizes are set, because loadImage reads IMAGE_WIDTH and the
		// heights when it scales.
		for (int id : items)
			mImages.add(new SoftReference<Bitmap>(loadImage(id)));
	}
	
	/**
	 * Loads image from resources
	 */
	private Bitmap loadImage(int id) {
		Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), id);
		Bitmap scaled = null;
		if (id == R.drawable.slot_wild) {
			scaled = Bitmap.createScaledBitmap(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT_LARGE, true);
		}
		else {
			scaled = Bitmap.createScaledBitmap(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT, true);
		}
		bitmap.recycle();
		
		return scaled;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemsCount() {
		return items.length;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(int index) {
		return items[index];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		ImageView img;
		// A recycled view is assumed to be an ImageView; its layout params and bitmap are always
		// replaced below.
		if (convertView != null) {
			img = (ImageView) convertView;
		} else {
			img = new ImageView(mActivity);
		}
		
		// Setting layout params depending on whether the item is a wild card or not.
		if (items[index] == R.drawable.slot_wild)
			img.setLayoutParams(paramsLarge);
		else
			img.setLayoutParams(paramsNormal);
		
		// Setting image bitmap
		SoftReference<Bitmap> bitmapRef = mImages.get(index);
		// The soft reference may have been cleared under memory pressure, so the bitmap is decoded
		// again and cached in place.
		Bitmap bitmap = bitmapRef.get();
		if (bitmap == null) {
			bitmap = loadImage(items[index]);
			mImages.set(index, new SoftReference<Bitmap>(bitmap));
		}
		img.setImageBitmap(bitmap);
		
		return img;
	}

}
