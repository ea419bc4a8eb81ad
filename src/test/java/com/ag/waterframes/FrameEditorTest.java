/*
 * Robolectric tests for the frame editor screen, run with native graphics so the bitmaps hold real
 * pixels that can be read back. One test stores a frame position, goes through the crop helpers,
 * opens the editor, adds text through the text screen and saves twice. The other opens the editor
 * with no cropped picture. The checks compare a frame colour near a corner and a picture colour
 * near the centre.
 */
package com.ag.waterframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {
	/**
	 * FRAME_3 is the corner colour expected after position 2 is stored; FRAME_1 is the one
	 * expected when nothing was cropped.
	 */
	static final int FRAME_1 = Color.rgb(200, 30, 30), FRAME_3 = Color.rgb(30, 60, 200);

	@Before
	public void mountStorage() {
		// Saving writes under external storage, so storage must report as mounted before each
		// test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static Bitmap shown(FrameWorkingActivity editor) {
		// The cast assumes the picture view was given a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.picture)).getDrawable()).getBitmap();
	}

	static void assertNear(int expected, int actual) {
		// Each colour channel may differ by up to 12, because the saved file is a JPEG and
		// decoding it does not give exact colours back; alpha is not compared.
		assertEquals(Color.red(expected), Color.red(actual), 12);
		assertEquals(Color.green(expected), Color.green(actual), 12);
		assertEquals(Color.blue(expected), Color.blue(actual), 12);
	}

	@Test
	public void framesTheCropTakesTextAndSavesEachTimeToANewFile() {
		// commit() writes synchronously, so the stored position is in place before the editor is
		// opened.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putInt("positionValue", 2).commit();
		CropTest.done(CropTest.cropScreen(CropTest.photo()));
		FrameWorkingActivity editor = ScreensTest.open(FrameWorkingActivity.class, null);
		Bitmap framed = shown(editor);
		// The framed picture is 400 pixels wide, shows the frame chosen by position 2 at its
		// corner and shows the picture (blue here) at its centre.
		assertEquals(400, framed.getWidth());
		assertEquals(FRAME_3, framed.getPixel(2, 2));
		assertEquals(Color.BLUE, framed.getPixel(200, 150));

		editor.findViewById(R.id.add_text).performClick();
		// The add-text click starts the text screen for a result, and its intent is used both to
		// open that screen and to hand the result back.
		ShadowActivity.IntentForResult forText = shadowOf(editor).getNextStartedActivityForResult();
		TextView_Tabs_Activity text = ScreensTest.open(TextView_Tabs_Activity.class, forText.intent);
		((EditText) text.findViewById(R.id.main_editext1)).setText("WWWWWW");
		text.findViewById(R.id.btn_done1).performClick();
		// Results are not passed between these hand-built activities, so the text screen's result
		// code and intent are given to the editor directly.
		shadowOf(editor).receiveResult(forText.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
		Bitmap withText = shown(editor);
		int changed = 0;
		// Counts pixels on row 150, x 60 to 339, that are no longer blue; more than 10 shows the
		// text was drawn over the picture.
		for (int x = 60; x < 340; x++) {
			changed += withText.getPixel(x, 150) != Color.BLUE ? 1 : 0;
		}
		assertTrue(changed > 10);

		File storage = Environment.getExternalStorageDirectory();
		// Saving writes waterfall.jpg at the storage root and one file in the waterfall folder,
		// then starts the display screen.
		editor.findViewById(R.id.save).performClick();
		ScreensTest.next(editor, FrameWorkingActivityDisplyImage.class);
		assertTrue(new File(storage, "waterfall.jpg").isFile());
		File[] saved = new File(storage, "waterfall").listFiles();
		assertEquals(1, saved.length);
		Bitmap file = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
		assertNear(FRAME_3, file.getPixel(3, 3));
		assertNear(Color.BLUE, file.getPixel(200, 60));

		// A second save adds a new file instead of overwriting, so the folder then holds two.
		editor.findViewById(R.id.save).performClick();
		assertEquals(2, new File(storage, "waterfall").listFiles().length);
	}

	@Test
	public void withoutACropTheEditorShowsTheFrameAlone() {
		// resultBitmap is static and may be left set by the first test; clearing it gives the
		// no-crop case, where the inside of the frame is white.
		MainActivity.resultBitmap = null;
		Bitmap framed = shown(ScreensTest.open(FrameWorkingActivity.class, null));
		assertEquals(FRAME_1, framed.getPixel(2, 2));
		assertEquals(Color.WHITE, framed.getPixel(50, 50));
	}
}
