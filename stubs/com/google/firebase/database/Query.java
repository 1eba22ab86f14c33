/*
 * Stand-in for the Firebase Realtime Database client: a query over the children of one location,
 * ordered by key or by a child's value as the database orders them (missing or null first, then
 * false, true, numbers, strings, objects; ties by key), bounded by startAt / startAfter / endAt /
 * equalTo and cut by limitToFirst / limitToLast. Results reach listeners on the main looper, as the
 * real client delivers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Query {
    private static final Set<ValueEventListener> ACTIVE = ConcurrentHashMap.newKeySet();
    final FirebaseDatabase database;
    final String path;
    private String orderBy;
    private Bound start;
    private Bound end;
    private int limitFirst;
    private int limitLast;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(database, path);
        q.orderBy = orderBy;
        q.start = start;
        q.end = end;
        q.limitFirst = limitFirst;
        q.limitLast = limitLast;
        return q;
    }

    public Query orderByChild(String childPath) {
        Query q = copy();
        // A second orderByChild replaces the first here, while the real client throws
        // IllegalArgumentException on a second orderBy call.
        q.orderBy = childPath;
        return q;
    }

    /**
     * Bounds take only a double here, and equalTo only a String. The real Query also has String,
     * double, boolean and keyed overloads.
     */
    public Query startAt(double value) {
        return from(value, false);
    }

    public Query startAfter(double value) {
        return from(value, true);
    }

    public Query endAt(double value) {
        return to(value);
    }

    public Query equalTo(String value) {
        return from(value, false).to(value);
    }

    public Query limitToFirst(int limit) {
        Query q = copy();
        // A limit of 0 or below means no limit here, and both limits may be set at once. The real
        // client rejects a limit that is not positive, and it rejects a second limit call.
        q.limitFirst = limit;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitLast = limit;
        return q;
    }

    private Query from(Object value, boolean exclusive) {
        Query q = copy();
        q.start = new Bound(value, exclusive);
        return q;
    }

    private Query to(Object value) {
        Query q = copy();
        q.end = new Bound(value, false);
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        ACTIVE.add(listener);
        deliver(listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        ACTIVE.add(listener);
        deliver(listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        ACTIVE.remove(listener);
    }

    private void deliver(ValueEventListener listener, boolean once) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ACTIVE.contains(listener)) {
                if (once) {
                    ACTIVE.remove(listener);
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    /** The query's result: the matching children in the query's order. */
    DataSnapshot snapshot() {
        Object node = database.root;
        String key = null;
        for (String part : segments(path)) {
            node = childValue(node, part);
            key = part;
        }
        boolean filtered = orderBy != null || start != null || end != null || limitFirst > 0 || limitLast > 0;
        if (!filtered) {
            return new DataSnapshot(key, node);
        }
        List<DataSnapshot> children = new ArrayList<>(childrenOf(node));
        Comparator<DataSnapshot> order = (a, b) -> {
            int c = orderBy == null ? 0 : compareValues(sortValue(a), sortValue(b));
            return c != 0 ? c : compareKeys(a.getKey(), b.getKey());
        };
        children.sort(order);
        List<DataSnapshot> kept = new ArrayList<>();
        for (DataSnapshot child : children) {
            if (start != null && compareToBound(child, start) < (start.exclusive ? 1 : 0)) {
                continue;
            }
            if (end != null && compareToBound(child, end) > 0) {
                continue;
            }
            kept.add(child);
        }
        if (limitFirst > 0 && kept.size() > limitFirst) {
            kept = new ArrayList<>(kept.subList(0, limitFirst));
        }
        if (limitLast > 0 && kept.size() > limitLast) {
            kept = new ArrayList<>(kept.subList(kept.size() - limitLast, kept.size()));
        }
        Map<String, Object> value = new LinkedHashMap<>();
        for (DataSnapshot child : kept) {
            value.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(key, value.isEmpty() ? null : value, kept);
    }

    private Object sortValue(DataSnapshot child) {
        return child.child(orderBy).getValue();
    }

    /** Where a child stands against a bound, in the query's order: by key, or by the ordered value. */
    private int compareToBound(DataSnapshot child, Bound bound) {
        return orderBy == null ? compareKeys(child.getKey(), String.valueOf(bound.value))
                : compareValues(sortValue(child), bound.value);
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    static Object childValue(Object node, String name) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(name);
        }
        if (node instanceof List) {
            try {
                int i = Integer.parseInt(name);
                List<?> list = (List<?>) node;
                return i >= 0 && i < list.size() ? list.get(i) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** The children of a value, ordered by key. */
    static List<DataSnapshot> childrenOf(Object node) {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object k : ((Map<?, ?>) node).keySet()) {
                keys.add((String) k);
            }
            keys.sort(Query::compareKeys);
            for (String k : keys) {
                children.add(new DataSnapshot(k, ((Map<?, ?>) node).get(k)));
            }
        } else if (node instanceof List) {
            List<?> list = (List<?>) node;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
                }
            }
        }
        return Collections.unmodifiableList(children);
    }

    /** Keys that are 32-bit integers come first, in numeric order; then the rest as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static final class Bound {
        final Object value;
        final boolean exclusive;

        Bound(Object value, boolean exclusive) {
            this.value = value;
            this.exclusive = exclusive;
        }
    }
}
