/*
 * Shows the image stored as waterfall.jpg at the root of external storage and offers ways to send
 * it on. onCreate decodes that file into a bitmap, puts it in the image view and wires three
 * buttons. The first two buttons rebuild the same path, attach the file as a stream with a fixed
 * promotional text, and start a send intent: one through a chooser, one aimed at a single target
 * package. The home button brings SimpleTabsActivity forward and then starts loading an
 * interstitial ad. The back key brings SimpleTabsActivity forward in the same way.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.ShowInterstitialListener;

public class FrameWorkingActivityDisplyImage extends Activity {
	Bitmap bitmap;
	ImageView imageView;
	File imageFile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_working_activity_display_image_landscape);
		imageFile = new File(Environment.getExternalStorageDirectory()+File.separator+"waterfall.jpg");
		// decodeFile returns null when the file is missing or cannot be decoded, and the image
		// view is then left empty.
		bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		imageView = findViewById(R.id.image1);
		try {
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
		}
		
		findViewById(R.id.text_share1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");

				// The stream extra is the file Uri of the same storage directory and file name as
				// onCreate.
				share.putExtra(
						Intent.EXTRA_STREAM,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString()+"/", "waterfall.jpg")));
				share.putExtra(Intent.EXTRA_TEXT, "This image is editing using ..\n"
						+ "https://play.google.com/store/apps/details?id="
						+ getApplicationContext().getPackageName());

				// An ActivityNotFoundException means no installed activity can take the intent,
				// and a long toast is shown instead.
				try {
					startActivity(Intent.createChooser(share, "Share via"));
				} catch (android.content.ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							"Please Connect To Internet",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent whatsapp = new Intent(android.content.Intent.ACTION_SEND);
				whatsapp.setType("image/*");
				// setPackage limits delivery to that one app; if it is not installed,
				// startActivity throws ActivityNotFoundException, which is caught below.
				whatsapp.setPackage("com.whatsapp");

				whatsapp.putExtra(
						Intent.EXTRA_STREAM,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString()+"/", "waterfall.jpg")));
				whatsapp.putExtra(Intent.EXTRA_TEXT, "This image is editing using ..\n"
						+ "https://play.google.com/store/apps/details?id="
						+ getApplicationContext().getPackageName());

				try {
					startActivity(whatsapp);
				} catch (android.content.ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							"Please Connect To Internet",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// CLEAR_TOP together with SINGLE_TOP reuses an existing SimpleTabsActivity in the
				// task and closes anything above it, so no second copy is stacked.
				startActivity(new Intent(getApplicationContext(),SimpleTabsActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				AdManager helper=new AdManager();
				// Load an interstitial ad
				helper.interstitial = new InterstitialAd(FrameWorkingActivityDisplyImage.this);
				helper.interstitial.setAdUnitId(helper.outroUnitId);
				AdRequest adRequest = new AdRequest.Builder().build();
				helper.interstitial.loadAd(adRequest);
				// The listener receives the helper so it can act on the interstitial once loading
				// finishes; loading begins only after the tabs screen has been launched.
				helper.interstitial.setAdListener(new ShowInterstitialListener(helper));
			}
		});

	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen, and the tabs screen is then started
		// explicitly.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),SimpleTabsActivity.class)
		.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
