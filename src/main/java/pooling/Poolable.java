package pooling;

/** A pooled object that knows whether it is back in its pool. */
public interface Poolable {
    Verifier getVerifier();

    class Verifier {
        public boolean released;
    }
}
