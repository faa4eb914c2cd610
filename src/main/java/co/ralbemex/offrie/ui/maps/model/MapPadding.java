package co.ralbemex.offrie.ui.maps.model;

/**
 * Padding of the map view in pixels, one value per side. The map keeps its controls and the camera
 * target inside the padded area, so markers are not drawn under overlapping views.
 */
public class MapPadding {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MapPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
