/*
 * Robolectric tests that walk the app's screens by clicking views and checking which activity each
 * click starts, plus what the saved-pictures list and the result screen show. Shared helpers open
 * an activity through its full start-up, pop and check the next started intent, write small JPEGs
 * into Robolectric's external storage and read the file path a shown bitmap was decoded from.
 * FrameEditorTest and TextEditorTest reuse open and next. Storage is mounted before each test, and
 * one test unmounts it to cover the no-card path.
 */
package com.ag.waterframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdView;
import unnamed.MyCreationFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Storage root, read after mounting, so test files land in the folder the screens read.
	 */
	File storage;

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		storage = Environment.getExternalStorageDirectory();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start and resume, so the returned activity already has its views.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next(Activity activity, Class<?> expected) {
		// Pops the next intent the activity started and checks its target class by name; the
		// intent is returned so callers can read its extras or open the target with it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static File savePicture(File file) throws Exception {
		// Creates missing folders first, then writes a blank 8 by 8 JPEG, since the screens only
		// need a decodable image file.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	static String shownPath(ImageView view) {
		// Relies on Robolectric's shadow bitmap remembering the file it was decoded from, so this
		// works only for a BitmapDrawable loaded from a path.
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
	}

	static FragmentPagerAdapter tabs(SimpleTabsActivity activity, int page) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager1);
		// Selecting the page and then idling the main looper lets the pager attach that page's
		// fragment, so its view exists when the caller reads it.
		pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		return (FragmentPagerAdapter) pager.getAdapter();
	}

	@Test
	public void page1OpensTheTabScreenAndTheWalkthrough() {
		Page1 page1 = open(Page1.class, null);
		page1.findViewById(R.id.start).performClick();
		next(page1, SimpleTabsActivity.class);
		page1.findViewById(R.id.preview).performClick();
		next(page1, PreviewScreen.class);
	}

	@Test
	public void tabScreenShowsFrameAdsMyCreationWithABannerAndBackOpensPage1() {
		SimpleTabsActivity activity = open(SimpleTabsActivity.class, null);
		TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
		// The tab screen has exactly three tabs, titled Frame, Ads and My Creation in that order.
		assertEquals(3, tabLayout.getTabCount());
		assertEquals("Frame", tabLayout.getTabAt(0).getText());
		assertEquals("Ads", tabLayout.getTabAt(1).getText());
		assertEquals("My Creation", tabLayout.getTabAt(2).getText());
		ViewGroup ads = (ViewGroup) tabs(activity, 1).getItem(1).getView();
		// The Ads page holds the banner view as its first child.
		assertTrue(ads.getChildAt(0) instanceof AdView);

		// Back does not just finish: it starts Page1.
		activity.onBackPressed();
		next(activity, Page1.class);
	}

	@Test
	public void myCreationListsSavedPicturesAndOpensTheTappedOne() throws Exception {
		// Two pictures in the waterfall folder should give two list rows.
		savePicture(new File(storage, "waterfall/a.jpg"));
		savePicture(new File(storage, "waterfall/b.jpg"));
		SimpleTabsActivity activity = open(SimpleTabsActivity.class, null);
		MyCreationFragment creations = (MyCreationFragment) tabs(activity, 2).getItem(2);
		RecyclerView list = (RecyclerView) creations.getView().findViewById(R.id.recycler_view);
		assertEquals(2, list.getAdapter().getItemCount());

		// Tapping row 1 sends position 1 as the POS extra, and the display screen then shows the
		// file at that index of the fragment's filePaths.
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		Intent intent = next(activity, DisplyImage.class);
		assertEquals(1, intent.getIntExtra("POS", -1));
		DisplyImage shown = open(DisplyImage.class, intent);
		assertEquals(creations.filePaths[1], shownPath((ImageView) shown.findViewById(R.id.image1)));
	}

	@Test
	public void myCreationWithoutStorageShowsTheToastAndAnEmptyList() {
		// Storage is removed after setUp, so the list screen shows its error toast and stays
		// empty.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		SimpleTabsActivity activity = open(SimpleTabsActivity.class, null);
		MyCreationFragment creations = (MyCreationFragment) tabs(activity, 2).getItem(2);
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((RecyclerView) creations.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
	}

	@Test
	public void resultScreenShowsSharesAndGoesHome() throws Exception {
		// The result screen shows waterfall.jpg from the storage root.
		File picture = savePicture(new File(storage, "waterfall.jpg"));
		FrameWorkingActivityDisplyImage activity = open(FrameWorkingActivityDisplyImage.class, null);
		assertEquals(picture.getAbsolutePath(), shownPath((ImageView) activity.findViewById(R.id.image1)));

		// As on a phone, the system chooser is there and WhatsApp is not.
		ResolveInfo systemChooser = new ResolveInfo();
		systemChooser.activityInfo = new ActivityInfo();
		systemChooser.activityInfo.packageName = "android";
		systemChooser.activityInfo.name = "ChooserActivity";
		// With checkActivities on, Robolectric refuses to start an intent that nothing resolves,
		// so the chooser has to be registered first.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), systemChooser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		activity.findViewById(R.id.text_share1).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// Nothing resolves the WhatsApp share here, so the screen falls back to the connect toast;
		// with checking off, the same click starts an intent whose stream is the picture's file
		// URI.
		activity.findViewById(R.id.whatsapp).performClick();
		assertEquals("Please Connect To Internet", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		activity.findViewById(R.id.whatsapp).performClick();
		assertEquals(Uri.fromFile(picture), shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.home).performClick();
		next(activity, SimpleTabsActivity.class);
	}

	static void swipe(PreviewScreen screen, float fromX, float toX) {
		// A swipe is a down event at fromX and an up event at toX, both at y 100; right to left
		// moves forward, and left to right moves back.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void walkthroughSwipesBetweenPreviewsAndBackOpensExit() {
		PreviewScreen screen = open(PreviewScreen.class, null);
		View preview = screen.findViewById(R.id.imageView1);
		assertEquals(R.drawable.preview1, shadowOf(preview.getBackground()).getCreatedFromResId());
		swipe(screen, 300, 100);
		assertEquals(R.drawable.preview2, shadowOf(preview.getBackground()).getCreatedFromResId());
		// At the last preview, another forward swipe only shows a toast and keeps preview2.
		swipe(screen, 300, 100);
		assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.preview2, shadowOf(preview.getBackground()).getCreatedFromResId());
		swipe(screen, 100, 300);
		assertEquals(R.drawable.preview1, shadowOf(preview.getBackground()).getCreatedFromResId());

		// The back key is consumed (onKeyDown returns true) and opens Exit.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		next(screen, Exit.class);
	}

	@Test
	public void exitLeavesStaysOrRates() {
		Exit exit = open(Exit.class, null);
		// Rate opens this package's store page as a VIEW intent; No and Yes both finish the
		// screen, and Yes is checked on a fresh instance.
		exit.findViewById(R.id.rate).performClick();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.ag.waterframes", store.getDataString());
		exit.findViewById(R.id.no).performClick();
		assertTrue(exit.isFinishing());

		Exit leaving = open(Exit.class, null);
		leaving.findViewById(R.id.yes).performClick();
		assertTrue(leaving.isFinishing());
	}
}
