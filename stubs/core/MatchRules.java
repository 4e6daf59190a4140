/*
 * Stand-in for an unserved library: the canonical form of a target's name, in lower case without
 * separators ("Content-Type" is "contenttype").
 */
package core;

import java.util.Locale;
import java.util.regex.Pattern;

public final class MatchRules {
    public static final Pattern PATTERN = Pattern.compile("[-_.\\s]+");

    private MatchRules() {
    }

    public static String canonicalName(MatchTarget target) {
        return PATTERN.matcher(target.name).replaceAll("").toLowerCase(Locale.ROOT);
    }
}
