package cloud.talbetia.task;

import app.model.Record;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.TemplateItem;

/**
 * The content the screens read from the cloud store, and the listeners told when a content kind
 * has (re)loaded. It is the single {@link CloudStoreManager} instance, which fills it.
 */
public class MivoViaRepository extends CloudStoreManager {
    public static final Companion Companion = new Companion();
    public static Object staticRef;

    // Content lists; raw where the element classes belong to the screens. The tools (menuItems), face-model
    // groups (groups) and the text and image styles (textStyles, imageStyles) are the store's own lists.
    public List records = new ArrayList();
    public List faceSwapModelGroups = new ArrayList();
    public List<TemplateItem> videoTemplates = new ArrayList<>();
    public Object selectedStyle;

    // The store's live lists under the screens' names: the tools, the video style sets, the text styles, the inspirations.
    public final MutableLiveData liveData = getBannerLive();
    public final MutableLiveData taskData = new MutableLiveData();
    public final MutableLiveData stateData = new MutableLiveData();
    public final MutableLiveData styleData = getMivoViaLive();
    public final MutableLiveData styleLiveData = recordsLive();
    public final MutableLiveData inspirationLiveData = styleItemsLive();

    public final CopyOnWriteArrayList<LoadStateListener> listeners = new CopyOnWriteArrayList<>();

    public MivoViaRepository(Context context) {
        super(context);
    }

    public static MivoViaRepository getInstance() {
        return CloudStoreManager.Companion.getInstance();
    }

    /** The image screen's styles, their live list, and a reload of them (the image screen's names). */
    public List<Record> getStyles() {
        return bannerList;
    }

    public MutableLiveData<List<Record>> getStylesLiveData() {
        return bannerRecordsLive();
    }

    public void loadStyles() {
        refresh();
    }

    /** The face-swap categories, read from the stored face-swap list (the face-swap screen's name). */
    public List<appdata.ModelCategory> getCategories() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<List<appdata.ModelCategory>>() {}.getType();
        return gson.fromJson(gson.toJsonTree(faceSwapList), type);
    }

    /** Reloads the stored lists from the server; listeners hear about each kind through onDataChanged. */
    public void load() {
        refresh();
    }

    public void addListener(LoadStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Tells every listener that content kind {@code state} has loaded ({@code loaded}). */
    public void notifyListeners(int state, boolean loaded) {
        for (LoadStateListener listener : listeners) {
            listener.onLoadStateChanged(state, loaded);
        }
    }

    public interface LoadStateListener {
        void onLoadStateChanged(int state, boolean loaded);
    }

    /** The same callback under the name the AI-video screens use. */
    public interface Listener extends LoadStateListener {
        default void onDataChanged(int state, boolean loaded) {
        }

        @Override
        default void onLoadStateChanged(int state, boolean loaded) {
            onDataChanged(state, loaded);
        }
    }

    public static final class MivoViaStateHolder {
        public static MivoViaRepository getInstance() {
            return CloudStoreManager.Companion.getInstance();
        }
    }

    public static final class Companion {
        public MivoViaRepository getInstance() {
            return CloudStoreManager.Companion.getInstance();
        }
    }
}
