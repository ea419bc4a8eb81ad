/*
 * Builds one swatch per pair in SHADES, each showing its two colours as a top-to-bottom gradient,
 * in the shared scrolling swatch row. A tap hands the host activity, cast to TextStyleListener, a
 * new vertical LinearGradient of the same two colours.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * SHADES tab: a row of two-colour gradient swatches; a tap shades the text with one.
 */
public final class ShadesFragment extends BaseFragment {
    /**
     * Each pair lists the top colour, then the bottom one.
     */
    static final int[][] SHADES = {{Color.RED, Color.YELLOW}, {Color.BLUE, Color.CYAN},
            {Color.MAGENTA, Color.BLUE}, {Color.GREEN, Color.YELLOW}, {Color.BLACK, Color.WHITE}};

    public ShadesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View[] swatches = new View[SHADES.length];
        for (int i = 0; i < swatches.length; i++) {
            final int[] shade = SHADES[i];
            View swatch = new View(getActivity());
            swatch.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shade));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextStyleListener) getActivity()).applyShader(
                            new LinearGradient(0, 0, 0, 40, shade[0], shade[1], Shader.TileMode.MIRROR));
                }
            });
            swatches[i] = swatch;
        }
        return swatchRow(swatches);
    }
}
