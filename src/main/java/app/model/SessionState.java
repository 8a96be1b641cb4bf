/*
 * Flattens a large session snapshot into an Android Parcel and rebuilds it: four path strings set
 * by setPaths, three extra strings, flat lists of strings, ints and floats, two lists of string
 * lists and four lists of integer-to-string maps. writeToParcel and Creator.createFromParcel must
 * visit the same fields in the same order; flat data goes first, then six counts, then the nested
 * lists and maps those counts describe. The count fields are scratch state refreshed by each write
 * and set by each read. Reading replaces any null string with an empty one and any null list with
 * an empty list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import strings.StringDecoder;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionState implements Parcelable {
    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances from a
     * parcel, so it must stay public, static and named this way.
     */
    public static final Creator CREATOR = new Creator();
    /**
     * Counts used during parceling: yCount and zCount hold the sizes of groupsA and groupsB, and
     * gCount, hCount, kCount and lCount those of glossaryMaps, hintMaps, keyMaps and labelMaps.
     * Nothing updates them when the lists change between parcel operations.
     */
    public int zCount;
    public int gCount;
    public int hCount;
    public int kCount;
    public int lCount;
    public int yCount;
    /**
     * Every list starts empty rather than null, and createFromParcel substitutes an empty list for
     * any null it reads, so a default or rebuilt instance holds no null list.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> notes = new ArrayList<>();
    public ArrayList<Integer> firstIndexes = new ArrayList<>();
    public ArrayList<Integer> secondIndexes = new ArrayList<>();
    public ArrayList<Integer> thirdIndexes = new ArrayList<>();
    public ArrayList<Integer> fourthIndexes = new ArrayList<>();
    public ArrayList<ArrayList<String>> groupsA = new ArrayList<>();
    public ArrayList<ArrayList<String>> groupsB = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> subtitles = new ArrayList<>();
    public ArrayList<String> tagNames = new ArrayList<>();
    public ArrayList<String> tagValues = new ArrayList<>();
    public ArrayList<HashMap<Integer, String>> glossaryMaps = new ArrayList<>();
    public ArrayList<HashMap<Integer, String>> hintMaps = new ArrayList<>();
    public ArrayList<HashMap<Integer, String>> keyMaps = new ArrayList<>();
    public ArrayList<HashMap<Integer, String>> labelMaps = new ArrayList<>();
    public ArrayList<Integer> orderIndexes = new ArrayList<>();
    public ArrayList<Integer> rankIndexes = new ArrayList<>();
    public ArrayList<Float> weights = new ArrayList<>();
    public ArrayList<Float> weights2 = new ArrayList<>();
    /**
     * These seven strings default to empty; setPaths fills the first four, while extra1 to extra3
     * are set only by direct field access or by reading a parcel.
     */
    public String headPath = "";
    public String modelUrl = "";
    public String resultUrl = "";
    public String groupName = "";
    public String extra1 = "";
    public String extra2 = "";
    public String extra3 = "";

    public SessionState() {
    }

    public final void setPaths(String headPath, String modelUrl, String resultUrl, String groupName) {
        // Every argument is checked before any field is assigned, so a null in any position throws
        // and leaves all four fields unchanged.
        Intrinsics.checkNotNullParameter(headPath, "headPath");
        Intrinsics.checkNotNullParameter(modelUrl, "modelUrl");
        Intrinsics.checkNotNullParameter(resultUrl, "resultUrl");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.headPath = headPath;
        this.modelUrl = modelUrl;
        this.resultUrl = resultUrl;
        this.groupName = groupName;
    }

    public SessionState(ArrayList<String> labels, ArrayList<String> notes, ArrayList<Integer> firstIndexes, ArrayList<Integer> secondIndexes, ArrayList<Integer> thirdIndexes, ArrayList<Integer> fourthIndexes, ArrayList<ArrayList<String>> groupsA, ArrayList<ArrayList<String>> groupsB, ArrayList<String> titles, ArrayList<String> subtitles, ArrayList<String> tagNames, ArrayList<String> tagValues, ArrayList<HashMap<Integer, String>> glossaryMaps, ArrayList<HashMap<Integer, String>> hintMaps, ArrayList<HashMap<Integer, String>> keyMaps, ArrayList<HashMap<Integer, String>> labelMaps, ArrayList<Integer> orderIndexes, ArrayList<Integer> rankIndexes, ArrayList<Float> weights, ArrayList<Float> weights2) {
        // Runs the no-argument constructor first, then checks every list before assigning any. The
        // lists are stored by reference, so later changes by the caller show here and in the next
        // parcel write. The strings keep their empty defaults until setPaths is called.
        this();
        Intrinsics.checkNotNullParameter(labels, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(notes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(firstIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(secondIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(thirdIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(fourthIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(groupsA, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(groupsB, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(titles, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(subtitles, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(tagNames, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(tagValues, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(glossaryMaps, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(hintMaps, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(keyMaps, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(labelMaps, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(orderIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(rankIndexes, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(weights, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(weights2, StringDecoder.decode("", ""));
        this.labels = labels;
        this.notes = notes;
        this.firstIndexes = firstIndexes;
        this.secondIndexes = secondIndexes;
        this.thirdIndexes = thirdIndexes;
        this.fourthIndexes = fourthIndexes;
        this.titles = titles;
        this.subtitles = subtitles;
        this.groupsA = groupsA;
        this.groupsB = groupsB;
        this.tagNames = tagNames;
        this.tagValues = tagValues;
        this.glossaryMaps = glossaryMaps;
        this.hintMaps = hintMaps;
        this.keyMaps = keyMaps;
        this.labelMaps = labelMaps;
        this.orderIndexes = orderIndexes;
        this.rankIndexes = rankIndexes;
        this.weights = weights;
        this.weights2 = weights2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        // Write order is fixed: seven strings, labels and notes, four int arrays, titles,
        // subtitles, tagNames and tagValues, orderIndexes and rankIndexes, two float arrays, six
        // counts, then the nested lists and maps. createFromParcel reads in exactly this order, so
        // any reordering or new field must be made in both places.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.headPath);
        dest.writeString(this.modelUrl);
        dest.writeString(this.resultUrl);
        dest.writeString(this.groupName);
        dest.writeString(this.extra1);
        dest.writeString(this.extra2);
        dest.writeString(this.extra3);
        dest.writeStringList(this.labels);
        dest.writeStringList(this.notes);
        // toIntArray unboxes each element, so a null entry in any of these Integer lists throws
        // here; the same holds for the float lists below.
        dest.writeIntArray(CollectionsKt.toIntArray(this.firstIndexes));
        dest.writeIntArray(CollectionsKt.toIntArray(this.secondIndexes));
        dest.writeIntArray(CollectionsKt.toIntArray(this.thirdIndexes));
        dest.writeIntArray(CollectionsKt.toIntArray(this.fourthIndexes));
        dest.writeStringList(this.titles);
        dest.writeStringList(this.subtitles);
        dest.writeStringList(this.tagNames);
        dest.writeStringList(this.tagValues);
        dest.writeIntArray(CollectionsKt.toIntArray(this.orderIndexes));
        dest.writeIntArray(CollectionsKt.toIntArray(this.rankIndexes));
        dest.writeFloatArray(CollectionsKt.toFloatArray(this.weights));
        dest.writeFloatArray(CollectionsKt.toFloatArray(this.weights2));
        ArrayList<ArrayList<String>> groupsA = this.groupsA;
        // Counts are stored in this object's fields as well as written, so writing a parcel
        // changes yCount, zCount, gCount, hCount, kCount and lCount on the source object.
        this.yCount = groupsA.size();
        ArrayList<ArrayList<String>> groupsB = this.groupsB;
        this.zCount = groupsB.size();
        // The two group counts come before the four map counts, matching the reader's two readInt
        // calls followed by four.
        dest.writeInt(this.yCount);
        dest.writeInt(this.zCount);
        ArrayList<HashMap<Integer, String>> glossaryMaps = this.glossaryMaps;
        this.gCount = glossaryMaps.size();
        ArrayList<HashMap<Integer, String>> hintMaps = this.hintMaps;
        this.hCount = hintMaps.size();
        ArrayList<HashMap<Integer, String>> keyMaps = this.keyMaps;
        this.kCount = keyMaps.size();
        ArrayList<HashMap<Integer, String>> labelMaps = this.labelMaps;
        this.lCount = labelMaps.size();
        dest.writeInt(this.gCount);
        dest.writeInt(this.hCount);
        dest.writeInt(this.kCount);
        dest.writeInt(this.lCount);
        // Nested entries follow all counts; for example, with two groupsA lists and one groupsB
        // list the parcel holds 2 and 1, then two string lists, then one. Each inner list carries
        // its own length.
        Iterator<ArrayList<String>> groupsAIterator = groupsA.iterator();
        while (groupsAIterator.hasNext()) {
            dest.writeStringList(groupsAIterator.next());
        }
        Iterator<ArrayList<String>> groupsBIterator = groupsB.iterator();
        while (groupsBIterator.hasNext()) {
            dest.writeStringList(groupsBIterator.next());
        }
        Iterator<HashMap<Integer, String>> glossaryIterator = glossaryMaps.iterator();
        while (glossaryIterator.hasNext()) {
            // Each map is written with writeMap, which stores every key and value as a generic
            // parcel value that readHashMap can restore.
            dest.writeMap(glossaryIterator.next());
        }
        Iterator<HashMap<Integer, String>> hintIterator = hintMaps.iterator();
        while (hintIterator.hasNext()) {
            dest.writeMap(hintIterator.next());
        }
        Iterator<HashMap<Integer, String>> keyIterator = keyMaps.iterator();
        while (keyIterator.hasNext()) {
            dest.writeMap(keyIterator.next());
        }
        Iterator<HashMap<Integer, String>> labelIterator = labelMaps.iterator();
        while (labelIterator.hasNext()) {
            dest.writeMap(labelIterator.next());
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            // Returns an array of the given size with every slot null.
            return new SessionState[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            // Starts from a fresh instance, so fields not explicitly replaced, such as
            // glossaryMaps and the other map lists, are empty before the loops below append to
            // them.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            StringDecoder.decode("", "");
            SessionState sessionState = new SessionState();
            // readString returns null when null was written; each string then falls back to empty
            // so the field keeps its non-null default.
            String headPath = parcel.readString();
            if (headPath == null) {
                headPath = "";
            }
            sessionState.headPath = headPath;
            String modelUrl = parcel.readString();
            if (modelUrl == null) {
                modelUrl = "";
            }
            sessionState.modelUrl = modelUrl;
            String resultUrl = parcel.readString();
            if (resultUrl == null) {
                resultUrl = "";
            }
            sessionState.resultUrl = resultUrl;
            String groupName = parcel.readString();
            if (groupName == null) {
                groupName = "";
            }
            sessionState.groupName = groupName;
            String extra1 = parcel.readString();
            if (extra1 == null) {
                extra1 = "";
            }
            sessionState.extra1 = extra1;
            String extra2 = parcel.readString();
            if (extra2 == null) {
                extra2 = "";
            }
            sessionState.extra2 = extra2;
            String extra3 = parcel.readString();
            if (extra3 == null) {
                extra3 = "";
            }
            sessionState.extra3 = extra3;
            // A null string list likewise becomes a new empty list.
            ArrayList<String> labels = parcel.createStringArrayList();
            if (labels == null) {
                labels = new ArrayList<>();
            }
            sessionState.labels = labels;
            ArrayList<String> notes = parcel.createStringArrayList();
            if (notes == null) {
                notes = new ArrayList<>();
            }
            sessionState.notes = notes;
            // createIntArray yields null for a null array; otherwise a new list is assigned to the
            // field and toCollection boxes every element into it.
            int[] firstIndexArray = parcel.createIntArray();
            if (firstIndexArray != null) {
                ArraysKt.toCollection(firstIndexArray, sessionState.firstIndexes = new ArrayList<>());
            } else {
                sessionState.firstIndexes = new ArrayList<>();
            }
            int[] secondIndexArray = parcel.createIntArray();
            if (secondIndexArray != null) {
                ArraysKt.toCollection(secondIndexArray, sessionState.secondIndexes = new ArrayList<>());
            } else {
                sessionState.secondIndexes = new ArrayList<>();
            }
            int[] thirdIndexArray = parcel.createIntArray();
            if (thirdIndexArray != null) {
                ArraysKt.toCollection(thirdIndexArray, sessionState.thirdIndexes = new ArrayList<>());
            } else {
                sessionState.thirdIndexes = new ArrayList<>();
            }
            int[] fourthIndexArray = parcel.createIntArray();
            if (fourthIndexArray != null) {
                ArraysKt.toCollection(fourthIndexArray, sessionState.fourthIndexes = new ArrayList<>());
            } else {
                sessionState.fourthIndexes = new ArrayList<>();
            }
            ArrayList<String> titles = parcel.createStringArrayList();
            if (titles == null) {
                titles = new ArrayList<>();
            }
            sessionState.titles = titles;
            ArrayList<String> subtitles = parcel.createStringArrayList();
            if (subtitles == null) {
                subtitles = new ArrayList<>();
            }
            sessionState.subtitles = subtitles;
            ArrayList<String> tagNames = parcel.createStringArrayList();
            if (tagNames == null) {
                tagNames = new ArrayList<>();
            }
            sessionState.tagNames = tagNames;
            ArrayList<String> tagValues = parcel.createStringArrayList();
            if (tagValues == null) {
                tagValues = new ArrayList<>();
            }
            sessionState.tagValues = tagValues;
            int[] orderIndexArray = parcel.createIntArray();
            if (orderIndexArray != null) {
                ArraysKt.toCollection(orderIndexArray, sessionState.orderIndexes = new ArrayList<>());
            } else {
                sessionState.orderIndexes = new ArrayList<>();
            }
            int[] rankIndexArray = parcel.createIntArray();
            if (rankIndexArray != null) {
                ArraysKt.toCollection(rankIndexArray, sessionState.rankIndexes = new ArrayList<>());
            } else {
                sessionState.rankIndexes = new ArrayList<>();
            }
            // The float arrays are boxed by an explicit loop; for example an array of 0.5 and 1.0
            // becomes a two-element list with the same values, and a null array becomes an empty
            // list.
            float[] weightArray = parcel.createFloatArray();
            if (weightArray != null) {
                ArrayList<Float> weightList = new ArrayList<>();
                for (float f : weightArray) {
                    weightList.add(Float.valueOf(f));
                }
                sessionState.weights = weightList;
            } else {
                sessionState.weights = new ArrayList<>();
            }
            float[] weightArray2 = parcel.createFloatArray();
            if (weightArray2 != null) {
                ArrayList<Float> weightList2 = new ArrayList<>();
                for (float f2 : weightArray2) {
                    weightList2.add(Float.valueOf(f2));
                }
                sessionState.weights2 = weightList2;
            } else {
                sessionState.weights2 = new ArrayList<>();
            }
            // Counts are read before any nested data, mirroring the writer; the group loops use
            // these locals while the map loops read the fields directly.
            int groupsACount = parcel.readInt();
            sessionState.yCount = groupsACount;
            int groupsBCount = parcel.readInt();
            sessionState.zCount = groupsBCount;
            // Both group lists are replaced with new empty lists so the loops below begin from
            // zero entries.
            sessionState.groupsA = new ArrayList<>();
            sessionState.groupsB = new ArrayList<>();
            sessionState.gCount = parcel.readInt();
            sessionState.hCount = parcel.readInt();
            sessionState.kCount = parcel.readInt();
            sessionState.lCount = parcel.readInt();
            for (int i = 0; i < groupsACount; i++) {
                ArrayList<ArrayList<String>> groupsA = sessionState.groupsA;
                ArrayList<String> group = parcel.createStringArrayList();
                // A null inner list is replaced by an empty one rather than skipped, so groupsA
                // gets one entry per count and the following reads stay aligned.
                if (group == null) {
                    group = new ArrayList<>();
                }
                groupsA.add(group);
            }
            for (int i2 = 0; i2 < groupsBCount; i2++) {
                ArrayList<ArrayList<String>> groupsB = sessionState.groupsB;
                ArrayList<String> group = parcel.createStringArrayList();
                if (group == null) {
                    group = new ArrayList<>();
                }
                groupsB.add(group);
            }
            for (int i3 = 0; i3 < sessionState.gCount; i3++) {
                // Each map is read with HashMap's class loader; unlike the lists, a null map is
                // not replaced, and checkNotNull throws, ending the whole read.
                HashMap glossaryMap = parcel.readHashMap(HashMap.class.getClassLoader());
                Intrinsics.checkNotNull(glossaryMap, StringDecoder.decode("", ""));
                sessionState.glossaryMaps.add(glossaryMap);
            }
            for (int i4 = 0; i4 < sessionState.hCount; i4++) {
                HashMap hintMap = parcel.readHashMap(HashMap.class.getClassLoader());
                Intrinsics.checkNotNull(hintMap, StringDecoder.decode("", ""));
                sessionState.hintMaps.add(hintMap);
            }
            for (int i5 = 0; i5 < sessionState.kCount; i5++) {
                HashMap keyMap = parcel.readHashMap(HashMap.class.getClassLoader());
                Intrinsics.checkNotNull(keyMap, StringDecoder.decode("", ""));
                sessionState.keyMaps.add(keyMap);
            }
            for (int i6 = 0; i6 < sessionState.lCount; i6++) {
                HashMap labelMap = parcel.readHashMap(HashMap.class.getClassLoader());
                Intrinsics.checkNotNull(labelMap, StringDecoder.decode("", ""));
                sessionState.labelMaps.add(labelMap);
            }
            return sessionState;
        }
    }
}
