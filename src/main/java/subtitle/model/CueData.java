/*
 * Holds the text and integer position of a cue, plus two static field keys made by
 * Integer.toString in base 36, giving "0" and "1".
 */
package subtitle.model;

import subtitle.model.e_2;

import t0.B_2;

public final class CueData implements e_2 {
  public final String text;
  public final int position;

  public CueData(String text, int position) {
    this.text = text;
    this.position = position;
  }

  public static final String FIELD_INDEX_0;
  public static final String FIELD_INDEX_1;

  static {
    // Read only to initialize B_2.
    int ignored = B_2.a_5;
    FIELD_INDEX_0 = Integer.toString(0, 36);
    FIELD_INDEX_1 = Integer.toString(1, 36);
  }
}
