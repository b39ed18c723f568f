package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background (CardView's RoundRectDrawable). radius is the shadow size (the card's
 * max elevation), maxRadius the corner radius.
 */
public class RoundRectBackground extends Drawable {
    public float radius;
    public float maxRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();

    public RoundRectBackground(int color, float maxRadius) {
        paint.setColor(color);
        this.maxRadius = maxRadius;
    }

    /** Takes the given bounds (null: the current ones), inset by the shadow padding with compat padding. */
    public void updateBounds(Rect bounds) {
        Rect b = new Rect(bounds == null ? getBounds() : bounds);
        if (useCompatPadding) {
            b.inset((int) Math.ceil(ShadowPadding.horizontalPadding(radius, maxRadius, preventCornerOverlap)),
                    (int) Math.ceil(ShadowPadding.verticalPadding(radius, maxRadius, preventCornerOverlap)));
        }
        boundsF.set(b);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, maxRadius, maxRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
