/*
 * An ad listener that shows the AdManager's interstitial as soon as it finishes loading.
 */
package unnamed;

public final class ShowInterstitialListener extends AdListener {
    final AdManager adManager;

    public ShowInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        adManager.interstitial.show();
    }
}
