package subtitle.model;

import j5.J_2;
import j5.u_2;

import java.util.List;

import subtitle.model.a_2;

import t0.B_2;

/**
 * EMPTY is the single shared empty group, built once when the class loads.
 */
public final class CueGroup {
  public static final CueGroup EMPTY;

  /** The cues in this group. */
  public final u_2<a_2> cues;

  static {
    // Read only to initialize u_2.
    u_2.b_2 ignored = u_2.t;
    EMPTY = new CueGroup(J_2.w);
    B_2.C(0);
    B_2.C(1);
  }

  /**
   * Creates a group of cues.
   *
   * @param cues The cues in the group.
   */
  public CueGroup(List<a_2> cues) {
    this.cues = u_2.p(cues);
  }
}
