package com.onesignal;

/** The matched elements of a selection (jsoup's Elements): the app's html.HtmlElementList. */
public class Kpt2_2 extends html.HtmlElementList {
}
