/*
 * Shows a full-screen splash image while a background thread sleeps three seconds and then starts
 * Page1; the finally block finishes the splash even if the sleep or start throws.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView=new ImageView(this);
		imageView.setImageResource(R.drawable.splash);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(imageView);
		Thread thread=new Thread()
		{
			@Override
			public void run() {
				try {
					sleep(3000);
					startActivity(new Intent(getApplicationContext(),Page1.class));
				} catch (Exception e) {
				}
				finally
				{
					Splash.this.finish();
				}
			}
		};
		thread.start();
	}

}
