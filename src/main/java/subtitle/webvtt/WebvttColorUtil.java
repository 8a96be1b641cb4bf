/*
 * Maps colorName to the opaque color int that Color.rgb builds from r, g and b.
 */
package subtitle.webvtt;

import android.graphics.Color;

import java.util.HashMap;

public final class WebvttColorUtil {

  public static void putColor(int r, int g, int b, HashMap<String, Integer> map, String colorName) {

    int color = Color.rgb(r, g, b);

    map.put(colorName, color);
  }
}
