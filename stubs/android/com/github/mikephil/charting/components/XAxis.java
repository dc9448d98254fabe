// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls.
// It keeps the data, labels, colours and settings it is given so the screen and a test can read them; nothing is rendered.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
