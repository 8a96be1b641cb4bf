package mivovia.data;

import java.io.Serializable;

/** One AI-video template of the remote store config (parsed with Gson). */
public final class StoreMivoViaBean implements Serializable {
    public String id = "";
    public String styleName = "";
    public String title = "";
    public String prompt = "";
    public String coverUrl = "";
    public String portraitCoverUrl = "";
    public String thumbnailUrl = "";
    public String portraitThumbnailUrl = "";
    public int needImageCount = 1;
    public boolean isNew;
    // Listed under the explore page's "Hot" tab.
    public boolean hot;
    public boolean photoLiveCustom;
    public long addedTimeMillis;
    // Runtime flag: whether this card may auto-play its preview.
    public transient boolean isPlayVideo;

    public String getTitle() {
        return title;
    }

    /** The title in the default language (the key the analytics events use). */
    public String getEnglishTitle() {
        return app.model.TemplateItem.Parser.extractText(title);
    }

    public boolean isPhotoLiveCustom() {
        return photoLiveCustom;
    }
}
