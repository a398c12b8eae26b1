// Stand-in for what a screen shows and how a user acts on it: the composed LayoutNode tree as text, and click, type, toggle and back.
package androidx.compose.ui.platform;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.layout.LayoutPolicy;
import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One line a meaningful node, indented two spaces a level. "[*] " marks what can be clicked ("[-] " when disabled);
 * a field shows "label: [value]", a switch "[on]"/"[off]", a checkbox "[x]"/"[ ]"; dialogs, sheets and menus open
 * a "== ... ==" block. Nodes that only lay out add no line.
 */
public final class ScreenText {
    private ScreenText() {
    }

    public static String render(LayoutNode root) {
        StringBuilder sb = new StringBuilder();
        render(root, 0, sb);
        return sb.toString();
    }

    /** Runs the onClick of the clickable node whose text or content description (own or inside it) matches. */
    public static boolean click(LayoutNode root, String textOrDescription) {
        LayoutNode n = find(root, textOrDescription, 0);
        if (n == null) {
            return false;
        }
        ((Function0) onClick(n)).invoke();
        return true;
    }

    /** Calls the onValueChange of the enabled field whose label, placeholder or description matches. */
    public static boolean type(LayoutNode root, String labelOrPlaceholder, String value) {
        LayoutNode n = find(root, labelOrPlaceholder, 1);
        if (n == null) {
            return false;
        }
        ((Function1) n.attrs.get("onValueChange")).invoke(value);
        return true;
    }

    /** Flips the enabled switch or checkbox whose label (the text beside it) matches. */
    public static boolean toggle(LayoutNode root, String label) {
        LayoutNode n = find(root, label, 2);
        if (n == null) {
            return false;
        }
        onCheckedChange(n).invoke(!Boolean.TRUE.equals(checked(n)));
        return true;
    }

    /** Dismisses the topmost dialog, sheet or menu, as back does; false when none is shown. */
    public static boolean back(LayoutNode root) {
        List<LayoutNode> modals = new ArrayList<>();
        collectModals(root, modals);
        for (int i = modals.size() - 1; i >= 0; i--) {
            Object onDismiss = modals.get(i).attrs.get("onDismiss");
            if (onDismiss != null) {
                ((Function0) onDismiss).invoke();
                return true;
            }
        }
        return false;
    }

    // What a node is

    static String kind(LayoutNode n) {
        return (String) n.attrs.get("kind");
    }

    static CombinedModifier mod(LayoutNode n) {
        return n.modifier instanceof CombinedModifier ? (CombinedModifier) n.modifier : null;
    }

    /** Drawn with alpha 0: neither shown nor reachable. */
    static boolean hidden(LayoutNode n) {
        return mod(n) != null && Float.valueOf(0f).equals(mod(n).get("alpha"));
    }

    /** A Modifier.toggleable node counts as a checkbox. */
    static String kind(LayoutNode n, boolean orToggle) {
        String k = kind(n);
        return k == null && mod(n) != null && mod(n).get("toggleable") != null ? "checkbox" : k;
    }

    static boolean enabled(LayoutNode n) {
        return !Boolean.FALSE.equals(n.attrs.get("enabled"));
    }

    static Object onClick(LayoutNode n) {
        Object f = n.attrs.get("onClick");
        if (f == null && mod(n) != null) {
            f = mod(n).get("onClick");
        }
        return f;
    }

    static boolean clickable(LayoutNode n) {
        return onClick(n) != null || (mod(n) != null && mod(n).get("disabledClick") != null);
    }

    static boolean isModal(String kind) {
        return "dialog".equals(kind) || "sheet".equals(kind) || "menu".equals(kind);
    }

    static Object checked(LayoutNode n) {
        Object[] t = mod(n) == null ? null : (Object[]) mod(n).get("toggleable");
        return t != null ? t[0] : n.attrs.get("checked");
    }

    static Function1 onCheckedChange(LayoutNode n) {
        Object[] t = mod(n) == null ? null : (Object[]) mod(n).get("toggleable");
        return (Function1) (t != null ? t[1] : n.attrs.get("onCheckedChange"));
    }

    static boolean control(String kind) {
        return "field".equals(kind) || "switch".equals(kind) || "checkbox".equals(kind);
    }

