package unnamed;

import android.graphics.Color;

/**
 * Text shared with the text editor, and the colours its COLOR tab offers.
 */
public final class TextData {
    /**
     * Static, so the text lasts between screens only while the process lives.
     */
    public static String text;

    /** Entry 0 stands for the colour picker; the others are ready colours. */
    public static int[] colors = {0, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY};

    private TextData() {
    }
}
