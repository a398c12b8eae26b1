package app.safe.support;

import java.util.Map;

/**
 * Helpers the screens and the api code call by one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    // issue 7
    /** Sets a remembered int state. */
    public static void setIntState(Object state, int value) {
        ((P.e0_2) state).i(value);
    }

    public static void setFlag(P.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    /** Writes a JSON value (map, list, string, number, boolean or null) to out. */
    public static void appendJsonValue(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry e : ((Map<?, ?>) value).entrySet()) {
                if (!first) out.append(',');
                first = false;
                appendJsonString(out, String.valueOf(e.getKey()));
                out.append(':');
                appendJsonValue(out, e.getValue());
            }
            out.append('}');
        } else if (value instanceof Iterable) {
            out.append('[');
            boolean first = true;
            for (Object item : (Iterable) value) {
                if (!first) out.append(',');
                first = false;
                appendJsonValue(out, item);
            }
            out.append(']');
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) throw new IllegalArgumentException("JSON : nombre invalide");
            out.append(value);
        } else {
            appendJsonString(out, value.toString());
        }
    }

    private static void appendJsonString(StringBuilder out, String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
            }
        }
        out.append('"');
    }
}
