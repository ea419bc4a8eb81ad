package com.ag.waterframes;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import unnamed.AdManager;

/**
 * Asks whether to leave: yes closes every screen of the app, no goes back, rate opens the store.
 */
public class Exit extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);

		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes this screen and every screen below it in the task, so the app closes
				// instead of going back.
				ActivityCompat.finishAffinity(Exit.this);
			}
		});
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes only this screen and returns to the one beneath it.
				finish();
			}
		});
		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdManager.openPlayStore(Exit.this);
			}
		});
	}
}
