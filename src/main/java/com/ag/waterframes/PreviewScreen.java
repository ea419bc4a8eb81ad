/*
 * Steps through a fixed list of preview drawables with horizontal swipes. onTouchEvent records x
 * on touch-down, compares it with x on release, and moves currentIndex back or forward within
 * 0..maxIndex. Each move updates both the ImageSwitcher and the image view background, and a toast
 * appears at either end. The back key opens the Exit screen instead of closing.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import unnamed.AdManager;

public class PreviewScreen extends Activity {

	private static int[] previewImages = {R.drawable.preview1,R.drawable.preview2};
	private int currentIndex = 0;
	/**
	 * Computed once from the static array, so it is 1 for the two images.
	 */
	private int maxIndex = previewImages.length - 1;
	ImageSwitcher imageSwitcher;
	ImageView previewView;
	float touchStartX;
	AdManager helper = new AdManager();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.previews);
		imageSwitcher = findViewById(R.id.imageSwitcher);
		previewView = findViewById(R.id.imageView1);
		previewView.setBackgroundResource(previewImages[currentIndex]);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(), Exit.class);		
			startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	                  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			// Returning true consumes the back key, so the default finish does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onTouchEvent(MotionEvent touchEvent) {
		switch (touchEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = touchEvent.getX();
			break;

		case MotionEvent.ACTION_UP:
			float currentX = touchEvent.getX();

			// Handling left to right screen swap.
			if (touchStartX < currentX) {

				// Go back if there is a previous image.
				if (currentIndex > 0) {
					imageSwitcher.showPrevious();
					currentIndex--;
					previewView.setBackgroundResource(previewImages[currentIndex]);
				} else {
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
				}
			}

			// Handling right to left screen swap.
			if (touchStartX > currentX) {

				// There is a next
				if (currentIndex < maxIndex) {
					// SHOW NEXT
					imageSwitcher.showNext();
					currentIndex++;
					previewView.setBackgroundResource(previewImages[currentIndex]);
				} else {
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

		// false is returned for every event, including the ones that changed the image.
		return false;
	}
}
