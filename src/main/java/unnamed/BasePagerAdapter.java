/*
 * Narrows getItem's return type to BaseFragment, so subclasses must supply BaseFragment pages and
 * callers receive them without a cast.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages are BaseFragments.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract BaseFragment getItem(int position);
}
