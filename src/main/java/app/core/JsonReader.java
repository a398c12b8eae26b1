/*
 * Holds a cursor and a payload whose meaning depends on kind, and builds several unrelated jobs on
 * them. With a String payload, the parsing methods form a recursive-descent JSON reader that
 * shares position as its cursor; each advances it past what it consumes, and readValue turns text
 * into LinkedHashMap, ArrayList, String, Boolean, Long, Double or null. With a long[] payload,
 * add, contains and removeAt keep a duplicate-free list in the first position slots. With
 * AlertParams, create builds an AlertDialog, and toString reads kind 5.
 */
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
import api.InvalidDataException;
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
     * kind decides how position and data are read: 1 means data holds AlertParams and position a theme, 2 means data is
     * the list, 3 means data is the text and position the cursor, and 5 means position is an end reason and data an
     * AnimationState.
     */
    public final int kind;
    public int position;
    public Object data;

    /**
     * Nothing checks that the type of value matches kind, so a mismatch only shows up as a
     * ClassCastException in whichever method casts data.
     */
    public JsonReader(int position, int kind, Object value) {
        this.kind = kind;
        this.data = value;
        this.position = position;
    }

    /**
     * Position starts at 0, so parsing begins at the first character of the text.
     */
    public JsonReader(String data) {
        this.kind = 3;
        this.data = data;
    }

    /**
     * The theme is resolved twice. The result of the first pass is fed back in to build the
     * wrapper context, and position keeps the first result, which create() hands to AlertDialog.
     */
    public JsonReader(Context context) {
        this.kind = 1;
        int theme = AlertDialog.resolveTheme(context, 0);
        this.data = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveTheme(context, theme)));
        this.position = theme;
    }

    /**
     * For any kind but 4, position starts at 1 and data is a one-element list holding null. Kind 4 leaves position
     * at 0 and data at null.
     */
    public JsonReader(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.position = 1;
            this.data = Collections.singletonList(null);
        }
    }

    public JsonReader(ArrayList list) {
        this.kind = 2;
        this.position = 0;
        this.data = list;
    }

    /**
     * Treats data as a long[] whose first position slots are in use, so duplicates are ignored. A full array
     * doubles, with a floor of one slot: length 4 grows to 8, and length 0 grows to 1.
     */
    public void add(long value) {
        if (!contains(value)) {
            int size = position;
            long[] values = (long[]) data;
            if (size >= values.length) {
                data = Arrays.copyOf(values, Math.max(size + 1, values.length * 2));
            }
            ((long[]) data)[size] = value;
            // size was read from position and nothing since has changed it, so this always sets
            // position to size + 1: with 2 slots in use, the new value lands at index 2 and
            // position becomes 3.
            if (size >= position) {
                position = size + 1;
            }
        }
    }

    /**
     * This is a linear scan, so add() costs O(position) per call.
     */
    public boolean contains(long value) {
        // Only slots below position are compared, so values that removeAt leaves beyond it never
        // count.
        int size = position;
        for (int i = 0; i < size; i++) {
            if (((long[]) data)[i] == value) return true;
        }
        return false;
    }

    /**
     * Copies the collected AlertParams into a new dialog's controller. A custom title view takes
     * the place of both title and icon; otherwise title and icon are also written into their views
     * when those views already exist.
     */
    public AlertDialog create() {
        AlertParams params = (AlertParams) data;
        // position holds the theme resolved by the Context constructor.
        AlertDialog dialog = new AlertDialog(params.context, position);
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
            // A negative-button click is carried as a handler Message whose what is
            // BUTTON_NEGATIVE and whose obj is the listener; with no listener the message is null.
            Message message = listener != null
                ? controller.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, listener) : null;
            controller.negativeButtonText = negativeButtonText;
            controller.negativeButtonMessage = message;
        }
        if (params.adapter != null) {
            // The list layout is inflated with no parent, and the item layout follows
            // single-choice mode.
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
        // These cancel settings are fixed here and not taken from params: cancelable, cancelled by
        // a touch outside, and with no cancel or dismiss listener.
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
     * Shifts the later values one slot left. An index at or past position changes nothing.
     */
    public void removeAt(int index) {
        // Example: values [a, b, c] with position 3 and index 0 become [b, c, c] with position 2;
        // the stale last slot stays but lies beyond position.
        int size = position;
        if (index < size) {
            size--;
            for (; index < size; index++) {
                long[] values = (long[]) data;
                values[index] = values[index + 1];
            }
            position--;
        }
    }

    /**
     * Stops at end of text, leaving position equal to the length.
     */
    public void skipWhitespace() {
        String text = (String) data;
        while (position < text.length() && (text.charAt(position) == ' ' || text.charAt(position) == '\n'
            || text.charAt(position) == '\r' || text.charAt(position) == '\t')) position++;
    }

    /**
     * Returns false at end of text instead of throwing, so callers can test a character without a
     * bounds check.
     */
    public boolean matchesChar(char c) {
        String text = (String) data;
        return position < text.length() && text.charAt(position) == c;
    }

    /**
     * The character is consumed only on a match; on failure position stays where it was.
     */
    public void expectChar(char c) throws InvalidDataException {
        if (!matchesChar(c)) throw new InvalidDataException("JSON : « " + c + " » attendu", 2);
        position++;
    }

    /**
     * The whole literal must match at position: expectLiteral("true") advances by 4, while a
     * partial match such as tru throws and leaves position unchanged.
     */
    public void expectLiteral(String literal) throws InvalidDataException {
        String text = (String) data;
        if (!text.startsWith(literal, position)) throw new InvalidDataException("JSON invalide");
        position += literal.length();
    }

    /**
     * Expects position at the opening quote and leaves it just past the closing quote, returning
     * the decoded characters.
     */
    public String readString() throws InvalidDataException {
        expectChar('"');
        String text = (String) data;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (position >= text.length()) throw new InvalidDataException("JSON : chaîne non fermée");
            char c = text.charAt(position++);
            if (c == '"') break;
            if (c == '\\') {
                if (position >= text.length()) throw new InvalidDataException("JSON : échappement");
                char e = text.charAt(position++);
                switch (e) {
                    case '"': sb.append('"'); break;
                    case '\\': sb.append('\\'); break;
                    case '/': sb.append('/'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        if (position + 4 > text.length()) throw new InvalidDataException("JSON : \\u");
                        String hex = text.substring(position, position + 4);
                        sb.append((char) Integer.parseInt(hex, 16));
                        position += 4;
                        break;
                    default: throw new InvalidDataException("JSON : échappement \\" + e, 2);
                }
            } else if (c < 0x20) {
                throw new InvalidDataException("JSON : caractère de contrôle");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Parses one value starting exactly at position, with no leading whitespace skipped, and
     * leaves position just past it; text after the value is not checked here. Each object or array
     * adds one to depth, and only depth above MAX_DEPTH fails, so depth MAX_DEPTH itself still
     * parses.
     */
    public Serializable readValue(int depth) {
        // Every failure is rethrown unchanged through sneakyThrow, so InvalidDataException from
        // the helpers passes out although readValue declares no exception.
        try {
            if (depth > MAX_DEPTH) throw new InvalidDataException("JSON trop imbriqué");
            String text = (String) data;
            if (position >= text.length()) throw new InvalidDataException("JSON incomplet");
            char c = text.charAt(position);
            if (c == '{') {
                position++;
                LinkedHashMap<String, Serializable> map = new LinkedHashMap<>();
                skipWhitespace();
                // An empty object returns at once; otherwise at least one key-value pair must
                // follow.
                if (matchesChar('}')) { position++; return map; }
                do {
                    skipWhitespace();
                    if (!matchesChar('"')) throw new InvalidDataException("JSON : clé attendue");
                    String key = readString();
                    skipWhitespace();
                    expectChar(':');
                    skipWhitespace();
                    // A repeated key replaces the earlier value but keeps that key's first
                    // insertion position in the LinkedHashMap.
                    map.put(key, readValue(depth + 1));
                    skipWhitespace();
                    // After a comma the loop expects another key, so a trailing comma as in
                    // {"a":1,} fails with the key error.
                    if (matchesChar(',')) { position++; continue; }
                    break;
                } while (true);
                // Anything other than a comma or closing brace after a value fails here.
                expectChar('}');
                return map;
            } else if (c == '[') {
                position++;
                ArrayList<Serializable> list = new ArrayList<>();
                skipWhitespace();
                if (matchesChar(']')) { position++; return list; }
                do {
                    skipWhitespace();
                    list.add(readValue(depth + 1));
                    skipWhitespace();
                    // A trailing comma as in [1,] calls readValue at the bracket, which falls into
                    // the number branch and fails with an empty scan.
                    if (matchesChar(',')) { position++; continue; }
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
                // Any other character is scanned as a number: optional minus, digits, fraction,
                // exponent. Only an empty or lone-minus scan is rejected here, so an unexpected
                // character such as x fails as invalid JSON.
                int start = position;
                boolean floating = false;
                if (matchesChar('-')) position++;
                while (position < text.length() && Character.isDigit(text.charAt(position))) position++;
                if (matchesChar('.')) {
                    floating = true;
                    do {
                        position++;
                    } while (position < text.length() && Character.isDigit(text.charAt(position)));
                }
                if (matchesChar('e') || matchesChar('E')) {
                    floating = true;
                    position++;
                    if (matchesChar('+') || matchesChar('-')) position++;
                    while (position < text.length() && Character.isDigit(text.charAt(position))) position++;
                }
                // Examples: 42 yields Long 42; 2.5 and 1e3 yield Double 2.5 and 1000.0; 1e has no
                // exponent digits, so Double.parseDouble throws NumberFormatException.
                String num = text.substring(start, position);
                if (num.isEmpty() || num.equals("-")) throw new InvalidDataException("JSON invalide");
                if (!floating) {
                    // toLongOrNull gives null when an integer overflows long, so
                    // 99999999999999999999 comes back as a Double.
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
        // Reason 1 prints BoundReached, 2 prints Finished, and any other value prints null; other
        // kinds use Object's default form.
        if (kind == 5) {
            int reason = position;
            return new StringBuilder("AnimationResult(endReason=")
                .append(reason != 1 ? reason != 2 ? "null" : "Finished" : "BoundReached")
                .append(", endState=")
                .append((AnimationState) data)
                .append(')')
                .toString();
        }
        return super.toString();
    }

    /** Relance l'exception sans avoir à la déclarer. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
