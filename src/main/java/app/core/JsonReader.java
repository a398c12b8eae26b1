package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;

import animation.AnimationState;
import api.UpdateException;
import dialog.AlertController;
import dialog.AlertDialog;
import dialog.AlertParams;
import dialog.ItemClickHandler;
import dialog.SimpleListAdapter;
import events.DialogClickListener;
import input.DialogKeyListener;
import kotlin.text.StringsKt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Parseur JSON minimal. Selon {@code kind}, la même classe sert aussi d'ensemble de
 * {@code long}, de constructeur de boîte de dialogue et de résultat d'animation.
 */
public final class JsonReader {

    /** Profondeur d'imbrication maximale. */
    private static final int MAX_DEPTH = 200;

    /**
     * kind decides how p and s are read: 1 means s holds AlertParams and p a theme, 2 means s is
     * the list, 3 means s is the text and p the cursor, and 5 means p is an end reason and s an
     * AnimationState.
     */
    public final int kind;
    public int p;
    public Object s;

    public JsonReader(int position, int kind, Object value) {
        this.kind = kind;
        this.s = value;
        this.p = position;
    }

    public JsonReader(String s) {
        this.kind = 3;
        this.s = s;
    }

    /**
     * The theme is resolved twice. The result of the first pass is fed back in to build the
     * wrapper context, and p keeps the first result, which create() hands to AlertDialog.
     */
    public JsonReader(Context context) {
        this.kind = 1;
        int theme = AlertDialog.resolveTheme(context, 0);
        this.s = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveTheme(context, theme)));
        this.p = theme;
    }

    /**
     * For any kind but 4, p starts at 1 and s is a one-element list holding null. Kind 4 leaves p
     * at 0 and s at null.
     */
    public JsonReader(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.p = 1;
            this.s = Collections.singletonList(null);
        }
    }

    public JsonReader(ArrayList list) {
        this.kind = 2;
        this.p = 0;
        this.s = list;
    }

    /**
     * Treats s as a long[] whose first p slots are in use, so duplicates are ignored. A full array
     * doubles, with a floor of one slot: length 4 grows to 8, and length 0 grows to 1.
     */
    public void add(long value) {
        if (!contains(value)) {
            int size = p;
            long[] values = (long[]) s;
            if (size >= values.length) {
                s = Arrays.copyOf(values, Math.max(size + 1, values.length * 2));
            }
            ((long[]) s)[size] = value;
            if (size >= p) {
                p = size + 1;
            }
        }
    }

    /**
     * This is a linear scan, so add() costs O(p) per call.
     */
    public boolean contains(long value) {
        int size = p;
        for (int i = 0; i < size; i++) {
            if (((long[]) s)[i] == value) return true;
        }
        return false;
    }

    /**
     * A custom title view replaces both the title and the icon. Neither is copied when it is set.
     */
    public AlertDialog create() {
        AlertParams params = (AlertParams) s;
        AlertDialog dialog = new AlertDialog(params.context, p);
        View customTitleView = params.customTitleView;
        AlertController controller = dialog.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence negativeButtonText = params.negativeButtonText;
        if (negativeButtonText != null) {
            DialogClickListener listener = params.negativeButtonListener;
            // Without a listener the button text is still stored, but its message stays null.
            Message message = listener != null
                ? controller.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, listener) : null;
            controller.negativeButtonText = negativeButtonText;
            controller.negativeButtonMessage = message;
        }
        // The list view is built only when an adapter was given. The item layout depends on
        // single-choice mode.
        if (params.adapter != null) {
            RecycleListView listView = (RecycleListView) params.inflater.inflate(controller.listLayout, null);
            int itemLayout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            Object adapter = params.adapter;
            controller.adapter = adapter == null
                ? new SimpleListAdapter(params.context, itemLayout, android.R.id.text1, null) : (ListAdapter) adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        View view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }
        // These values are applied on every call, whatever params holds. Cancel and dismiss
        // listeners are always cleared.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * Shifts the later values one slot left. An index at or past p changes nothing.
     */
    public void removeAt(int index) {
        int size = p;
        if (index < size) {
            size--;
            for (; index < size; index++) {
                long[] values = (long[]) s;
                values[index] = values[index + 1];
            }
            p--;
        }
    }

    /**
     * Skips only the four JSON whitespace characters.
     */
    public void skipWhitespace() {
        String text = (String) s;
        while (p < text.length() && (text.charAt(p) == ' ' || text.charAt(p) == '\n'
            || text.charAt(p) == '\r' || text.charAt(p) == '\t')) p++;
    }

    public boolean matchesChar(char c) {
        String text = (String) s;
        return p < text.length() && text.charAt(p) == c;
    }

    public void expectChar(char c) throws UpdateException {
        if (!matchesChar(c)) throw new UpdateException("JSON : « " + c + " » attendu", 2);
        p++;
    }

    public void expectLiteral(String literal) throws UpdateException {
        String text = (String) s;
        if (!text.startsWith(literal, p)) throw new UpdateException("JSON invalide");
        p += literal.length();
    }

    /**
     * The cursor must sit on the opening quote, and it ends just past the closing one. Raw
     * characters below 0x20 are rejected.
     */
    public String readString() throws UpdateException {
        expectChar('"');
        String text = (String) s;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (p >= text.length()) throw new UpdateException("JSON : chaîne non fermée");
            char c = text.charAt(p++);
            if (c == '"') break;
            if (c == '\\') {
                if (p >= text.length()) throw new UpdateException("JSON : échappement");
                char e = text.charAt(p++);
                switch (e) {
                    case '"': sb.append('"'); break;
                    case '\\': sb.append('\\'); break;
                    case '/': sb.append('/'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    // Exactly four hex digits become one UTF-16 unit, so a surrogate pair arrives
                    // as two escapes. Non-hex digits make Integer.parseInt throw
                    // NumberFormatException.
                    case 'u':
                        if (p + 4 > text.length()) throw new UpdateException("JSON : \\u");
                        String hex = text.substring(p, p + 4);
                        sb.append((char) Integer.parseInt(hex, 16));
                        p += 4;
                        break;
                    default: throw new UpdateException("JSON : échappement \\" + e, 2);
                }
            } else if (c < 0x20) {
                throw new UpdateException("JSON : caractère de contrôle");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The cursor must be on the first character of the value, with no leading whitespace skipped
     * here. It is left just past the value, and trailing text is not checked. Errors escape
     * unchecked through sneakyThrow. Starting at depth 0, more than 200 nested containers fails.
     */
    public Serializable readValue(int depth) {
        try {
            if (depth > MAX_DEPTH) throw new UpdateException("JSON trop imbriqué");
            String text = (String) s;
            if (p >= text.length()) throw new UpdateException("JSON incomplet");
            char c = text.charAt(p);
            if (c == '{') {
                p++;
                LinkedHashMap<String, Serializable> map = new LinkedHashMap<>();
                skipWhitespace();
                // An empty object is handled before the loop because the loop requires a key.
                if (matchesChar('}')) { p++; return map; }
                do {
                    skipWhitespace();
                    if (!matchesChar('"')) throw new UpdateException("JSON : clé attendue");
                    String key = readString();
                    skipWhitespace();
                    expectChar(':');
                    skipWhitespace();
                    // When a key repeats, the later value wins but keeps the first key's position.
                    // JSON null is stored as a null value.
                    map.put(key, readValue(depth + 1));
                    skipWhitespace();
                    if (matchesChar(',')) { p++; continue; }
                    break;
                } while (true);
                expectChar('}');
                return map;
            } else if (c == '[') {
                p++;
                ArrayList<Serializable> list = new ArrayList<>();
                skipWhitespace();
                if (matchesChar(']')) { p++; return list; }
                do {
                    skipWhitespace();
                    list.add(readValue(depth + 1));
                    skipWhitespace();
                    // After a trailing comma, as in "[1,]", the next readValue finds ']', scans an
                    // empty number and throws "JSON invalide".
                    if (matchesChar(',')) { p++; continue; }
                    break;
                } while (true);
                expectChar(']');
                return list;
            } else if (c == '"') {
                return readString();
            } else if (c == 't') {
                expectLiteral("true");
                return Boolean.TRUE;
            } else if (c == 'f') {
                expectLiteral("false");
                return Boolean.FALSE;
            } else if (c == 'n') {
                expectLiteral("null");
                return null;
            } else {
                // The number is scanned loosely and then validated by the parsers. "12" gives Long
                // 12 and "1e3" gives Double 1000.0. A character that starts no value gives an
                // empty slice.
                int start = p;
                boolean floating = false;
                if (matchesChar('-')) p++;
                while (p < text.length() && Character.isDigit(text.charAt(p))) p++;
                if (matchesChar('.')) {
                    floating = true;
                    do {
                        p++;
                    } while (p < text.length() && Character.isDigit(text.charAt(p)));
                }
                if (matchesChar('e') || matchesChar('E')) {
                    floating = true;
                    p++;
                    if (matchesChar('+') || matchesChar('-')) p++;
                    while (p < text.length() && Character.isDigit(text.charAt(p))) p++;
                }
                String num = text.substring(start, p);
                if (num.isEmpty() || num.equals("-")) throw new UpdateException("JSON invalide");
                if (!floating) {
                    // An integer that parseOrNull rejects falls back to a double.
                    Number number = StringsKt.toLongOrNull(num);
                    if (number != null) return number.longValue();
                }
                return Double.parseDouble(num);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Reason 1 prints BoundReached, 2 prints Finished, and anything else prints null.
        if (kind == 5) {
            int reason = p;
            return new StringBuilder("AnimationResult(endReason=")
                .append(reason != 1 ? reason != 2 ? "null" : "Finished" : "BoundReached")
                .append(", endState=")
                .append((AnimationState) s)
                .append(')')
                .toString();
        }
        return super.toString();
    }

    /** Relance l'exception sans avoir à la déclarer. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
