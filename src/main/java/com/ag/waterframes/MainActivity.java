/*
 * Crop screen: it loads the static FrameChooserFragment.selectedBitmap into a CropImageView and
 * lets buttons change the crop mode or rotate the image. One shared click listener dispatches on
 * the view id. The done button maps the crop frame from view coordinates to source-bitmap pixels
 * and cuts out that region. In circle mode it also masks the region to a circle. It then stores
 * the result in the static resultBitmap and opens FrameWorkingActivity, which reads it from there.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

import unnamed.FrameChooserFragment;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	private CropImageView cropImageView;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int festive;
	/**
	 * Static hand-off slot, set by the done button just before FrameWorkingActivity starts; it is
	 * null when the crop view had no bitmap.
	 */
	public static Bitmap resultBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		setContentView(R.layout.croping_functionality);
		prefs = getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);
		editor = prefs.edit(); 
		festive = prefs.getInt("festive", 0);
		cropImageView = findViewById(R.id.cropImageView);

		findViewById(R.id.buttonDone).setOnClickListener(clickListener);
		findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
		findViewById(R.id.button1_1).setOnClickListener(clickListener);
		findViewById(R.id.button3_4).setOnClickListener(clickListener);
		findViewById(R.id.button4_3).setOnClickListener(clickListener);
		findViewById(R.id.button9_16).setOnClickListener(clickListener);
		findViewById(R.id.button16_9).setOnClickListener(clickListener);
		findViewById(R.id.buttonFree).setOnClickListener(clickListener);
		findViewById(R.id.buttonRotateImage).setOnClickListener(clickListener);
		findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
		findViewById(R.id.buttonCircle).setOnClickListener(clickListener);

		// The source bitmap comes from a static field that the frame chooser fills before this
		// screen opens.
		cropImageView.setImageBitmap(FrameChooserFragment.selectedBitmap);
	}

	/**
	 * A single listener serves every button; the local bitmap stays null unless the done case
	 * produces a crop.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			Bitmap bitmap = null;
			switch (v.getId()) {
			
			case R.id.buttonDone: {
				Bitmap source = cropImageView.getBitmap();
				if (source != null) {
					// Map the crop frame from view coordinates to bitmap coordinates
					float left = cropImageView.frameRect.left / cropImageView.scale;
					float top = cropImageView.frameRect.top / cropImageView.scale;
					float right = cropImageView.frameRect.right / cropImageView.scale;
					float bottom = cropImageView.frameRect.bottom / cropImageView.scale;
					int x = Math.round(left - cropImageView.imageRect.left / cropImageView.scale);
					int y = Math.round(top - cropImageView.imageRect.top / cropImageView.scale);
					int width = Math.round(right - left);
					int height = Math.round(bottom - top);
					// Width and height are cut back so the region ends at the bitmap edge: width
					// 1000 at x 200 on an 1100-wide bitmap becomes 900. The null matrix copies
					// pixels with no transform.
					Bitmap cropped = Bitmap.createBitmap(source, x, y,
							x + width > source.getWidth() ? source.getWidth() - x : width,
							y + height > source.getHeight() ? source.getHeight() - y : height, null,
							false);
					// Every mode except CIRCLE keeps the rectangular crop unchanged.
					if (cropImageView.cropMode != CropImageView.CropMode.CIRCLE) {
						bitmap = cropped;
					} else if (cropped != null) {
						// Keep only the circle inscribed in the cropped area
						bitmap = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(),
								Bitmap.Config.ARGB_8888);
						Rect rect = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());
						Canvas canvas = new Canvas(bitmap);
						int centerX = cropped.getWidth() / 2;
						int centerY = cropped.getHeight() / 2;
						Paint paint = new Paint();
						paint.setAntiAlias(true);
						paint.setFilterBitmap(true);
						// The radius is the smaller half-side, so a 300x200 crop gets a circle of
						// radius 100 centred at (150, 100); the corners outside it stay
						// transparent in ARGB_8888.
						canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY), paint);
						// SRC_IN keeps source pixels only where the circle already laid down
						// alpha, so drawBitmap must come after drawCircle.
						paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
						canvas.drawBitmap(cropped, rect, rect, paint);
					}
				}
				resultBitmap = bitmap;
				Intent intent = new Intent(MainActivity.this,FrameWorkingActivity.class);
				startActivity(intent);
				// finish removes the crop screen, so back from the next screen does not return
				// here.
				finish();
				break;
			}
							
			case R.id.buttonCircle:
				cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
				break;
			case R.id.buttonFitImage:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_FIT_IMAGE);
				break;
			case R.id.button1_1:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
				break;
			case R.id.button3_4:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
				break;
			case R.id.button4_3:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
				break;
			case R.id.buttonCustom:
				// The 7:5 ratio is set directly rather than through a CropMode constant.
				cropImageView.setCustomRatio(7, 5);
				break;
			case R.id.button9_16:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
				break;
			case R.id.button16_9:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
				break;
			case R.id.buttonFree:
				cropImageView.setCropMode(CropImageView.CropMode.RATIO_FREE);
				break;
			case R.id.buttonRotateImage: {
				Bitmap original = cropImageView.getBitmap();
				if (original != null) {
					Matrix matrix = new Matrix();
					matrix.postRotate(CropImageView.RotateDegrees.ROTATE_90D.value);
					// The rotated copy replaces the view's bitmap, so each tap adds another turn
					// by the angle ROTATE_90D holds; the last argument turns on filtering.
					cropImageView.setImageBitmap(Bitmap.createBitmap(original, 0, 0, original.getWidth(),
							original.getHeight(), matrix, true));
				}
				break;
			}

			}
		}
	};


	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen before the tabs screen is brought forward.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), SimpleTabsActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
