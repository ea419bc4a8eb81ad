/*
 * Checks that isOnline is true only for an active network that is both connected and available.
 * The test swaps the active network in the shadow connectivity manager between calls on one
 * checker. Since the same instance answers differently each time, the state is read on every call
 * rather than kept.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {

	@Test
	public void onlineOnlyWithAnActiveAvailableConnectedNetwork() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityChecker checker = ConnectivityChecker.getInstance(app);
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(manager).setActiveNetworkInfo(connected);
		assertTrue(checker.isOnline());

		// Making the same connected network unavailable is enough to read as offline; a
		// disconnected network and no network at all also give false.
		shadowOf(connected).setAvailableStatus(false);
		assertFalse(checker.isOnline());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(checker.isOnline());
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(checker.isOnline());
	}
}
