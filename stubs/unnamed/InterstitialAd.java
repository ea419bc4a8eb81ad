// Stand-in for the ad SDK's full-screen ad (ad services are not rebuilt here): loading reports
// success on the main thread, and there is nothing to show.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Tells the listener set by then, on the main thread, that the ad has loaded. */
    public void loadAd(AdRequest request) {
        // Always reports a load, even offline, where the real SDK can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad: there is none here. */
    public void show() {
    }
}
