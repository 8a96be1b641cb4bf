/*
 * Builds and updates the layered background of a MaterialButton. rebuildBackground makes three f_2
 * drawables from the current shape model, stacks two of them in a LayerDrawable inside an
 * InsetDrawable and wraps that in a RippleDrawable, using the third as the mask. It then sets the
 * result as the button's internal background. The getters find the layers again by index inside
 * rippleDrawable, so the update methods have no effect on drawables until a rebuild has run.
 */
package button.shape;

import T4.f_2;
import T4.j_2;
import T4.n_2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {
    public final MaterialButton button;

    public j_2 shapeAppearanceModel;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;

    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColorList;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;

    public int elevation;
    public boolean useDefaultStrokeColor=false;
    public f_2 outlineDrawable;
    public boolean initialized = false;
    public boolean isPending=false;
    public boolean isToggleable=true;
    public boolean visible;

    public MaterialButtonHelper(MaterialButton button, j_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Walks from the ripple's first layer to the InsetDrawable, then to its LayerDrawable, and
     * takes index 1 for false or index 0 for true. False gives the layer built with tintList and
     * strokeColorList, and true gives the one with tint 0. Returns null before the first rebuild.
     */
    public final f_2 getMaterialShape(boolean forStroke) {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
                ? ((f_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                        .getDrawable(!forStroke ? 1 : 0))
                : null;
    }

    /**
     * Returns null when the ripple has fewer than two layers.
     */
    public final n_2 getStrokeShape() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return rippleDrawable.getNumberOfLayers() > 2
                    ? (n_2) rippleDrawable.getDrawable(2)
                    : (n_2) rippleDrawable.getDrawable(1);
        }

        return null;
    }

    /**
     * Stores the model for the next rebuild and pushes it into each layer the getters find. Before
     * the first rebuild, only the field changes.
     */
    public final void updateShapeAppearance(j_2 model) {
        shapeAppearanceModel = model;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(model);
        }

        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(model);
        }

        if (getStrokeShape() != null) {
            getStrokeShape().setShapeAppearanceModel(model);
        }
    }

    /**
     * The change in each inset is added to the matching padding, so the content keeps its place
     * inside the inset. For example, padding top 20 with an old inset of 6 and a new inset of 10
     * becomes 24. The rebuild applies the new insets through the InsetDrawable, and it runs only
     * while initialized is false.
     */
    public final void updateContentPadding(int top, int bottom) {
        int start = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int end = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;

        if (!initialized) {
            rebuildBackground();
        }

        button.setPaddingRelative(start, (paddingTop + top) - oldInsetTop, end, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Reads the shape model, tint, stroke, ripple, inset and elevation fields, so set those first.
     * Each call replaces rippleDrawable and outlineDrawable with new objects.
     */
    public final void rebuildBackground() {
        f_2 rippleBackground = new f_2(shapeAppearanceModel);
        rippleBackground.i(button.getContext());
        K.a_2.a_3.h(rippleBackground, tintList);

        if (tintMode != null) {
            K.a_2.a_3.i(rippleBackground, tintMode);
        }

        float f = strokeWidth;
        ColorStateList sc = strokeColorList;
        f_2.b_2 s = rippleBackground.s;
        s.j = f;
        rippleBackground.invalidateSelf();
        // s.d is compared by reference, so onStateChange runs only when a different list object is
        // assigned.
        if (s.d != sc) {
            s.d = sc;
            rippleBackground.onStateChange(rippleBackground.getState());
        }

        f_2 strokedBackground = new f_2(shapeAppearanceModel);
        strokedBackground.setTint(0);
        float f2 = strokeWidth;
        // When useDefaultStrokeColor is false, this layer's stroke is transparent.
        int color = useDefaultStrokeColor ? F4.a_2.a(2130968907, button) : Color.TRANSPARENT;
        f_2.b_2 s2 = strokedBackground.s;
        s2.j = f2;
        strokedBackground.invalidateSelf();
        ColorStateList sc2 = ColorStateList.valueOf(color);
        if (s2.d != sc2) {
            s2.d = sc2;
            strokedBackground.onStateChange(strokedBackground.getState());
        }

        f_2 shape = new f_2(shapeAppearanceModel);
        K.a_2.a_3.g(shape, Color.WHITE);
        this.outlineDrawable = shape;

        ColorStateList sc3 = rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);

        // Index 0 holds the tint-0 drawable and index 1 the tinted one, and getMaterialShape
        // depends on this order.
        Drawable[] layers = {strokedBackground, rippleBackground};

        LayerDrawable rippleLayers = new LayerDrawable(layers);

        InsetDrawable rippleContainer = new InsetDrawable(rippleLayers, insetLeft, insetTop, insetRight, insetBottom);

        f_2 mask = outlineDrawable;

        rippleDrawable = new RippleDrawable(sc3, rippleContainer, mask);
        button.setInternalBackground(rippleDrawable);

        f_2 materialShape = getMaterialShape(false);

        // Elevation and the button's drawable state are applied only to the layer at index 1.
        if (materialShape != null) {
            materialShape.j(elevation);
            materialShape.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies strokeWidth and the stroke colors without a rebuild. The index-0 layer is updated
     * only when the index-1 layer exists.
     */
    public final void updateStrokeColors() {
        f_2 strokedShape = getMaterialShape(false);
        f_2 strokedBackground = getMaterialShape(true);

        if (strokedShape != null) {
            float f = strokeWidth;
            ColorStateList sc = strokeColorList;
            f_2.b_2 s = strokedShape.s;
            s.j = f;
            strokedShape.invalidateSelf();
            if (s.d != sc) {
                s.d = sc;
                strokedShape.onStateChange(strokedShape.getState());
            }

            if (strokedBackground != null) {
                float f2 = strokeWidth;
                int color = useDefaultStrokeColor ? F4.a_2.a(2130968907, button) : Color.TRANSPARENT;
                f_2.b_2 s2 = strokedBackground.s;
                s2.j = f2;
                strokedBackground.invalidateSelf();
                ColorStateList sc2 = ColorStateList.valueOf(color);
                if (s2.d != sc2) {
                    s2.d = sc2;
                    strokedBackground.onStateChange(strokedBackground.getState());
                }
            }
        }
    }
}
