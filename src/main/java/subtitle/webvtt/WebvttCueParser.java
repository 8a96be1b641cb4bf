/*
 * Tokenizes WebVTT style text read from a u_2. readNextToken first calls
 * skipWhitespaceAndComments, then readToken for a run of identifier characters. It returns null
 * when nothing is left.
 */
package subtitle.webvtt;

import java.util.regex.Pattern;

import t0.u_2;

/**
 * Tokenizer for WebVTT style blocks.
 */
public final class WebvttCueParser {
  public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
  /**
   * Accepts an optional decimal part followed by px, em or %. For example, "1.5em" gives the
   * groups "1.5" and "em", while "-2px" and ".em" do not match.
   */
  public static final Pattern CSS_LENGTH_PATTERN =
      Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final u_2 input;
  public final StringBuilder builder;

  public WebvttCueParser() {
    input = new u_2();
    builder = new StringBuilder();
  }

  /**
   * Collects letters, digits, '#', '-', '.' and '_' until any other character or input.c, then
   * passes the count to input.G. For "p.x{" it returns "p.x" and calls G(3).
   */
  public static String readToken(u_2 input, StringBuilder builder) {
    boolean stop = false;
    builder.setLength(0);
    int position = input.b;
    int limit = input.c;
    while (position < limit && !stop) {
      char c = (char) input.a[position];
      if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
          || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_') {
        position++;
        builder.append(c);
      } else {
        stop = true;
      }
    }
    input.G(position - input.b);
    return builder.toString();
  }

  public static String readNextToken(u_2 input, StringBuilder stringBuilder) {
    skipWhitespaceAndComments(input);
    if (input.a() == 0) {
      return null;
    }

    String token = readToken(input, stringBuilder);
    if (!"".equals(token)) {
      return token;
    }

    // Otherwise the next character is returned as a token of its own.
    return "" + (char) input.t();
  }

  public static void skipWhitespaceAndComments(u_2 input) {
    boolean skipping = true;
    while (input.a() > 0 && skipping) {
      int position = input.b;
      byte[] data = input.a;
      byte b=data[position];
      char c = (char) b;
      if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
        input.G(1);
      } else if (position + 2 <= input.c && b == 47 && data[position+1]== 42) {
        // Skip a "/* ... */" comment, or up to the limit if it is not closed.
        int limit = input.c;
        int index = position + 2;
        while (index + 1 < limit) {
          if ((char) data[index] == '*' && (char) data[index + 1] == '/') {
            index += 2;
            limit = index;
          } else {
            index++;
          }
        }
        input.G(limit - input.b);
      } else {
        skipping = false;
      }
    }
  }
}
