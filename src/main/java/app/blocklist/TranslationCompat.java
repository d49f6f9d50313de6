/*
 * Gives a View translation, rotation, scale, pivot and alpha on platforms that lack those View
 * properties. It does this by attaching itself as the view's animation and rebuilding a matrix
 * from its stored fields in applyTransformation. Each geometry setter records the view's old
 * transformed bounds, stores the new value, and then has the parent repaint the union of the old
 * and new areas. wrap keeps one instance per view in a weak map. The view itself is held weakly,
 * so once it is collected the getters return 0 and most setters only update their field.
 */
package app.blocklist;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

// Applies translation, rotation, scale and alpha to a view through a zero-length animation that stays applied.
public final class TranslationCompat extends Animation
{
	/**
	 * True only below Honeycomb (API 11), where View itself lacks these property setters.
	 */
	public static final boolean NEEDS_PROXY = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
	/**
	 * Weak keys mean the cache does not keep a view alive after the rest of the UI drops it.
	 */
	private static final WeakHashMap< View, TranslationCompat > animationCache = new WeakHashMap<>(); 
	private final Camera camera = new Camera();
	private final WeakReference< View > view;
	private float translationX;
	private float translationY;
	private float rotationZ;
	private float rotationX;
	private float rotationY;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	private float alpha = 1.0f;
	/**
	 * Until either pivot setter is called, applyMatrix uses the view's center as the pivot.
	 * Setting one pivot marks both as set, so setPivotX(10) alone makes the y pivot 0 instead of
	 * height / 2.
	 */
	private boolean pivotSet;
	private float pivotX;
	private float pivotY;
	private final RectF bounds = new RectF();
	private final RectF tempBounds = new RectF();
	private final Matrix matrix = new Matrix();

	// Reuses the cached instance only while it is still the view's current animation.
	public static TranslationCompat wrap( final View view )
	{
		TranslationCompat translationCompat = animationCache.get( view );
		// If other code has replaced the view's animation, a new instance is created and
		// installed. The new instance starts from identity values, so earlier settings are lost.
		if( translationCompat == null || translationCompat != view.getAnimation() )
		{
			translationCompat = new TranslationCompat( view );
			animationCache.put( view, translationCompat );
		}
		return translationCompat;
	}

	private TranslationCompat( final View view )
	{
		// Zero duration plus fill-after keeps the final transformation applied indefinitely after
		// the animation ends.
		setDuration( 0L );
		setFillAfter( true );
		view.setAnimation( this );
		this.view = new WeakReference< >( view );
	}

	public float getAlpha()
	{
		return alpha;
	}

	public void setAlpha( final float alpha )
	{
		// Alpha does not change the view's bounds, so only the view itself is invalidated, not the
		// parent region.
		if( this.alpha != alpha )
		{
			this.alpha = alpha;
			final View view = this.view.get();
			if( view != null )
				view.invalidate();
		}
	}

	public float getPivotX()
	{
		return pivotX;
	}

	public void setPivotX( final float pivotX )
	{
		if( !pivotSet || this.pivotX != pivotX )
		{
			// Old bounds must be captured into bounds before the value changes, because
			// invalidateParent unions them with the new bounds. Reversing the order would leave
			// stale pixels where the view used to be.
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			pivotSet = true;
			this.pivotX = pivotX;
			invalidateParent();
		}
	}

	public float getPivotY()
	{
		return pivotY;
	}

