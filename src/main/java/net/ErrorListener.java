package net;

/** The failure half of a reply listener: the same one as listeners.ErrorListener. */
public interface ErrorListener extends listeners.ErrorListener {
}
