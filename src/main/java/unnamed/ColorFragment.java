/*
 * Builds one TextView per entry of TextData.colors: index 0 becomes a grey "+" tile, each other
 * index a tile filled with its colour, and all go into the shared scrolling swatch row. A tap
 * casts the host activity to TextStyleListener and passes the tile's index, not its colour value,
 * so the activity needs to implement that interface.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * COLOR tab: entry 0 opens the colour picker, the others are swatches of TextData.colors; a tap
 * hands its index to the editor.
 */
public final class ColorFragment extends BaseFragment {

    public ColorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View[] swatches = new View[TextData.colors.length];
        for (int i = 0; i < swatches.length; i++) {
            // A final copy of the loop index, so each click listener keeps its own tile's index.
            final int id = i;
            TextView swatch = new TextView(getActivity());
            if (id == 0) {
                swatch.setText("+");
                swatch.setTextSize(24);
                swatch.setGravity(Gravity.CENTER);
                swatch.setBackgroundColor(Color.LTGRAY);
            } else {
                swatch.setBackgroundColor(TextData.colors[id]);
            }
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyColor(id);
                }
            });
            swatches[id] = swatch;
        }
        return swatchRow(swatches);
    }
}