	public void setPivotY( final float pivotY )
	{
		if( !pivotSet || this.pivotY != pivotY )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			pivotSet = true;
			this.pivotY = pivotY;
			invalidateParent();
		}
	}

	public float getRotationZ()
	{
		return rotationZ;
	}

	public void setRotationZ( final float value )
	{
		// Follows the same capture-then-invalidate order as setPivotX; every geometry setter below
		// does the same.
		if( this.rotationZ != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			rotationZ = value;
			invalidateParent();
		}
	}

	public float getRotationX()
	{
		return rotationX;
	}

	public void setRotationX( final float value )
	{
		if( rotationX != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			rotationX = value;
			invalidateParent();
		}
	}

	public float getRotationY()
	{
		return rotationY;
	}

	public void setRotationY( final float value )
	{
		if( this.rotationY != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			this.rotationY = value;
			invalidateParent();
		}
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public void setScaleX( final float value )
	{
		if( scaleX != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			scaleX = value;
			invalidateParent();
		}
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public void setScaleY( final float value )
	{
		if( scaleY != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			scaleY = value;
			invalidateParent();
		}
	}

	/**
	 * Passes the view's scroll offset through and returns 0 once the view has been collected.
	 */
	public int getScrollX()
	{
		final View view = this.view.get();
		if( view == null )
			return 0;
		return view.getScrollX();
	}

	public int getScrollY()
	{
		final View view = this.view.get();
		if( view == null )
			return 0;
		return view.getScrollY();
	}

	public float getTranslationX()
	{
		return translationX;
	}

	public void setTranslationX( final float value )
	{
		if( translationX != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			translationX = value;
			invalidateParent();
		}
	}

	public float getTranslationY()
	{
		return translationY;
	}

	public void setTranslationY( final float value )
	{
		if( translationY != value )
		{
			final View view = this.view.get();
			if( view != null )
				computeBounds( bounds, view );
			translationY = value;
			invalidateParent();
		}
	}

	public float getX()
	{
		final View view = this.view.get();
		if( view == null )
			return 0.0f;
		// Gives the visual left edge; for example, left 40 plus translationX 15 gives 55.
		return view.getLeft() + translationX;
	}

	public void setX( final float translationX )
	{
		final View view = this.view.get();
		if( view != null )
			setTranslationX( translationX - view.getLeft() );
	}

	public float getY()
	{
		final View view = this.view.get();
		if( view == null )
			return 0.0f;
		return view.getTop() + translationY;
	}

	public void setY( final float translationY )
	{
		final View view = this.view.get();
		if( view != null )
			setTranslationY( translationY - view.getTop() );
	}

	// Invalidates the parent over the union of the old and the new transformed bounds.
	private void invalidateParent()
	{
		final View view = this.view.get();
		if( view != null && view.getParent() != null )
		{
			final RectF tempBounds = this.tempBounds;
			this.computeBounds( tempBounds, view );
			tempBounds.union( bounds );
			( ( View )view.getParent() ).invalidate( ( int )Math.floor( tempBounds.left ), ( int )Math.floor( tempBounds.top ), ( int )Math.ceil( tempBounds.right ), ( int )Math.ceil( tempBounds.bottom ) );
		}
	}

	private void computeBounds( final RectF rectF, final View view )
	{
		// Maps the untransformed rectangle (0,0,width,height) through the same matrix used for
		// drawing, then offsets it into the parent's coordinates. Edges are reordered where needed
		// so that left <= right and top <= bottom.
		rectF.set( 0.0f, 0.0f, ( float )view.getWidth(), ( float )view.getHeight() );
		final Matrix matrix = this.matrix;
		matrix.reset();
		applyMatrix( matrix, view );
		matrix.mapRect( rectF );
		rectF.offset( ( float )view.getLeft(), ( float )view.getTop() );
		if( rectF.right < rectF.left )
		{
			final float right = rectF.right;
			rectF.right = rectF.left;
			rectF.left = right;
		}
		if( rectF.bottom < rectF.top )
		{
			final float top = rectF.top;
			rectF.top = rectF.bottom;
			rectF.bottom = top;
		}
	}

	/**
	 * Builds the transform in a fixed order: rotate around the pivot, then scale around the pivot,
	 * then translate. The caller must pass an identity matrix, because rotation only fills it in
	 * when some angle is non-zero, and the later steps post-multiply onto what is already there.
	 */
	private void applyMatrix( final Matrix matrix, final View view )
	{
		final float width = view.getWidth();
		final float height = view.getHeight();
		float pivotX;
		if( pivotSet )
		{
			pivotX = this.pivotX;
		}
		else
		{
			pivotX = width / 2.0f;
		}
		float pivotY;
		if( pivotSet )
		{
			pivotY = this.pivotY;
		}
		else
		{
			pivotY = height / 2.0f;
		}
		if( rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f )
		{
			camera.save();
			camera.rotateX( rotationX );
			camera.rotateY( rotationY );
			// The Z angle is negated because Camera rotates about Z in the opposite direction to a
			// view's rotation property.
			camera.rotateZ( -rotationZ );
			camera.getMatrix( matrix );
			camera.restore();
			// Pre- and post-translating by the pivot makes the camera rotation turn around the
			// pivot instead of the view's top-left corner.
			matrix.preTranslate( -pivotX, -pivotY );
			matrix.postTranslate( pivotX, pivotY );
		}
		if( scaleX != 1.0f || scaleY != 1.0f )
		{
			matrix.postScale( scaleX, scaleY );
			// postScale scales about the origin, so this shift moves the pivot back to where it
			// was. With width 100, pivot 50 and scaleX 2, the shift is -(50/100) * (200 - 100) =
			// -50, so point 50 goes to 100 and then back to 50.
			matrix.postTranslate( -( pivotX / width ) * ( scaleX * width - width ), -( pivotY / height ) * ( scaleY * height - height ) );
		}
		// Translation comes last so it is neither rotated nor scaled.
		matrix.postTranslate( translationX, translationY );
	}

	@Override
	protected void applyTransformation( final float interpolatedTime, final Transformation transformation )
	{
		final View view = this.view.get();
		if( view != null )
		{
			// interpolatedTime is ignored; each frame reapplies the stored alpha and matrix
			// unchanged.
			transformation.setAlpha( alpha );
			applyMatrix( transformation.getMatrix(), view );
		}
	}
}
