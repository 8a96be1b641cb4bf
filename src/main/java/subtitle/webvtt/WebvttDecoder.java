/*
 * Walks the boxes in the supplied bytes, turns each vttc box into one caption built from its sttg
 * settings and payl text, and skips every other box. The whole list goes to the callback once, in
 * a single k1.c_2.
 */
package subtitle.webvtt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import k1.n_2;

import subtitle.model.a_2;

import subtitle.webvtt.f_2;

import t0.B_2;
import t0.u_2;

/**
 * A {@link n_2} for WebVTT cues stored in MP4 boxes.
 */
public final class WebvttDecoder implements n_2 {

  public final u_2 buffer;

  /** Constructs a new {@code WebvttDecoder}. */
  public WebvttDecoder() {
    buffer = new u_2();
  }

  @Override
  public void b(byte[] data, int offset, int size, n_2.b_2 options, t0.f_2<k1.c_2> callback) {
    buffer.D(offset + size, data);
    buffer.F(offset);
    List<a_2> captions = new ArrayList<>();
    while (buffer.a() > 0) {
      R3.c_2.a("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8);
      int boxSize = buffer.g();
      int boxType = buffer.g();
      if (boxType == 1987343459) { // vttc box
        CharSequence text = null;
        a_2.a_3 captionBuilder = null;
        // boxSize counts the bytes of this box still unread, and each inner atom removes its
        // 8-byte header and its payload. For example, a 28-byte box holding one 20-byte payl atom
        // goes 28, 20, 12, 0.
        boxSize -= 8; // box header
        while (boxSize > 0) {
          R3.c_2.a("Incomplete vtt cue box header found.", boxSize >= 8);
          int cueAtomSize = buffer.g();
          int cueAtomType = buffer.g();
          boxSize -= 8;
          int payloadLength = cueAtomSize - 8;
          // Read only to initialize B_2.
          int ignored = B_2.a_5;
          String boxPayload = new String(buffer.a, buffer.b, payloadLength, i5.d_2.c);
          buffer.G(payloadLength);
          boxSize -= payloadLength;
          // If an atom type repeats, the later one replaces the earlier settings or text. Atoms of
          // other types are read past and not used.
          if (cueAtomType == 1937011815) { // sttg atom (concatenated settings)
            f_2.d_2 cueInfoBuilder = new f_2.d_2();
            f_2.e(boxPayload, cueInfoBuilder);
            captionBuilder = cueInfoBuilder.a();
          } else if (cueAtomType == 1885436268) { // payl atom (actual subtitle text)
            text = f_2.f(null, boxPayload.trim(), Collections.EMPTY_LIST);
          }
        }
        if (text == null) {
          text = "";
        }
        // Without an sttg atom, the caption comes from a fresh builder that holds only the text,
        // so every vttc box yields exactly one caption.
        if (captionBuilder != null) {
          captionBuilder.a = text;
          captions.add(captionBuilder.a());
        } else {
          // Read only to initialize f_2.
          Pattern cuePattern = f_2.a;
          f_2.d_2 cueInfoBuilder = new f_2.d_2();
          cueInfoBuilder.c = text;
          captions.add(cueInfoBuilder.a().a());
        }
      } else {
        // Other boxes are skipped by their size minus the 8 header bytes already read.
        buffer.G(boxSize - 8);
      }
    }
    callback.accept(new k1.c_2(captions, -9223372036854775807L, -9223372036854775807L));
  }
}
