/*
 * Single-method callback type; implementers react in onVoiceClicked, which takes no arguments and
 * returns nothing.
 */
package app.search;

public interface VoiceListener {
    void onVoiceClicked();
}
