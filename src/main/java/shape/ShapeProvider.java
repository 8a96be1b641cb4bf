package shape;

import appearance.ShapeAppearance;

/**
 * Supplies the ShapeAppearance of an implementing object.
 */
public interface ShapeProvider {

    ShapeAppearance getShapeAppearance();
}
