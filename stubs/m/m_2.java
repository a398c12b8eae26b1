// Stand-in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener under the name the code uses.
package m;

public interface m_2 {
}
