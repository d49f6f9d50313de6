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

    protected static StateListDrawable callButtonBackground(Activity context) {
        int[] colors = new int[]{
                XMLAttributes.ˊ(context).ˉ(), XMLAttributes.ˊ(context).ˌ()
        };
        int[] altColors = new int[]{
                XMLAttributes.ˊ(context).ˍ(), XMLAttributes.ˊ(context).ˑ()
        };
        int strokeColor = XMLAttributes.ˊ(context).ـ();
        float round = FloatMath.ceil(
                TypedValue.applyDimension(1, XMLAttributes.ˊ(context).ﹳ(), context.getResources().getDisplayMetrics()));
        return buildStateDrawable(context, colors, altColors, strokeColor, round);
    }

    protected static StateListDrawable saveButtonBackground(Activity context) {
        int[] colors = new int[]{
                XMLAttributes.ˊ(context).ﾞ(), XMLAttributes.ˊ(context).ʹ()
        };
        int[] altColors = new int[]{
                XMLAttributes.ˊ(context).ՙ(), XMLAttributes.ˊ(context).י()
        };
        int strokeColor = XMLAttributes.ˊ(context).ٴ();
        float round = FloatMath.ceil(
                TypedValue.applyDimension(1, XMLAttributes.ˊ(context).ᵔ(), context.getResources().getDisplayMetrics()));
        return buildStateDrawable(context, colors, altColors, strokeColor, round);
    }

    private static StateListDrawable buildStateDrawable(Activity context, int[] colors, int[] altColors, int strokeColor, float round) {
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        int strokeSize = (int) Math.ceil(
                TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics()));
        gradientDrawable1.setStroke(strokeSize, strokeColor);
        gradientDrawable1.setCornerRadius(round);

        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, altColors);
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        strokeSize = (int) Math.ceil(
                TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics()));
        gradientDrawable2.setStroke(strokeSize, strokeColor);
        gradientDrawable2.setCornerRadius(round);

        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_pressed}, gradientDrawable2);
        res.addState(new int[]{android.R.attr.state_enabled}, gradientDrawable1);
        return res;
    }

    public static LayerDrawable createBitmapLayers(Bitmap[] bitmaps) {
        int[] ids = new int[]{android.R.id.background,
                android.R.id.secondaryProgress, android.R.id.progress};
        float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        Drawable[] layers = new Drawable[5];
        for (int i = 0; i < 5; i++) {
            ShapeDrawable d1 = new ShapeDrawable(new RoundRectShape(
                    roundedCorners, null, null));
            BitmapShader shader = new BitmapShader(bitmaps[i], Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            d1.getPaint().setShader(shader);
            ClipDrawable d2 = new ClipDrawable(d1, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
            if (i == 0) {
                layers[i] = d1;
            } else {
                layers[i] = d2;
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        for (int i = 0; i < 3; i++) {
            layerDrawable.setId(i, ids[i]);
        }
        return layerDrawable;
    }

    public static LayerDrawable createBackgroundDrawable(Context context) {
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        GradientDrawable gradientDrawable2 = new GradientDrawable();

        gradientDrawable1.setColor(XMLAttributes.ˊ(context).ﺑ());
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(XMLAttributes.ˊ(context).ﹼ());
        gradientDrawable1.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable2.setColor(XMLAttributes.ˊ(context).ﹷ());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(XMLAttributes.ˊ(context).ﹼ());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));
        gradientDrawable2.setBounds(gradientDrawable2.copyBounds());

        LayerDrawable layer = new LayerDrawable(
                new Drawable[]{
                        gradientDrawable1, gradientDrawable2});
        layer.setLayerInset(0, 0, 0, 0, 0);
        layer.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(1, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 2, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 2, context.getResources().getDisplayMetrics())));

        return layer;
    }

    public static LayerDrawable createLayeredDrawable(Context context) {
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        GradientDrawable gradientDrawable3 = new GradientDrawable();

        gradientDrawable1.setColor(XMLAttributes.ˊ(context).І());
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setCornerRadius(XMLAttributes.ˊ(context).Ӏ());
        gradientDrawable1.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable2.setColor(XMLAttributes.ˊ(context).і());
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(XMLAttributes.ˊ(context).Ӏ());
        gradientDrawable2.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        gradientDrawable3.setColor(XMLAttributes.ˊ(context).Ι());
        gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable3.setCornerRadius(XMLAttributes.ˊ(context).Ӏ());
        gradientDrawable3.setStroke(1, context.getResources().getColor(android.R.color.transparent));

        LayerDrawable layer = new LayerDrawable(
                new Drawable[]{
                        gradientDrawable1, gradientDrawable2,
                        gradientDrawable3});
        layer.setLayerInset(0, 0, 0, 0, 0);
        layer.setLayerInset(1, (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())), 0, 0);
        layer.setLayerInset(2, (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(1, 1, context.getResources().getDisplayMetrics())));

        return layer;
    }

}
