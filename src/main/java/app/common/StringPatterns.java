/*
 * Holds one shared Regex that matches a single whitespace character, newlines included.
 */
package app.common;

import kotlin.text.Regex;

public abstract class StringPatterns {
    public static final Regex WHITESPACE = new Regex("\\s|\\n");
}
