/*
 * On create it loads the frame drawable whose index the Frame tab stored as "positionValue" in
 * "MyPref", and compose() layers a white background, MainActivity.resultBitmap, the frame and any
 * text bitmap into framed, which the picture view shows. The text button starts
 * TextView_Tabs_Activity for a result; a result code of 2 takes the last entry of its savedBitmaps
 * list and composes again. save() writes framed as JPEG twice and opens
 * FrameWorkingActivityDisplyImage only when both writes succeed.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Frame editor: shows MainActivity.resultBitmap inside the frame picked on the Frame tab, takes a
 * line of text from TextView_Tabs_Activity, and saves the framed picture.
 */
public class FrameWorkingActivity extends Activity {
	/**
	 * Indexed by the saved "positionValue"; when nothing was saved, index 0 is used.
	 */
	static final int[] FRAMES = {R.drawable.frames_1, R.drawable.frames_2, R.drawable.frames_3,
			R.drawable.frames_4, R.drawable.frames_5, R.drawable.frames_6, R.drawable.frames_7,
			R.drawable.frames_8, R.drawable.frames_9, R.drawable.frames_10};
	ImageView pictureView;
	Drawable frame;
	Bitmap textBitmap;
	Bitmap framed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_working);
		pictureView = findViewById(R.id.picture);
		frame = getResources().getDrawable(FRAMES[getSharedPreferences("MyPref", MODE_PRIVATE).getInt("positionValue", 0)]);
		compose();

		findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FrameWorkingActivity.this, TextView_Tabs_Activity.class), 1);
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && !TextView_Tabs_Activity.savedBitmaps.isEmpty()) {
			textBitmap = TextView_Tabs_Activity.savedBitmaps.get(TextView_Tabs_Activity.savedBitmaps.size() - 1);
			compose();
		}
	}

	/**
	 * Draws the photo, the frame over it and the text in the middle into one bitmap, and shows it.
	 */
	void compose() {
		Bitmap photo = MainActivity.resultBitmap;
		// The output takes the photo's size; without a photo it falls back to the frame's own
		// size.
		int width = photo != null ? photo.getWidth() : frame.getIntrinsicWidth();
		int height = photo != null ? photo.getHeight() : frame.getIntrinsicHeight();
		framed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(framed);
		canvas.drawColor(Color.WHITE);
		if (photo != null) {
			canvas.drawBitmap(photo, 0, 0, null);
		}
		// The frame is stretched over the whole picture, whatever its own proportions.
		frame.setBounds(0, 0, width, height);
		frame.draw(canvas);
		if (textBitmap != null) {
			// Centred on the picture: a 100px-wide text on a 400px-wide picture starts at x 150.
			canvas.drawBitmap(textBitmap, (width - textBitmap.getWidth()) / 2f, (height - textBitmap.getHeight()) / 2f, null);
		}
		pictureView.setImageBitmap(framed);
	}

	/**
	 * Writes the framed picture to waterfall.jpg and to a new file in waterfall/, then opens the
	 * result screen.
	 */
	void save() {
		File storage = Environment.getExternalStorageDirectory();
		File waterfallDir = new File(storage, "waterfall");
		waterfallDir.mkdirs();
		try {
			write(framed, new File(storage, "waterfall.jpg"));
			// createTempFile gives each save a new name starting with frame_, so earlier saves are
			// kept, while waterfall.jpg is overwritten every time.
			write(framed, File.createTempFile("frame_", ".jpg", waterfallDir));
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "Could not save the picture", Toast.LENGTH_LONG).show();
			// Returning here keeps the result screen from opening after a failed write.
			return;
		}
		startActivity(new Intent(this, FrameWorkingActivityDisplyImage.class));
	}

	private static void write(Bitmap bitmap, File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} finally {
			out.close();
		}
	}
}
