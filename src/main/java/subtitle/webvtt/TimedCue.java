package subtitle.webvtt;

import subtitle.model.a_2;

/**
 * Pairs a cue with its start and end times, stored exactly as given.
 */
public final class TimedCue {

  /**
   * The cue.
   */
  public final a_2 cue;

  /**
   * The start time of the cue.
   */
  public final long startTimeUs;

  /**
   * The end time of the cue.
   */
  public final long endTimeUs;

  /**
   * Creates a new timed cue.
   *
   * @param cue         The cue.
   * @param startTimeUs The start time of the cue.
   * @param endTimeUs   The end time of the cue.
   */
  public TimedCue(a_2 cue, long startTimeUs, long endTimeUs) {
    this.cue = cue;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }

}
