package com.ag.waterframes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved picture at extra "POS" of the waterfall folder's listing, as My Creation lists it.
 */
public class DisplyImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disply_image);
		// listFiles returns null if the folder is missing. Its order is not fixed, so POS must
		// come from a listing made the same way.
		File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/waterfall/").listFiles();
		int position = getIntent().getIntExtra("POS", 0);
		// Nothing is shown if the folder is missing or POS is past the end.
		if (files != null && position < files.length) {
			((ImageView) findViewById(R.id.image1)).setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath()));
		}
	}
}
