package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Support fragment whose pages build their view from the inflater and container alone.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * This method is final and drops savedInstanceState, so pages rebuild their views from scratch
     * each time.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** A horizontally scrolling row of the given swatches, each 48dp square. */
    protected View swatchRow(View[] swatches) {
        // 48dp in pixels: at density 2 this is 96.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getActivity());
        for (View swatch : swatches) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // setMargins takes pixels, so 8 is not scaled by density the way size is.
            params.setMargins(8, 8, 8, 8);
            row.addView(swatch, params);
        }
        // The scroll view lets rows wider than the screen scroll sideways.
        HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
        scroll.addView(row);
        return scroll;
    }
}
