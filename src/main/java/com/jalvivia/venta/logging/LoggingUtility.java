/*
 * Prints messages to standard output, tagged with a shared display name and their level. Messages
 * whose level comes before the current threshold in LoggingLevel's order are dropped. The name and
 * the threshold are static, so setting either affects every later call in the process. The
 * threshold starts at LEVEL_DEBUG, so all four levels print by default.
 */
package com.jalvivia.venta.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Process-wide logging to standard output. Messages below the current level are dropped.
 */
public final class LoggingUtility {

    /**
     * Levels from the most verbose to the least.
     */
    public enum LoggingLevel {
        /**
         * Filtering compares declaration order, so reordering or inserting a constant changes what
         * gets dropped.
         */
        LEVEL_DEBUG,
        LEVEL_INFO,
        LEVEL_CORE,
        LEVEL_ERROR
    }

    private static String s_DisplayName = "Venta";
    private static LoggingLevel s_Level = LoggingLevel.LEVEL_DEBUG;

    private LoggingUtility() {
    }

    public static void setDisplayName(final String displayName) {
        s_DisplayName = displayName;
    }

    public static void setLoggingLevel(final LoggingLevel level) {
        s_Level = level;
    }

    public static void debug(final String message) {
        log(LoggingLevel.LEVEL_DEBUG, message);
    }

    public static void info(final String message) {
        log(LoggingLevel.LEVEL_INFO, message);
    }

    public static void core(final String message) {
        log(LoggingLevel.LEVEL_CORE, message);
    }

    public static void error(final String message) {
        log(LoggingLevel.LEVEL_ERROR, message);
    }

    /**
     * Logs the throwable with its stack trace as an error.
     */
    public static void exception(final Throwable throwable) {
        final StringWriter trace = new StringWriter();
        // The trace is captured as text so it goes through the same level filter and prefix as a
        // single error message.
        throwable.printStackTrace(new PrintWriter(trace));

        error(trace.toString());
    }

    private static void log(final LoggingLevel level, final String message) {
        // For example, with the threshold at LEVEL_CORE, info (ordinal 1 against 2) is dropped
        // while core and error print.
        if (level.compareTo(s_Level) >= 0) {
            // substring(6) strips "LEVEL_", so a core message prints as "Venta [CORE] text". Every
            // constant must keep that six-character prefix.
            System.out.println(s_DisplayName + " [" + level.name().substring(6) + "] " + message);
        }
    }
}
