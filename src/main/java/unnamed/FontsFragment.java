/*
 * Builds a horizontally scrolling row of "Abc" samples, one per typeface in a fixed list of eight
 * built from the platform's default, sans-serif, serif and monospace families and three styled
 * variants. A tap on a sample casts the host activity to TextStyleListener and passes that
 * sample's typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * FONTS tab: a row of the typefaces the system has; a tap applies one to the text.
 */
public final class FontsFragment extends BaseFragment {

    public FontsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Typeface[] fonts = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF, Typeface.SERIF,
                Typeface.MONOSPACE, Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC),
                Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC), Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)};
        LinearLayout row = new LinearLayout(getActivity());
        // The loop variable is final so each click listener keeps its own typeface.
        for (final Typeface font : fonts) {
            TextView item = new TextView(getActivity());
            item.setText("Abc");
            item.setTextSize(24);
            // Padding is in pixels, not dp, so the gap between samples looks smaller on dense
            // screens.
            item.setPadding(24, 24, 24, 24);
            item.setTypeface(font);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyFont(font);
                }
            });
            row.addView(item);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
        scroll.addView(row);
        return scroll;
    }
}
