package app.model;

import mivovia.data.StoreMivoViaBean;

/**
 * One element of an explore section (RequestEntry.items): the video style it shows (null for a
 * placeholder) and its view type.
 */
public final class MivoViaItem {
    public final StoreMivoViaBean video;
    public final int type;

    public MivoViaItem(StoreMivoViaBean video, int type) {
        this.video = video;
        this.type = type;
    }
}
