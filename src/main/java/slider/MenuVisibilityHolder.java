package slider;

import com.landaria.DictionnaireMedical.fragments.Favourite;

/**
 * Shared holder of the detail screen whose sliding menu was last toggled, and whether that menu
 * shows.
 */
public class MenuVisibilityHolder {
    public static MenuVisibilityHolder instance;
    public Favourite activity;
    public boolean menuVisible = true;

    public void setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
    }
}
