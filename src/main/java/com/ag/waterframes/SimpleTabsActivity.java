/*
 * Hosts the main tabbed screen: a ViewPager with three fragments (frame chooser, ads, saved
 * creations) whose titles feed the TabLayout. The adapter keeps fragments and titles in two
 * parallel lists filled together by addFragment, and all pages are added before the adapter is
 * attached. The back key finishes this screen and brings Page1 forward with the clear-top and
 * single-top flags.
 */
package com.ag.waterframes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdsFragment;
import unnamed.BaseFragment;
import android.support.v4.app.FragmentManager;
import unnamed.BasePagerAdapter;
import unnamed.FrameChooserFragment;
import unnamed.HostActivity;
import unnamed.MyCreationFragment;

public class SimpleTabsActivity extends HostActivity {

	private ViewPager viewPager;
	private TabLayout tabLayout;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int festive;
	AdManager helper = new AdManager();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies when the window is created.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frames_activity);

		prefs = getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);
		editor = prefs.edit();
		festive = prefs.getInt("festive", 0);

		viewPager = findViewById(R.id.viewpager1);
		SimpleTabsPagerAdapter pagerAdapter = new SimpleTabsPagerAdapter(
				getSupportFragmentManager());
		pagerAdapter.addFragment(new FrameChooserFragment(), "Frame");
		pagerAdapter.addFragment(new AdsFragment(), "Ads");
		pagerAdapter.addFragment(new MyCreationFragment(), "My Creation");
		viewPager.setAdapter(pagerAdapter);

		tabLayout = findViewById(R.id.tabs);
		// setupWithViewPager builds one tab per adapter page using getPageTitle, so the adapter
		// must already be set.
		tabLayout.setupWithViewPager(viewPager);

	}
	
	/**
	 * The same position indexes both lists, so getItem and getPageTitle throw for any position
	 * past the last added page.
	 */
	final class SimpleTabsPagerAdapter extends BasePagerAdapter {

		private final List<BaseFragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public SimpleTabsPagerAdapter(FragmentManager fm) {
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
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),Page1.class)
    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
