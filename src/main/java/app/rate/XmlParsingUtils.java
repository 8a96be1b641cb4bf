/*
 * Small helpers for walking an XmlPullParser and for collecting items into a value that starts as
 * one object and grows into a list.
 */
package app.rate;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParsingUtils {

    public static boolean isStartTagNamed(XmlPullParser parser, String tagName) throws XmlPullParserException {
        // 2 and 3 are XmlPullParser START_TAG and END_TAG; the type is checked first, so getName
        // is only called on tags.
        return parser.getEventType() == 2 && parser.getName().equals(tagName);
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String tagName) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(tagName);
    }

    public static String findAttributeValue(XmlPullParser parser, String attrName) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(attrName)) {
                return parser.getAttributeValue(i);
            }
        }
        // A missing attribute yields null, and only the first matching name counts.
        return null;
    }

    /**
     * A null existing returns item itself; an ArrayList is appended in place and returned; any
     * other value becomes a new list holding existing then item.
     */
    public static final Object appendToList(Object existing, Object item) {
        if (existing == null) {
            return item;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(item);
            return existing;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(existing);
        arrayList.add(item);
        return arrayList;
    }
}
