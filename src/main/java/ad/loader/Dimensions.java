package ad.loader;

public class Dimensions {
    public int width;
    public int height;
    public Dimensions(int height, int width) {
        this.width = width;
        this.height = height;
    }
}
