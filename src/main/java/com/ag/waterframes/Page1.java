/*
 * Home screen with two buttons: start opens SimpleTabsActivity and preview opens PreviewScreen. It
 * holds no state of its own.
 */
package com.ag.waterframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: opens the tab screen or the walkthrough.
 */
public class Page1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Page1.this, SimpleTabsActivity.class));
			}
		});
		findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Page1.this, PreviewScreen.class));
			}
		});
	}
}
