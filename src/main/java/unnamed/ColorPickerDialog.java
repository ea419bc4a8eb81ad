/*
 * Builds an AlertDialog whose view is three SeekBars stacked vertically, each running 0 to 255 and
 * started at the red, green and blue parts of the initial colour. OK combines the current bar
 * positions with Color.rgb, so the colour handed to the listener is always opaque and the initial
 * alpha is dropped; cancel only closes. The dialog is created here but not shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Mixes a colour from red, green and blue bars that start at the initial colour.
 */
public final class ColorPickerDialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        LinearLayout bars = new LinearLayout(context);
        bars.setOrientation(LinearLayout.VERTICAL);
        final SeekBar red = addBar(bars, Color.red(initialColor));
        final SeekBar green = addBar(bars, Color.green(initialColor));
        final SeekBar blue = addBar(bars, Color.blue(initialColor));
        dialog = new AlertDialog.Builder(context)
                .setView(bars)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Bars at 255, 128 and 0 give Color.rgb(255, 128, 0), an opaque orange.
                        listener.onColorPicked(Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static SeekBar addBar(LinearLayout bars, int value) {
        SeekBar bar = new SeekBar(bars.getContext());
        // 255 is the top value of one colour channel, so a bar position maps straight to it.
        bar.setMax(255);
        bar.setProgress(value);
        bars.addView(bar);
        return bar;
    }
}
