/*
 * Hands out one shared, interned String per hash bucket so that repeated symbols reuse one
 * instance. Both canonicalize forms index the same 16384-slot array using the caller's hash,
 * masked to its low 14 bits. The constructor seeds two keys before any other caller runs.
 */
package com.amap.api.col.sn3;

public final class SymbolTable {
    /**
     * The hash & 16383 step maps even a negative hash into 0..16383; for example, hash 16385 lands
     * in bucket 1.
     */
    private final int mask = 16383;
    private final Entry[] entries = new Entry[(this.mask + 1)];

    static final class Entry {
        final String value;
        /**
         * This copy of value lets the char[] overload compare element by element.
         */
        final char[] chars;
        final int hash;

        Entry(String value, int hash) {
            this.value = value;
            this.chars = value.toCharArray();
            this.hash = hash;
        }
    }

    public SymbolTable() {
        canonicalize("$ref", 0, 4, "$ref".hashCode());
        canonicalize("@type", 0, 5, "@type".hashCode());
    }

    // Each bucket keeps only its first symbol; other symbols in a taken bucket are returned as fresh strings.
    public final String canonicalize(char[] buffer, int len, int hash) {
        // The hash comes from the caller and is not recomputed, so the same text must arrive with
        // the same hash to be found again.
        int bucket = hash & this.mask;
        Entry entry = this.entries[bucket];
        if (entry != null) {
            boolean matches = false;
            if (hash == entry.hash && len == entry.chars.length) {
                int i = 0;
                while (i < len && buffer[i + 0] == entry.chars[i]) {
                    i++;
                }
                matches = i == len;
            }
            if (matches) {
                return entry.value;
            }
            return new String(buffer, 0, len);
        }
        String result = new String(buffer, 0, len).intern();
        this.entries[bucket] = new Entry(result, hash);
        return result;
    }

    public final String canonicalize(String symbol, int off, int len, int hash) {
        int bucket = hash & this.mask;
        Entry entry = this.entries[bucket];
        if (entry != null) {
            if (hash != entry.hash || len != entry.chars.length || !symbol.regionMatches(off, entry.value, 0, len)) {
                return copyRegion(symbol, off, len);
            }
            return entry.value;
        } else if (len != symbol.length()) {
            String result = copyRegion(symbol, off, len).intern();
            this.entries[bucket] = new Entry(result, hash);
            return result;
        } else {
            String result = symbol.intern();
            this.entries[bucket] = new Entry(result, hash);
            return result;
        }
    }

    private static String copyRegion(String symbol, int off, int len) {
        char[] value = new char[len];
        symbol.getChars(off, off + len, value, 0);
        return new String(value);
    }
}
