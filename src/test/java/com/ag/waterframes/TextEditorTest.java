/*
 * Robolectric tests for the text editor screen. They check that the preview follows the typed text
 * and that the style tabs change its font, shader and colour. A three-bar picker sets the text or
 * background colour, the alignment buttons set gravity, and Done turns the text into a bitmap
 * result. Each test opens a new editor in setUp, and tab entries and picker bars are found by
 * walking child views, so the tests depend on how the layouts nest.
 */
package com.ag.waterframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import unnamed.TextData;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
	TextView_Tabs_Activity editor;
	EditText edit;
	TextView preview;

	@Before
	public void openEditor() {
		editor = ScreensTest.open(TextView_Tabs_Activity.class, null);
		edit = (EditText) editor.findViewById(R.id.main_editext1);
		preview = (TextView) editor.findViewById(R.id.main_textview1);
	}

	/** Entry i of the style tab at page. */
	View tabEntry(int page, int i) {
		// Shows the page, then idles the main looper so its fragment's view is attached. The entry
		// is then taken from the first child of the page's root.
		ViewPager pager = (ViewPager) editor.findViewById(R.id.viewpager);
		pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup scroll = (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
		return ((ViewGroup) scroll.getChildAt(0)).getChildAt(i);
	}

	static SeekBar[] bars(AlertDialog dialog) {
		ViewGroup bars = (ViewGroup) dialog.findViewById(android.R.id.custom);
		// Steps down through first children until it reaches the group holding the bars; its first
		// three children are red, green and blue, in that order.
		while (!(bars.getChildAt(0) instanceof SeekBar)) {
			bars = (ViewGroup) bars.getChildAt(0);
		}
		return new SeekBar[] {(SeekBar) bars.getChildAt(0), (SeekBar) bars.getChildAt(1), (SeekBar) bars.getChildAt(2)};
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs whatever the click posted before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void assertSize(float sp) {
		// getTextSize reports pixels, so sp is converted with the editor's display metrics.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, editor.getResources().getDisplayMetrics()),
				preview.getTextSize(), 0.01);
	}

	static String letters(int count) {
		char[] text = new char[count];
		Arrays.fill(text, 'a');
		return new String(text);
	}

	@Test
	public void previewMirrorsTypedTextAndShrinksLongText() {
		edit.setText("Hello");
		assertEquals("Hello", preview.getText().toString());
		// Longer text gets smaller: 21 letters give 30 sp, 500 give 10 sp and 1001 give 9 sp, and
		// the full text is still shown.
		edit.setText(letters(21));
		assertSize(30);
		edit.setText(letters(500));
		assertSize(10);
		edit.setText(letters(1001));
		assertSize(9);
		assertEquals(letters(1001), preview.getText().toString());
	}

	@Test
	public void fontShadeAndColourTabsStyleThePreview() {
		// Font entry 3 sets serif and shade entry 0 adds a linear gradient. Colour entry 3 then
		// removes the shader and uses TextData.colors[3].
		tabEntry(0, 3).performClick();
		assertEquals(Typeface.SERIF, preview.getTypeface());
		tabEntry(1, 0).performClick();
		assertTrue(preview.getPaint().getShader() instanceof LinearGradient);
		tabEntry(2, 3).performClick();
		assertNull(preview.getPaint().getShader());
		assertEquals(TextData.colors[3], preview.getCurrentTextColor());
	}

	@Test
	public void pickerMixesTheTextOrBackgroundColourAndCancelKeepsIt() {
		// Colour entry 0 opens the picker with its bars at 255, 255 and 0. Setting green to 0 and
		// blue to 128 and pressing OK gives rgb(255, 0, 128).
		tabEntry(2, 0).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker.isShowing());
		SeekBar[] rgb = bars(picker);
		assertEquals(255, rgb[0].getProgress());
		assertEquals(255, rgb[1].getProgress());
		assertEquals(0, rgb[2].getProgress());
		rgb[1].setProgress(0);
		rgb[2].setProgress(128);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.rgb(255, 0, 128), preview.getCurrentTextColor());

		// btn_color1 opens the picker for the background; cancelling leaves the text colour and
		// the original background as they were.
		editor.findViewById(R.id.btn_color1).performClick();
		picker = ShadowAlertDialog.getLatestAlertDialog();
		bars(picker)[0].setProgress(0);
		press(picker, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.rgb(255, 0, 128), preview.getCurrentTextColor());
		assertFalse(editor.findViewById(R.id.relative_layout1).getBackground() instanceof ColorDrawable);

		// Accepting without moving a bar sets the background to rgb(255, 0, 128), so the picker
		// opens at the last applied colour, not the cancelled one.
		editor.findViewById(R.id.btn_color1).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.rgb(255, 0, 128),
				((ColorDrawable) editor.findViewById(R.id.relative_layout1).getBackground()).getColor());
	}

	@Test
	public void alignmentButtonsSetTheGravity() {
		editor.findViewById(R.id.btn_left1).performClick();
		assertEquals(Gravity.LEFT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		editor.findViewById(R.id.btn_right1).performClick();
		assertEquals(Gravity.RIGHT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		editor.findViewById(R.id.btn_center1).performClick();
		// Center is compared whole, so it must centre both horizontally and vertically.
		assertEquals(Gravity.CENTER, preview.getGravity());
	}

	@Test
	public void doneIgnoresBlankTextAndOtherwiseReturnsTheTextAsABitmap() {
		// savedBitmaps is static and may already hold entries from other tests, so counts are
		// taken relative to this baseline.
		int saved = TextView_Tabs_Activity.savedBitmaps.size();
		// Text made only of spaces is ignored: the screen stays open and nothing is saved.
		edit.setText("   ");
		editor.findViewById(R.id.btn_done1).performClick();
		assertFalse(editor.isFinishing());
		assertEquals(saved, TextView_Tabs_Activity.savedBitmaps.size());

		// A successful Done clears TextData.text, adds one bitmap, sets result code 2 and
		// finishes.
		TextData.text = "kept";
		edit.setText("Hello");
		editor.findViewById(R.id.btn_done1).performClick();
		assertEquals(saved + 1, TextView_Tabs_Activity.savedBitmaps.size());
		assertNull(TextData.text);
		assertEquals(2, shadowOf(editor).getResultCode());
		assertTrue(editor.isFinishing());
	}
}
