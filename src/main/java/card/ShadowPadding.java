package card;

/** A card's shadow padding from its shadow size and corner radius (CardView's RoundRectDrawableWithShadow). */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize + (1 - COS_45) * cornerRadius) : shadowSize;
    }

    public static float verticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize * 1.5f + (1 - COS_45) * cornerRadius) : shadowSize * 1.5f;
    }
}
