/*
 * Drawer entry holding a title, a count and a subtitle; the getters return only the title and the
 * count. The two-argument constructor sets the subtitle to "".
 */
package unnamed;

public class NavDrawerTextItem extends NavDrawerItem {
    private String title = "";
    private String subtitle = "";
    private int count = 0;

    public NavDrawerTextItem(String title, int count) {
        this(title, count, "");
    }

    public NavDrawerTextItem(String title, int count, String subtitle) {
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        return count;
    }

}
