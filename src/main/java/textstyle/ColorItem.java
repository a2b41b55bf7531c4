package textstyle;

/** One entry of a colour list: its colour resource. */
public class ColorItem {
    public int colorResId;

    public ColorItem(int colorResId) {
        this.colorResId = colorResId;
    }
}
