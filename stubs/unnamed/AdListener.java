// Stand-in for the ad SDK's listener (ad services are not rebuilt here): only what the app calls.
package unnamed;

/**
 * Told when an ad has loaded.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
