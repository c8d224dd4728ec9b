// Stand-in for MPAndroidChart (not served by any registry):
// com.github.mikephil.charting.components.Description, the text a chart draws at its bottom right.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
