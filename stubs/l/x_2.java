// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback under the name the code uses: b onCloseMenu, d onOpenSubMenu.
package l;

public interface x_2 {
    void b(m_2 menu, boolean allMenusAreClosing);

    boolean d(m_2 subMenu);
}
