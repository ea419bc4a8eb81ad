package unnamed;

import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Implemented by the text editor; its style tabs call it with the user's pick.
 */
public interface TextStyleListener {
    /**
     * Gets one of the FONTS tab's typefaces.
     */
    void applyFont(Typeface font);

    /**
     * Each tap passes a new gradient.
     */
    void applyShader(Shader shader);

    /** Index into TextData.colors; 0 asks for a colour picker. */
    void applyColor(int id);
}
