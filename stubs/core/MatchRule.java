/*
 * Stand-in for an unserved library: a rule for the targets of one name (its key), whose value must
 * match the rule's pattern as a whole.
 */
package core;

import java.util.regex.Pattern;

public final class MatchRule {
    public final String key;
    public final String pattern;

    public MatchRule(String key, String pattern) {
        this.key = key;
        this.pattern = pattern;
    }

    public boolean matches(MatchTarget target, boolean ignoreCase) {
        return target.value != null
                && Pattern.compile(pattern, ignoreCase ? Pattern.CASE_INSENSITIVE : 0).matcher(target.value).matches();
    }
}
