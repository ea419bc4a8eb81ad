/*
 * Holds ad unit ids and the banner and interstitial objects for the ad SDK, and opens the app's
 * store listing. Fragments fill in context, adContainer and bannerView themselves.
 * loadInterstitial creates an interstitial that shows itself once it has loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

public final class AdManager {
    String introUnitId = "YOUR_AD_UNIT_ID_1"; // ad unit ids
    String bannerUnitId = "YOUR_AD_UNIT_ID_2";
    public String outroUnitId = "YOUR_AD_UNIT_ID_3";
    String interstitialUnitId = "YOUR_AD_UNIT_ID_4";
    AdView bannerView;
    public InterstitialAd interstitial;
    Context context;
    LinearLayout adContainer;
    InterstitialAd pendingInterstitial;

    public AdManager() {}

    /**
     * Each call replaces pendingInterstitial with a new ad, and the listener shows it when
     * onAdLoaded fires, so callers never call show themselves.
     */
    public final void loadInterstitial(final Context context) {
        pendingInterstitial = new InterstitialAd(context);
        pendingInterstitial.setAdUnitId(interstitialUnitId);
        AdRequest request = new AdRequest.Builder().build();
        pendingInterstitial.loadAd(request);
        pendingInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                pendingInterstitial.show();
            }
        });
    }

    public static void openPlayStore(Activity activity) {
        // The store listing URL is built from the running app's package name and opened by
        // whatever activity handles ACTION_VIEW.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(i);
    }
}
