/*
 * Supplies the shape appearance model of whatever implements it.
 */
package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeProvider {

    ShapeAppearanceModel getShapeAppearance();
}
