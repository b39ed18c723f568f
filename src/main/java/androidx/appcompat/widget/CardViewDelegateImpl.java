package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** A card view and its background, as the card code sees them (CardView's own delegate). */
public class CardViewDelegateImpl {
    public final CardView cardView;
    public final Drawable cardBackground;

    public CardViewDelegateImpl(CardView cardView, Drawable cardBackground) {
        this.cardView = cardView;
        this.cardBackground = cardBackground;
    }

    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }

    /** Hands on to the card's private delegate, which keeps the shadow bounds and pads the card by them. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        try {
            Field field = CardView.class.getDeclaredField("mCardViewDelegate");
            field.setAccessible(true);
            Object delegate = field.get(cardView);
            Method method = delegate.getClass().getMethod("setShadowPadding", int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(delegate, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
