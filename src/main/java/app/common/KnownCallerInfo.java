/*
 * Value holder for an expected caller: a name, a package and the set of signatures it may present.
 * equals and hashCode both cover those three fields.
 */
package app.common;

import java.util.LinkedHashSet;
import java.util.Set;

import app.dialogs.NullChecks;

public final class KnownCallerInfo {
    public final String name;
    public final String packageName;
    public final Set signatures;

    /**
     * The set reference is kept as passed in, not copied, so later changes to that LinkedHashSet
     * show through here. Its insertion order is the order toString prints.
     */
    public KnownCallerInfo(String name, String packageName, LinkedHashSet signatures) {
        this.name = name;
        this.packageName = packageName;
        this.signatures = (Set)signatures;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KnownCallerInfo)) {
            return false;
        } else {
            KnownCallerInfo otherInfo = (KnownCallerInfo)other;
            if (!NullChecks.areEqual(this.name, otherInfo.name)) {
                return false;
            } else if (!NullChecks.areEqual(this.packageName, otherInfo.packageName)) {
                return false;
            } else {
                return NullChecks.areEqual(this.signatures, otherInfo.signatures);
            }
        }
    }

    public final int hashCode() {
        int nameHash = this.name.hashCode();
        int partialHash = (nameHash * 31 + this.packageName.hashCode()) * 31;
        // Unlike CallerPackageInfo, the last field is added after the final multiply by 31. Name
        // hash 1, package hash 2 and signatures hash 5 give (1*31+2)*31 = 1023, then 1028. name,
        // packageName and signatures must be non-null here, or a NullPointerException is thrown.
        return partialHash + this.signatures.hashCode();
    }

    public final String toString() {
        return "KnownCallerInfo(name=" + this.name + ", packageName=" + this.packageName + ", signatures=" + this.signatures + ")";
    }
}
