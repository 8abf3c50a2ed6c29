/*
 * Holds a Context and a string-keyed Typeface map, with a static instance field as the shared slot
 * for one cache.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

    public Context context;
    public HashMap<String, Typeface> fonts = new HashMap<>();
    public static TypefaceCache instance;

    public TypefaceCache(Context context) {
        this.context = context;
    }
}
