/*
 * Robolectric tests with native graphics that drive the app through real clicks and touch events:
 * choosing a frame and taking a camera or gallery picture, each crop mode's output, rotation, and
 * dragging or resizing the crop frame. photo() makes a picture whose left strip is green, so the
 * crop's position shows in the output pixels. cropScreen hands a picture to the crop screen
 * through FrameChooserFragment.selectedBitmap, and done presses Done, moves on to the frame editor
 * and returns MainActivity.resultBitmap.
 */
package com.ag.waterframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.FrameChooserFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

	/**
	 * The media scanner that Android runs on a file: camera output of an app that targets an old
	 * SDK; here it keeps the file's Uri. Its media items are gone: a query finds no rows.
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Kept so a test can check afterwards that the app closed the cursor.
		 */
		static MatrixCursor rows;

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query gets a new empty cursor with one DATA column, so the looked-up image has
			// no row.
			return rows = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void mountStorage() {
		// Reported as mounted so the app and the tests can write to external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** 400x300: the left 50 columns green, the rest blue. */
	static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		Canvas canvas = new Canvas(photo);
		// Clipping before drawColor paints only columns 0 to 49 green.
		canvas.clipRect(0, 0, 50, 300);
		canvas.drawColor(Color.GREEN);
		return photo;
	}

	static MainActivity cropScreen(Bitmap photo) {
		// The crop screen is given its picture through this static field, so it is set before the
		// screen opens.
		FrameChooserFragment.selectedBitmap = photo;
		return ScreensTest.open(MainActivity.class, null);
	}

	static Bitmap done(MainActivity crop) {
		crop.findViewById(R.id.buttonDone).performClick();
		ScreensTest.next(crop, FrameWorkingActivity.class);
		return MainActivity.resultBitmap;
	}

	@Test
	public void frameTapAndCameraOrGalleryPictureOpenTheCropScreenAtHalfSize() throws Exception {
		// Registered under MediaStore.AUTHORITY, so the app's media calls and queries reach this
		// fake.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		SimpleTabsActivity tabs = ScreensTest.open(SimpleTabsActivity.class, null);
		FrameChooserFragment frames = (FrameChooserFragment) ScreensTest.tabs(tabs, 0).getItem(0);
		RecyclerView grid = (RecyclerView) frames.getView().findViewById(R.id.recycler_view);
		// Ten cells, one per entry of FrameWorkingActivity.FRAMES.
		assertEquals(10, grid.getAdapter().getItemCount());
		grid.findViewHolderForAdapterPosition(2).itemView.performClick();
		// Tapping cell 2 stores 2, the index the frame editor later reads.
		assertEquals(2, tabs.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("positionValue", -1));

		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.camera).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		File upf = new File(Environment.getExternalStorageDirectory(), "UPF.jpg");
		assertEquals(Uri.fromFile(upf), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// A support fragment's startActivityForResult puts the fragment's index in the upper 16
		// bits of the request code, so the fragment's own code 208 is in the low 16.
		assertEquals(208, camera.requestCode & 0xffff);
		// Writes a 400x300 picture to the file the camera was asked to fill, as a camera app
		// would.
		FileOutputStream out = new FileOutputStream(upf);
		photo().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(tabs).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ScreensTest.next(tabs, MainActivity.class);
		// A 400x300 picture arrives at half size, 200x150.
		assertEquals(200, FrameChooserFragment.selectedBitmap.getWidth());
		assertEquals(150, FrameChooserFragment.selectedBitmap.getHeight());

		// Cleared so the next checks see a value the gallery path set.
		FrameChooserFragment.selectedBitmap = null;
		grid.findViewHolderForAdapterPosition(0).itemView.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(188, gallery.requestCode & 0xffff);
		// The gallery returns the same picture file as its Uri.
		shadowOf(tabs).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(upf)));
		ScreensTest.next(tabs, MainActivity.class);
		assertEquals(200, FrameChooserFragment.selectedBitmap.getWidth());
		// The crop view shows exactly the bitmap handed to the crop screen.
		CropImageView view = (CropImageView) cropScreen(FrameChooserFragment.selectedBitmap).findViewById(R.id.cropImageView);
		assertEquals(FrameChooserFragment.selectedBitmap, view.getBitmap());
	}

	@Test
	public void cameraPictureAfterTheTabScreenIsRecreatedAndAGoneGalleryItemStillOpenTheCropScreen() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		// A controller is kept so the activity can be recreated mid-flow.
		ActivityController<SimpleTabsActivity> tabs = Robolectric.buildActivity(SimpleTabsActivity.class).setup();
		FrameChooserFragment frames = (FrameChooserFragment) ScreensTest.tabs(tabs.get(), 0).getItem(0);
		((RecyclerView) frames.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
		FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "UPF.jpg"));
		photo().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		// The tab screen is rebuilt as if destroyed while the camera app ran; the result then goes
		// to the new fragment with no intent data, so the picture must be found from the file path
		// alone.
		tabs.recreate();
		frames = (FrameChooserFragment) tabs.get().getSupportFragmentManager().getFragments().get(0);
		frames.onActivityResult(208, Activity.RESULT_OK, null);
		ScreensTest.next(tabs.get(), MainActivity.class);
		assertEquals(200, FrameChooserFragment.selectedBitmap.getWidth());

		// A media Uri for which the fake provider has no row; the crop screen must still open and
		// the query's cursor must be closed.
		frames.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ScreensTest.next(tabs.get(), MainActivity.class);
		assertTrue(MediaScanner.rows.isClosed());
	}

	@Test
	public void squareAndWideModesCropTheirRatio() {
		MainActivity crop = cropScreen(photo());
		crop.findViewById(R.id.button1_1).performClick();
		Bitmap square = done(crop);
		// The square is the picture's full height; the tolerance of 2 allows for rounding between
		// view and bitmap pixels.
		assertEquals(300, square.getWidth(), 2);
		assertEquals(300, square.getHeight(), 2);

		crop = cropScreen(photo());
		crop.findViewById(R.id.button16_9).performClick();
		Bitmap wide = done(crop);
		assertEquals(16 / 9f, wide.getWidth() / (float) wide.getHeight(), 0.02);
		// The full 400px width with a height of 400 / (16/9) = 225.
		assertEquals(400, wide.getWidth(), 2);
	}

	@Test
	public void circleModeClearsTheCorners() {
		MainActivity crop = cropScreen(photo());
		crop.findViewById(R.id.buttonCircle).performClick();
		Bitmap circle = done(crop);
		// Pixels 2px in from opposite corners lie outside the circle and are fully transparent.
		assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
		assertEquals(0, Color.alpha(circle.getPixel(circle.getWidth() - 3, circle.getHeight() - 3)));
		// The centre of a centred 300px square of the picture falls in the blue part.
		assertEquals(Color.BLUE, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2));
	}

	@Test
	public void rotateTurnsThePicture() {
		MainActivity crop = cropScreen(photo());
		crop.findViewById(R.id.buttonRotateImage).performClick();
		CropImageView view = (CropImageView) crop.findViewById(R.id.cropImageView);
		// A 90-degree turn swaps 400x300 into 300x400.
		assertEquals(300, view.getBitmap().getWidth());
		assertEquals(400, view.getBitmap().getHeight());
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		// All three events share one timestamp; onTouchEvent reads only their positions.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void draggingTheFrameMovesTheCropButNeverOffThePicture() {
		MainActivity crop = cropScreen(photo());
		crop.findViewById(R.id.button1_1).performClick();
		CropImageView view = (CropImageView) crop.findViewById(R.id.cropImageView);
		float centreX = view.frameRect.centerX(), centreY = view.frameRect.centerY();
		// A drag far down and left is clamped, leaving the frame flush with the image's left and
		// bottom edges.
		drag(view, centreX, centreY, centreX - 1000, centreY + 1000);
		assertEquals(view.imageRect.left, view.frameRect.left, 0.01);
		assertEquals(view.imageRect.bottom, view.frameRect.bottom, 0.01);
		Bitmap moved = done(crop);
		// The crop now starts at column 0, so x 10 is in the green strip and x 60 past its end at
		// 50.
		assertEquals(Color.GREEN, moved.getPixel(10, 150));
		assertEquals(Color.BLUE, moved.getPixel(60, 150));
	}

	@Test
	public void draggingACornerResizesKeepingTheRatio() {
		MainActivity crop = cropScreen(photo());
		crop.findViewById(R.id.button4_3).performClick();
		CropImageView view = (CropImageView) crop.findViewById(R.id.cropImageView);
		float right = view.frameRect.right, bottom = view.frameRect.bottom;
		// The 400x300 photo is already 4:3, so the frame covers the whole image; pulling the
		// bottom-right corner in by half the width halves it, and the height follows the ratio.
		drag(view, right, bottom, right - view.frameRect.width() / 2, bottom);
		assertEquals(view.imageRect.width() / 2, view.frameRect.width(), 1);
		assertEquals(4 / 3f, view.frameRect.width() / view.frameRect.height(), 0.01);

		// Free mode lays the frame out over the whole image again; moving the top-left corner by
		// 40 and 10 then shrinks each side by exactly that.
		crop.findViewById(R.id.buttonFree).performClick();
		drag(view, view.frameRect.left, view.frameRect.top, view.frameRect.left + 40, view.frameRect.top + 10);
		assertEquals(view.imageRect.width() - 40, view.frameRect.width(), 1);
		assertEquals(view.imageRect.height() - 10, view.frameRect.height(), 1);
		// Done still produces a picture from the freely resized frame.
		assertNotNull(done(crop));
	}
}
