package card;

/** The card view operations of a platform level (CardView's CardViewImpl). */
public interface CardViewOps {
}
