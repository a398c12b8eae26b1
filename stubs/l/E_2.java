// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder under the name the code uses: z is the parent menu.
package l;

public class E_2 extends m_2 {
    public final m_2 z;

    public E_2(m_2 parent) {
        z = parent;
    }

    @Override
    public m_2 k() {
        return z.k();
    }
}
