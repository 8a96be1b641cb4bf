package mivovia.data;

import java.util.ArrayList;
import java.util.List;

/** A titled row of AI-video templates from the remote store config. */
public final class MivoViaStyleSet {
    public String title = "";
    // Which screen the set belongs to (2: the prompt tabs of the photo + prompt screen).
    public int selectedIndex;
    public ArrayList<StoreMivoViaBean> styles = new ArrayList<>();

    /** The title in the default language (the key the analytics events use). */
    public String getEnglishTitle() {
        return app.model.TemplateItem.Parser.extractText(title);
    }

    public String getTitle() {
        return title;
    }
}
