// Part of the stand-in HRIS server (see HrisServer.java): reads the app's query_hash[i][condition|operator|value] filters
// (QueryStringBuilder's format) and evaluates them against a record's fields.
package hrisstub;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QueryHash {
    private static final Pattern KEY = Pattern.compile("query_hash\\[(\\d+)\\]\\[(condition|operator|value|sort)\\](\\[\\])?");

    private QueryHash() {}

    /** Each filter as {condition, operator, comma-joined values}. */
    static List<String[]> parse(HrisServer.Request r) {
        Map<Integer, String[]> byIndex = new TreeMap<>();
        // the Go library sends a native's query_hash argument (a ready query string) as the URL's own parameters
        Map<String, List<String>> raw = new java.util.LinkedHashMap<>();
        List<String> hash = r.query.get("query_hash");
        if (hash != null) for (String q : hash) for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) raw.computeIfAbsent(decode(pair.substring(0, eq)), k -> new ArrayList<>()).add(decode(pair.substring(eq + 1)));
        }
        for (Map<String, List<String>> src : List.of(r.query, r.form, raw)) {
            for (Map.Entry<String, List<String>> e : src.entrySet()) {
                Matcher m = KEY.matcher(e.getKey());
                if (!m.matches()) continue;
                String[] f = byIndex.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new String[] {null, "is", null});
                if (m.group(2).equals("condition")) f[0] = e.getValue().get(0);
                if (m.group(2).equals("operator")) f[1] = e.getValue().get(0);
                if (m.group(2).equals("value")) f[2] = f[2] == null ? String.join(",", e.getValue()) : f[2] + "," + String.join(",", e.getValue());
            }
        }
        List<String[]> out = new ArrayList<>();
        for (String[] f : byIndex.values()) if (f[0] != null) out.add(f);
        return out;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    static boolean matchesAll(List<String[]> conditions, Function<String, List<String>> field) {
        for (String[] c : conditions) {
            List<String> have = field.apply(c[0]);
            boolean any = false;
            for (String v : have) any |= matches(v, c[1], c[2]);
            if (!any) return false;
        }
        return true;
    }

    static boolean matches(String have, String op, String want) {
        if (want == null) want = "";
        List<String> values = Arrays.asList(want.split(","));
        if (have == null) return false;
        switch (op == null ? "is" : op) {
            case "is": return norm(have).equals(norm(want));
            case "is_in": for (String v : values) if (norm(have).equals(norm(v.trim()))) return true; return false;
            case "is_before": return cmp(have, want) < 0;
            case "is_after": return cmp(have, want) > 0;
            case "is_on_or_before": return cmp(have, want) <= 0;
            case "is_on_or_after": return cmp(have, want) >= 0;
            case "is_in_the_range": return values.size() >= 2 && cmp(have, values.get(0).trim()) >= 0 && cmp(have, values.get(1).trim()) <= 0;
            default: return false;
        }
    }

    private static String norm(String s) {
        try { double d = Double.parseDouble(s); if (d == Math.rint(d)) return String.valueOf((long) d); } catch (NumberFormatException ignored) { }
        return s.trim().toLowerCase();
    }

    /**
     * Dates compare as the query gives them: by their yyyy-MM-dd part against a date, as instants against a timestamp (a
     * stored date as its day's start in the query's zone); numbers by value, the rest as text.
     */
    private static int cmp(String a, String b) {
        if (a.length() >= 10 && b.length() >= 10 && a.charAt(4) == '-' && b.charAt(4) == '-') {
            if (b.length() == 10) return a.substring(0, 10).compareTo(b);
            ZonedDateTime to = ZonedDateTime.parse(b);
            return (a.length() == 10 ? LocalDate.parse(a).atStartOfDay(to.getZone()) : ZonedDateTime.parse(a)).toInstant().compareTo(to.toInstant());
        }
        try { return Double.compare(Double.parseDouble(a), Double.parseDouble(b)); } catch (NumberFormatException e) { return a.compareTo(b); }
    }
}
