package render;

/** Something drawn from a state registry. */
public interface Renderable {
}
