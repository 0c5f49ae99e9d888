/*
 * Accumulates header names and values in one flat list of alternating name, value entries. set
 * removes every pair whose name matches case-insensitively, then appends the new pair at the end.
 */
package app.net;

import java.util.ArrayList;

import okhttp3.r_2;

public final class HeaderBuilder {
    public final ArrayList namesAndValues;

    public HeaderBuilder(int i) {
        switch (i) {
            case 1:
                this.namesAndValues = new ArrayList();
                break;
            case 2:
                // Case 2 presizes the list for 20 entries.
                this.namesAndValues = new ArrayList(20);
                break;
            default:
                this.namesAndValues = new ArrayList();
                break;
        }
    }

    public final void add(String str, String str2) {
        ArrayList arrayList = this.namesAndValues;
        arrayList.add(str);
        arrayList.add(str2.trim());
    }

    public final void remove(String str) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.namesAndValues;
            if (i >= arrayList.size()) {
                return;
            }
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                // Stepping back two offsets the += 2 below, so the next pair, which slid into
                // index i, is checked too.
                i -= 2;
            }
            i += 2;
        }
    }

    public final void set(String str, String str2) {
        r_2.a(str);
        r_2.b(str2, str);
        remove(str);
        add(str, str2);
    }
}