    static boolean interactive(LayoutNode n) {
        return clickable(n) || control(kind(n, true)) || isModal(kind(n));
    }

    static String description(LayoutNode n) {
        Object d = n.attrs.get("description");
        if (d == null && mod(n) != null) {
            d = mod(n).get("contentDescription");
        }
        return (String) d;
    }

    /** Texts shown inside n, leaving out what its interactive descendants show. */
    static void texts(LayoutNode n, List<String> out, boolean top) {
        if (hidden(n) || !top && interactive(n)) {
            return;
        }
        Object t = n.attrs.get("text");
        if (t != null && !t.toString().isEmpty()) {
            out.add(t.toString());
        }
        for (LayoutNode c : n.children) {
            texts(c, out, false);
        }
    }

    static String label(LayoutNode n) {
        List<String> parts = new ArrayList<>();
        texts(n, parts, true);
        if (parts.isEmpty() && description(n) != null) {
            parts.add(description(n));
        }
        if (parts.isEmpty() && n.attrs.get("icon") != null) {
            parts.add("(" + n.attrs.get("icon") + ")");
        }
        return String.join(" · ", parts);
    }

    // Rendering

    private static void line(StringBuilder sb, int depth, String s) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(s).append('\n');
    }

    /** The line of a clickable node: its mark, what it shows, and whether it is the chosen one. */
    private static String clickLine(LayoutNode n) {
        return (enabled(n) && onClick(n) != null ? "[*] " : "[-] ") + label(n)
                + (Boolean.TRUE.equals(n.attrs.get("selected")) ? " (choisi)" : "");
    }

    private static String controlText(LayoutNode n) {
        String kind = kind(n, true);
        boolean checked = Boolean.TRUE.equals(checked(n));
        String off = enabled(n) ? "" : " (désactivé)";
        if ("switch".equals(kind) || "checkbox".equals(kind)) {
            String label = label(n);
            return ("switch".equals(kind) ? checked ? "[on]" : "[off]" : checked ? "[x]" : "[ ]")
                    + (label.isEmpty() ? "" : " " + label) + off;
        }
        String label = (String) n.attrs.get("label");
        String placeholder = (String) n.attrs.get("placeholder");
        String value = (String) n.attrs.get("value");
        StringBuilder s = new StringBuilder();
        if (label == null || label.isEmpty()) {
            label = description(n);
        }
        if (label != null && !label.isEmpty()) {
            s.append(label).append(": ");
        }
        s.append('[').append(value == null ? "" : value).append(']');
        if ((value == null || value.isEmpty()) && placeholder != null) {
            s.append(' ').append(placeholder);
        }
        if (Boolean.TRUE.equals(n.attrs.get("password"))) {
            s.append(" (mot de passe)");
        }
        return s.append(off).toString();
    }

    /** A row shown on one line: its texts, controls and clickables side by side. */
    private static boolean inline(LayoutNode n, List<String> parts) {
        if (hidden(n)) {
            return true;
        }
        String kind = kind(n, true);
        if ("field".equals(kind) || isModal(kind) || "list".equals(kind)) {
            return false;
        }
        if ("switch".equals(kind) || "checkbox".equals(kind)) {
            parts.add(controlText(n));
            return true;
        }
        if (clickable(n)) {
            parts.add(clickLine(n));
            return true;
        }
        Object t = n.attrs.get("text");
        if (t != null && !t.toString().isEmpty()) {
            parts.add(t.toString());
        }
        for (LayoutNode c : n.children) {
            if (!inline(c, parts)) {
                return false;
            }
        }
        return true;
    }

    private static void render(LayoutNode n, int depth, StringBuilder sb) {
        String kind = kind(n, true);
        if ("spacer".equals(kind) || "divider".equals(kind) || hidden(n)) {
            return;
        }
        if (isModal(kind)) {
            line(sb, depth, "== " + ("dialog".equals(kind) ? "Dialogue" : "sheet".equals(kind) ? "Feuille" : "Menu") + " ==");
            for (LayoutNode c : n.children) {
                render(c, depth + 1, sb);
            }
            return;
        }
        if (control(kind)) {
            line(sb, depth, controlText(n));
            return;
        }
        if (clickable(n)) {
            line(sb, depth, clickLine(n));
            for (LayoutNode c : n.children) {
                renderInteractive(c, depth + 1, sb);
            }
            return;
        }
        if ("text".equals(kind)) {
            if (!"".equals(n.attrs.get("text"))) {
                line(sb, depth, (String) n.attrs.get("text"));
            }
            return;
        }
        if ("icon".equals(kind)) {
            if (description(n) != null) {
                line(sb, depth, "(" + description(n) + ")");
            }
            return;
        }
        if ("progress".equals(kind)) {
            line(sb, depth, "(…)");
            return;
        }
        if (n.measurePolicy instanceof LayoutPolicy && "row".equals(((LayoutPolicy) n.measurePolicy).kind)) {
            List<String> parts = new ArrayList<>();
            if (inline(n, parts) && parts.size() > 1) {
                line(sb, depth, String.join("  ", parts));
                return;
            }
        }
        for (LayoutNode c : n.children) {
            render(c, depth, sb);
        }
    }

    private static void renderInteractive(LayoutNode n, int depth, StringBuilder sb) {
        if (hidden(n)) {
            return;
        }
        if (interactive(n)) {
            render(n, depth, sb);
            return;
        }
        for (LayoutNode c : n.children) {
            renderInteractive(c, depth, sb);
        }
    }

    // Finding

    private static void collectModals(LayoutNode n, List<LayoutNode> out) {
        if (hidden(n)) {
            return;
        }
        if (isModal(kind(n))) {
            out.add(n);
        }
        for (LayoutNode c : n.children) {
            collectModals(c, out);
        }
    }

    /** what: 0 clickable, 1 field, 2 switch or checkbox. The topmost dialog, sheet or menu is searched first. */
    private static LayoutNode find(LayoutNode root, String query, int what) {
        List<LayoutNode> modals = new ArrayList<>();
        collectModals(root, modals);
        if (!modals.isEmpty()) {
            LayoutNode n = best(modals.get(modals.size() - 1), query, what);
            if (n != null) {
                return n;
            }
        }
        return best(root, query, what);
    }

    private static LayoutNode best(LayoutNode root, String query, int what) {
        List<LayoutNode> nodes = new ArrayList<>();
        List<List<String>> names = new ArrayList<>();
        collect(root, what, new ArrayList<>(), nodes, names);
        String q = query.trim();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = nodes.size() - 1; i >= 0; i--) {
                for (String name : names.get(i)) {
                    String s = name.trim();
                    if (pass == 0 ? s.equals(q) : !q.isEmpty() && s.toLowerCase().contains(q.toLowerCase())) {
                        return nodes.get(i);
                    }
                }
            }
        }
        return null;
    }

    private static void collect(LayoutNode n, int what, List<LayoutNode> ancestors, List<LayoutNode> nodes,
            List<List<String>> names) {
        if (hidden(n)) {
            return;
        }
        String kind = kind(n, true);
        List<String> own = new ArrayList<>();
        if (what == 0 && enabled(n) && onClick(n) != null) {
            texts(n, own, true);
            own.add(description(n));
        } else if (what == 1 && "field".equals(kind) && enabled(n)) {
            own.add((String) n.attrs.get("label"));
            own.add((String) n.attrs.get("placeholder"));
            own.add(description(n));
            nearby(ancestors, own);
        } else if (what == 2 && ("switch".equals(kind) || "checkbox".equals(kind)) && enabled(n)) {
            texts(n, own, true);
            own.add(description(n));
            nearby(ancestors, own);
        }
        own.removeIf(s -> s == null || s.isEmpty());
        if (!own.isEmpty()) {
            nodes.add(n);
            names.add(own);
        }
        ancestors.add(n);
        for (LayoutNode c : n.children) {
            collect(c, what, ancestors, nodes, names);
        }
        ancestors.remove(ancestors.size() - 1);
    }

    /** The texts of the nearest ancestor that shows any (the label beside a switch, the placeholder behind a field). */
    private static void nearby(List<LayoutNode> ancestors, List<String> out) {
        for (int i = ancestors.size() - 1; i >= 0 && i >= ancestors.size() - 3; i--) {
            List<String> parts = new ArrayList<>();
            texts(ancestors.get(i), parts, true);
            if (!parts.isEmpty()) {
                out.addAll(parts);
                return;
            }
        }
    }
}
