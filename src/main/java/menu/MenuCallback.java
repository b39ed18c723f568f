package menu;

/** Told when a submenu opens or a menu closes (appcompat's MenuPresenter.Callback). */
public interface MenuCallback {
    boolean onOpenSubMenu(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean closeAll);
}
