// Stand-in for the foundation and Material components the screens use: each emits one LayoutNode whose attrs carry what it shows and answers to.
package androidx.compose.ui.platform;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutPolicy;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * attrs keys: kind (text, button, iconButton, icon, field, switch, checkbox, chip, tab, menuItem, dialog, sheet, menu,
 * list, scaffold, card, surface, spacer, divider, progress, layout), text, description, label, placeholder, value,
 * password, checked, selected, enabled, onClick, onValueChange, onCheckedChange, onDismiss. Modifier elements that
 * ScreenText reads: onClick (clickable), contentDescription (semantics), toggleable, alpha (0 hides).
 */
public final class UiKit {
    private UiKit() {
    }

    public static ComposerImpl composer() {
        return ComposerImpl.current();
    }

    /** Emits a node of this kind: attrs (key, value pairs) and modifier are set every pass, content composes inside. */
    public static LayoutNode node(String kind, Modifier modifier, Runnable content, Object... attrs) {
        return composer().emit(kind.hashCode(), n -> {
            n.modifier = CombinedModifier.of(modifier);
            n.attrs.clear();
            n.attrs.put("kind", kind);
            for (int i = 0; i + 1 < attrs.length; i += 2) {
                if (attrs[i + 1] != null) {
                    n.attrs.put((String) attrs[i], attrs[i + 1]);
                }
            }
        }, content);
    }

    /**
     * Runs a composable slot: a (scope, composer, changed) block gets the scope, a (composer, changed) block not; a
     * composable lambda (androidx.compose.runtime.internal.ComposableLambdaImpl) is called with the arity of the block it wraps.
     */
    public static void slot(Object content, Object scope) {
        if (content == null) {
            return;
        }
        ComposerImpl c = composer();
        Object block = content instanceof androidx.compose.runtime.internal.ComposableLambdaImpl ? ((androidx.compose.runtime.internal.ComposableLambdaImpl) content).block : content;
        if (block instanceof Function3 && (scope != null || !(block instanceof Function2))) {
            ((Function3) content).invoke(scope, c, 0);
        } else if (block instanceof Function2) {
            ((Function2) content).invoke(c, 0);
        } else if (content instanceof Function0) {
            ((Function0) content).invoke();
        } else {
            ((Runnable) content).run();
        }
    }

    private static Runnable slotOf(Object content, Object scope) {
        return content == null ? null : () -> slot(content, scope);
    }

    // Layouts

    public static LayoutNode layout(Object policy, Modifier modifier, Runnable content) {
        return composer().emit(0x4c61796f, n -> {
            n.measurePolicy = policy;
            n.modifier = CombinedModifier.of(modifier);
        }, content);
    }

    public static LayoutNode column(Modifier modifier, Object arrangement, Object alignment, Object content) {
        return layout(LayoutPolicy.column(arrangement == null ? Arrangement.Top : arrangement,
                alignment == null ? Alignment.Start : alignment), modifier, slotOf(content, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE));
    }

    public static LayoutNode row(Modifier modifier, Object arrangement, Object alignment, Object content) {
        return layout(LayoutPolicy.row(arrangement == null ? Arrangement.Start : arrangement,
                alignment == null ? Alignment.Top : alignment), modifier, slotOf(content, RowScope.Companion));
    }

    public static LayoutNode box(Modifier modifier, Object alignment, Object content) {
        return layout(LayoutPolicy.box(alignment == null ? Alignment.TopStart : alignment), modifier,
                slotOf(content, androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE));
    }

    public static LayoutNode spacer(Modifier modifier) {
        return node("spacer", modifier, null);
    }

    public static LayoutNode divider(Modifier modifier) {
        return node("divider", modifier, null);
    }

    public static LayoutNode progress(Modifier modifier) {
        return node("progress", modifier, null);
    }

    // Content

    public static LayoutNode text(String text, Modifier modifier, Object style, long color) {
        return node("text", modifier, null, "text", text, "style", style, "color", color);
    }

    public static LayoutNode icon(Object icon, String description, Modifier modifier, long tint) {
        return node("icon", modifier, null, "icon", icon, "description", description, "color", tint);
    }

    // Input

    public static LayoutNode button(Function0 onClick, Modifier modifier, boolean enabled, String kind, Object content) {
        return node("button", modifier, slotOf(content, RowScope.Companion), "onClick", onClick, "enabled", enabled, "style", kind);
    }

