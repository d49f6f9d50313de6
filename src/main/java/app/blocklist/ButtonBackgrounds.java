/*
 * Builds button, dialog and bar backgrounds in code, taking colors and radii from the
 * XMLAttributes singleton instead of from drawable resources. The call and save factories differ
 * only in which getters they read. Both pass their values to buildStateDrawable, which makes a
 * normal and a pressed gradient and wraps them in a StateListDrawable. createBackgroundDrawable
 * and createLayeredDrawable stack flat rounded rectangles in a LayerDrawable and set layer insets
 * so that the lower layers show as thin edges around the top one. createBitmapLayers turns five
 * bitmaps into a LayerDrawable whose first three layers carry the ids a ProgressBar looks up.
 */
package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.Gravity;

import com.calldorado.android.XMLAttributes;

import java.io.Serializable;

public final class ButtonBackgrounds implements Serializable {
    private static final long serialVersionUID = 2951545664418856934L;

    /**
     * The gradient runs from the start color at the top to the end color at the bottom, and the
     * pressed pair replaces it while the button is pressed. The radius attribute is in dp and is
     * converted to pixels, then rounded up with FloatMath.ceil. For example, 4 dp at density 1.5
     * gives 6.0 px, and 3 dp at density 1.5 gives 4.5, which becomes 5.0 px.
     */
    protected static StateListDrawable callButtonBackground(Activity context) {
        int[] colors = new int[]{
                XMLAttributes.getInstance(context).getCallButtonStartBgColor(), XMLAttributes.getInstance(context).getCallButtonEndBgColor()
        };
        int[] altColors = new int[]{
                XMLAttributes.getInstance(context).getCallButtonPressedStartBgColor(), XMLAttributes.getInstance(context).getCallButtonPressedEndBgColor()
        };
        int strokeColor = XMLAttributes.getInstance(context).getCallButtonStrokeColor();
        float round = FloatMath.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getCallButtonRadius(), context.getResources().getDisplayMetrics()));
        return buildStateDrawable(context, colors, altColors, strokeColor, round);
    }

    /**
     * Mirrors callButtonBackground but reads the save-button attributes, so a change to how one
     * button is built usually belongs in both.
     */
    protected static StateListDrawable saveButtonBackground(Activity context) {
        int[] colors = new int[]{
                XMLAttributes.getInstance(context).getSaveButtonStartBgColor(), XMLAttributes.getInstance(context).getSaveButtonEndBgColor()
        };
        int[] altColors = new int[]{
                XMLAttributes.getInstance(context).getSaveButtonPressedStartBgColor(), XMLAttributes.getInstance(context).getSaveButtonPressedEndBgColor()
        };
        int strokeColor = XMLAttributes.getInstance(context).getSaveButtonStrokeColor();
        float round = FloatMath.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getSaveButtonRadius(), context.getResources().getDisplayMetrics()));
        return buildStateDrawable(context, colors, altColors, strokeColor, round);
    }

    /**
     * Both states share the stroke color, stroke width and corner radius. Only the gradient colors
     * differ, so the button keeps its outline and shape when pressed.
     */
    private static StateListDrawable buildStateDrawable(Activity context, int[] colors, int[] altColors, int strokeColor, float round) {
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        // One dp of stroke is rounded up to a whole pixel, so on low-density screens the stroke
        // never truncates to zero. At density 0.75 this gives 0.75, which becomes 1 px; at density
        // 1.5 it gives 2 px.
        int strokeSize = (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        gradientDrawable1.setStroke(strokeSize, strokeColor);
        gradientDrawable1.setCornerRadius(round);

        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, altColors);
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        // Recomputes the same 1 dp stroke width, so both states end up with an identical outline.
        strokeSize = (int) Math.ceil(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        gradientDrawable2.setStroke(strokeSize, strokeColor);
        gradientDrawable2.setCornerRadius(round);

        StateListDrawable res = new StateListDrawable();
        // Order matters because StateListDrawable uses the first entry whose state set matches,
        // and a pressed button is also enabled. If the pressed entry came second, the normal
        // gradient would always win. A disabled button that is not pressed matches neither entry,
        // so no background is drawn for it.
        res.addState(new int[]{android.R.attr.state_pressed}, gradientDrawable2);
        res.addState(new int[]{android.R.attr.state_enabled}, gradientDrawable1);
        return res;
    }

    /**
     * The bitmaps array must hold at least five entries, or the loop throws
     * ArrayIndexOutOfBoundsException. Each bitmap is tiled horizontally (REPEAT) and
     * edge-stretched vertically (CLAMP) inside a rounded rectangle.
     */
    public static LayerDrawable createBitmapLayers(Bitmap[] bitmaps) {
        int[] ids = new int[]{android.R.id.background,
                android.R.id.secondaryProgress, android.R.id.progress};
        // Eight values give an x and a y radius for each of the four corners. They are raw pixels,
        // not dp, so the rounding looks smaller on denser screens.
        float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        Drawable[] layers = new Drawable[5];
        for (int i = 0; i < 5; i++) {
            ShapeDrawable d1 = new ShapeDrawable(new RoundRectShape(
                    roundedCorners, null, null));
            BitmapShader shader = new BitmapShader(bitmaps[i], Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            d1.getPaint().setShader(shader);
            // A LEFT/HORIZONTAL ClipDrawable shows a share of its width that grows from the left
            // with its level, where 0 shows nothing and 10000 shows the full width.
            ClipDrawable d2 = new ClipDrawable(d1, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
            // Layer 0 is left unclipped so the background always draws in full. Layers 1 to 4 are
            // clipped and stay hidden until something raises their level.
            if (i == 0) {
                layers[i] = d1;
            } else {
                layers[i] = d2;
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Only layers 0 to 2 get the background, secondaryProgress and progress ids. Layers 3 and
        // 4 carry no id, so a ProgressBar lookup by id never reaches them.
        for (int i = 0; i < 3; i++) {
            layerDrawable.setId(i, ids[i]);
        }
        return layerDrawable;
    }

    /**
     * Stacks a shadow-colored rectangle under the dialog-colored one and insets the top layer by 2
     * dp on every side, so the shadow shows as an even 2 dp border. The corner radius is passed
     * straight through as pixels, unlike the dp conversion in the button factories.
     */
    public static LayerDrawable createBackgroundDrawable(Context context) {
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        GradientDrawable gradientDrawable2 = new GradientDrawable();

        gradientDrawable1.setColor(XMLAttributes.getInstance(context).getDialogBackgroundShadowColor());
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(XMLAttributes.getInstance(context).getDialogBackgroundRadius());
        // The 1 px transparent stroke has a raw pixel width and adds no visible color.
        gradientDrawable1.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable2.setColor(XMLAttributes.getInstance(context).getDialogBackgroundColor());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(XMLAttributes.getInstance(context).getDialogBackgroundRadius());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable2.setBounds(gradientDrawable2.copyBounds());

        LayerDrawable layer = new LayerDrawable(
                new Drawable[]{
                        gradientDrawable1, gradientDrawable2});
        layer.setLayerInset(0, 0, 0, 0, 0);
        // Each inset is 2 dp rounded up to whole pixels; at density 1.5 that is 3 px per side.
        layer.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics())));

        return layer;
    }

    /**
     * Builds a three-layer raised look. Assume density 1 and a w by h drawable: layer 0 fills it
     * all, layer 1 spans (1,1) to (w,h), and layer 2 spans (1,1) to (w-1,h-1). The top row and
     * left column therefore show the up-shadow color, the right column and bottom row show the
     * down-shadow color, and the center shows the button color.
     */
    public static LayerDrawable createLayeredDrawable(Context context) {
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        GradientDrawable gradientDrawable3 = new GradientDrawable();

        gradientDrawable1.setColor(XMLAttributes.getInstance(context).getDialogButtonShadowColorUp());
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(XMLAttributes.getInstance(context).getDialogButtonRadius());
        gradientDrawable1.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable2.setColor(XMLAttributes.getInstance(context).getDialogButtonShadowColorDown());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(XMLAttributes.getInstance(context).getDialogButtonRadius());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable3.setColor(XMLAttributes.getInstance(context).getDialogButtonBackgroundColor());
        gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable3.setCornerRadius(XMLAttributes.getInstance(context).getDialogButtonRadius());
        gradientDrawable3.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        LayerDrawable layer = new LayerDrawable(
                new Drawable[]{
                        gradientDrawable1, gradientDrawable2,
                        gradientDrawable3});
        layer.setLayerInset(0, 0, 0, 0, 0);
        // Layer 1 is inset only from the left and top, so it still reaches the right and bottom
        // edges. That is where its color stays visible past layer 2.
        layer.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())), 0, 0);
        layer.setLayerInset(2, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())));

        return layer;
    }

}
