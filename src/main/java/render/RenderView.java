package render;

/** A renderable that is redrawn when its state changes (a View gives invalidate). */
public interface RenderView extends Renderable {
    void invalidate();
}
