/*
 * Text editor that mirrors typed text into a preview TextView and finally captures that preview as
 * a bitmap. Three tab fragments (fonts, shades, colors) call back through TextStyleListener to
 * change the preview's typeface, shader or text color. The alignment buttons set its gravity, and
 * the color button tints the canvas background. The done button snapshots the preview into the
 * static savedBitmaps list, clears TextData.text and returns result code 2 to the caller.
 */
package com.ag.waterframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import android.support.v4.app.FragmentManager;
import unnamed.BasePagerAdapter;
import unnamed.ColorFragment;
import unnamed.ColorPickerDialog;
import unnamed.FontsFragment;
import unnamed.HostActivity;
import unnamed.ShadesFragment;
import unnamed.TextData;
import unnamed.TextStyleListener;

public class TextView_Tabs_Activity extends HostActivity implements TextStyleListener {

	EditText editText;
	TextView previewText;
	RelativeLayout canvasLayout;
	ImageView colorButton, leftButton, centerButton, rightButton, doneButton;
	int textColor = Color.YELLOW;

	private ViewPager viewPager;
	private TabLayout tabLayout;
	
	/**
	 * Static and shared across instances; each successful done tap appends one bitmap, and nothing
	 * in this class removes entries.
	 */
	public static List<Bitmap> savedBitmaps = new ArrayList<>();
	Bitmap drawnBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview_new_layout);

		viewPager = findViewById(R.id.viewpager);
		TextViewTabsPagerAdapter pagerAdapter = new TextViewTabsPagerAdapter(
				getSupportFragmentManager());
		pagerAdapter.addFragment(new FontsFragment(), "FONTS");
		pagerAdapter.addFragment(new ShadesFragment(), "SHADES");
		pagerAdapter.addFragment(new ColorFragment(), "COLOR");
		viewPager.setAdapter(pagerAdapter);

		tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);

		editText = findViewById(R.id.main_editext1);
		previewText = findViewById(R.id.main_textview1);
		// Prefills the editor from TextData.text, which the done button resets to null.
		editText.setText(TextData.text);
		canvasLayout = findViewById(R.id.relative_layout1);
		colorButton = findViewById(R.id.btn_color1);
		leftButton = findViewById(R.id.btn_left1);
		centerButton = findViewById(R.id.btn_center1);
		rightButton = findViewById(R.id.btn_right1);
		doneButton = findViewById(R.id.btn_done1);

		colorButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new ColorPickerDialog(TextView_Tabs_Activity.this, textColor,
						new ColorPickerDialog.OnColorPickedListener() {
							@Override
							public void onColorPicked(int color) {
								textColor = color;
								// This picker colors the background layout, not the text, but it
								// stores its choice in the same textColor that applyColor's picker
								// starts from.
								canvasLayout.setBackgroundColor(textColor);
							}
						}).dialog.show();
			}
		});

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Sizes by length: at 25 characters the size is 30. At 600 characters it is first
				// set to 30 and then to 10 by the later check. At 1200 characters it becomes 30
				// and then 9.
				if (s.toString().length() > 20) {
					previewText.setTextSize(30);

					previewText.setText(editText.getText().toString());
				} else if (s.toString().length() > 500) {
					previewText.setTextSize(20);
				}

				if (s.toString().length() >= 500 && s.toString().length() <= 1000) {
					previewText.setTextSize(10);
				} else if (s.toString().length() >= 1001) {
					previewText.setTextSize(9);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// This runs after every edit, so the preview always matches the editor whatever
				// the length.
				previewText.setText(s.toString());
			}
		});

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.LEFT);
			}
		});

		centerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.CENTER);
			}
		});

		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previewText.setGravity(Gravity.RIGHT);
			}
		});

		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty or whitespace-only text does nothing, and the screen stays open.
				if (previewText.getText() != null
						&& previewText.getText().toString().trim().length() > 0) {

					previewText.setDrawingCacheEnabled(true);
					previewText.buildDrawingCache(true);

					// The copy is taken while the cache is enabled; disabling the cache right
					// after frees it, and the bitmap copy is what gets kept.
					drawnBitmap = Bitmap.createBitmap(previewText
							.getDrawingCache());

					savedBitmaps.add(drawnBitmap);

					previewText.setDrawingCacheEnabled(false);

					TextData.text = null;
					Intent intent = new Intent();

					// Result code 2 with an empty intent is the only signal; the captured bitmap
					// travels through savedBitmaps.
					setResult(2, intent);
					finish();

				}
			}
		});

	}

	final class TextViewTabsPagerAdapter extends BasePagerAdapter {

		private final List<BaseFragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public TextViewTabsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public BaseFragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		public void addFragment(BaseFragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

	@Override
	public void applyFont(Typeface font) {
		previewText.setTypeface(font);
	}

	@Override
	public void applyShader(Shader shader) {
		editText.clearFocus();
		// A shader on the paint overrides the text color until it is cleared. invalidate forces a
		// redraw because changing the paint alone does not.
		previewText.getPaint().setShader(shader);
		previewText.invalidate();

	}

	@Override
	public void applyColor(int id) {
		// Id 0 opens the custom picker; any other id indexes TextData.colors, so it must lie
		// within that array.
		if (id == 0) {
			new ColorPickerDialog(TextView_Tabs_Activity.this, textColor,
					new ColorPickerDialog.OnColorPickedListener() {
						@Override
						public void onColorPicked(int color) {
							textColor = color;
							previewText.setTextColor(textColor);
						}
					}).dialog.show();
		} else {
			// The shader is cleared first so that the palette color actually shows.
			previewText.getPaint().setShader(null);
			previewText.setTextColor(TextData.colors[id]);
		}
	}
}
