/*
 * Gives each RecyclerView item a 4dp inset on all four sides, so neighbouring items sit 8dp apart
 * and the outer ones 4dp from the edge.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every grid cell the same margin on each side.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted from dp on each call using the item view's screen density.
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
