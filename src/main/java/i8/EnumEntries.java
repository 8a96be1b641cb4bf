/*
 * List of an enum's constants, marked for Kotlin as a read-only collection.
 */
package i8;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
