/*
 * Builds the Ads tab's view in code: it fills this fragment's AdManager with the activity, a
 * LinearLayout container and a banner-sized AdView using the manager's banner unit id, starts
 * loading an ad and returns the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * "Ads" tab: a banner ad.
 */
public final class AdsFragment extends BaseFragment {
    AdManager adManager = new AdManager();

    public AdsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Set first, because the container and the banner are both created from this context.
        adManager.context = getActivity();
        adManager.adContainer = new LinearLayout(adManager.context);
        adManager.bannerView = new AdView(adManager.context);
        adManager.bannerView.setAdSize(AdSize.BANNER);
        adManager.bannerView.setAdUnitId(adManager.bannerUnitId);
        adManager.adContainer.addView(adManager.bannerView);
        adManager.bannerView.loadAd(new AdRequest.Builder().build());
        return adManager.adContainer;
    }
}
