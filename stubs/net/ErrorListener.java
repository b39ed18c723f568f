// Stand-in for Fast Android Networking's error listener (not served by any registry): the same
// one as listeners.ErrorListener.
package net;

public interface ErrorListener extends listeners.ErrorListener {
}
