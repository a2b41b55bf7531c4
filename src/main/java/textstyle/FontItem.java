package textstyle;

/** One entry of the font list: the asset path of its font. */
public class FontItem {
    public String path;

    public FontItem(String path) {
        this.path = path;
    }
}
