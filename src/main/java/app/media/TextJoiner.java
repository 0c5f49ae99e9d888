package app.media;

/** String concatenation as the compiled bindings spell it: the value of a followed by b. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** The three values in a builder, for a caller that appends more. */
    public static StringBuilder concat(String a, long b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
