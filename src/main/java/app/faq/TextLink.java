package app.faq;

/** A clickable part of an FAQ text: type 2 opens url, other types open the in-app page. */
public final class TextLink {
    public final int textRes;
    public final int type;
    public final String url;

    public TextLink(int textRes) {
        this(textRes, 1, "");
    }

    public TextLink(int textRes, int type, String url) {
        this.textRes = textRes;
        this.type = type;
        this.url = url;
    }
}
