package menu;

/** A menu as its presenter sees it (appcompat's MenuBuilder). */
public interface MenuModel {
}