    public static LayoutNode iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object icon, String description) {
        return node("iconButton", modifier, null, "onClick", onClick, "enabled", enabled, "icon", icon,
                "description", description);
    }

    public static LayoutNode textField(String value, Function1 onValueChange, Modifier modifier, String label,
            String placeholder, boolean password, boolean enabled) {
        return node("field", modifier, null, "value", value, "onValueChange", onValueChange, "label", label,
                "placeholder", placeholder, "password", password, "enabled", enabled);
    }

    public static LayoutNode switchToggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled) {
        return node("switch", modifier, null, "checked", checked, "onCheckedChange", onCheckedChange, "enabled", enabled);
    }

    public static LayoutNode checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled) {
        return node("checkbox", modifier, null, "checked", checked, "onCheckedChange", onCheckedChange, "enabled", enabled);
    }

    public static LayoutNode chip(String label, boolean selected, Function0 onClick, Modifier modifier, boolean enabled) {
        return node("chip", modifier, null, "text", label, "selected", selected, "onClick", onClick, "enabled", enabled);
    }

    public static LayoutNode tab(boolean selected, Function0 onClick, Modifier modifier, String text, Object content) {
        // Always enabled, since this tab takes no enabled argument, unlike Compose's Tab.
        return node("tab", modifier, slotOf(content, RowScope.Companion), "text", text, "selected", selected, "onClick", onClick,
                "enabled", true);
    }

    public static LayoutNode menuItem(Object text, Function0 onClick, Modifier modifier, boolean enabled) {
        return node("menuItem", modifier, slotOf(text, null), "onClick", onClick, "enabled", enabled);
    }

    /** Modifier.toggleable: the node it is set on shows and toggles like a checkbox. */
    public static CombinedModifier toggleable(Modifier modifier, boolean value, Function1 onValueChange) {
        return CombinedModifier.with(modifier, "toggleable", new Object[] {value, onValueChange});
    }

    // Containers

    public static LayoutNode card(Modifier modifier, Function0 onClick, Object content) {
        return node("card", modifier, slotOf(content, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE), "onClick", onClick, "enabled", true);
    }

    public static LayoutNode surface(Modifier modifier, Function0 onClick, Object content) {
        return node("surface", modifier, slotOf(content, null), "onClick", onClick, "enabled", true);
    }

    public static LayoutNode dialog(Function0 onDismiss, Object content) {
        return node("dialog", null, slotOf(content, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE), "onDismiss", onDismiss);
    }

    public static LayoutNode sheet(Function0 onDismiss, Object content) {
        return node("sheet", null, slotOf(content, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE), "onDismiss", onDismiss);
    }

    /** AlertDialog: icon, title, text, then the dismiss and confirm buttons. */
    public static LayoutNode alertDialog(Function0 onDismiss, Object confirmButton, Object dismissButton, Object icon,
            Object title, Object text) {
        return dialog(onDismiss, (Runnable) () -> {
            slot(icon, null);
            slot(title, null);
            slot(text, null);
            row(null, null, null, (Runnable) () -> {
                slot(dismissButton, null);
                slot(confirmButton, null);
            });
        });
    }

    public static LayoutNode dropdownMenu(boolean expanded, Function0 onDismiss, Modifier modifier, Object content) {
        composer().startReplaceGroup(0x4d656e75);
        LayoutNode n = expanded ? node("menu", modifier, slotOf(content, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE), "onDismiss", onDismiss) : null;
        composer().endReplaceGroup();
        return n;
    }

    /** Scaffold: top bar, content, bottom bar, floating button, snackbar host. */
    public static LayoutNode scaffold(Modifier modifier, Object topBar, Object bottomBar, Object floatingButton,
            Object snackbarHost, Object content) {
        return node("scaffold", modifier, () -> {
            slot(topBar, null);
            // The content gets an array of four zero floats as its padding, where Compose's
            // Scaffold passes PaddingValues that leave room for the bars.
            if (content instanceof Function3) {
                ((Function3) content).invoke(new float[4], composer(), 0);
            } else {
                slot(content, null);
            }
            slot(bottomBar, null);
            slot(floatingButton, null);
            slot(snackbarHost, null);
        });
    }

    /** LazyColumn: content fills a LazyListScope, whose items are then all composed (there is no viewport). */
    public static LayoutNode lazyColumn(Modifier modifier, Function1 content) {
        androidx.compose.foundation.lazy.LazyListIntervalContent scope = new androidx.compose.foundation.lazy.LazyListIntervalContent();
        content.invoke(scope);
        return node("list", modifier, scope::compose);
    }
}
