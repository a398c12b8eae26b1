// Stand-in for androidx.appcompat.view.menu.MenuBuilder under the name the code uses: k getRootMenu, c close
// (which tells the attached presenters; none is attached in this app).
package l;

public class m_2 {
    public m_2 k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
    }
}
