/*
 * Value holder with final fields that describes a calling app: display name, package, uid, an
 * optional signature string and a set of permissions. equals and hashCode both cover all five
 * fields, so two instances built from the same values match as map keys or set members.
 */
package app.common;

import java.util.Set;

import app.dialogs.NullChecks;

public final class CallerPackageInfo {
    public final String name;
    public final String packageName;
    public final int uid;
    public final String signature;
    public final Set permissions;

    public CallerPackageInfo(String name, String packageName, int uid, String signature, Set permissions) {
        NullChecks.checkNotNullParameter(name, "name");
        NullChecks.checkNotNullParameter(packageName, "packageName");
        NullChecks.checkNotNullParameter(permissions, "permissions");
        this.name = name;
        this.packageName = packageName;
        this.uid = uid;
        this.signature = signature;
        this.permissions = permissions;
    }

    /**
     * Compares the fields in declaration order and returns false at the first one that differs.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallerPackageInfo)) {
            return false;
        } else {
            CallerPackageInfo otherInfo = (CallerPackageInfo)other;
            if (!NullChecks.areEqual(this.name, otherInfo.name)) {
                return false;
            } else if (!NullChecks.areEqual(this.packageName, otherInfo.packageName)) {
                return false;
            } else if (this.uid != otherInfo.uid) {
                return false;
            } else if (!NullChecks.areEqual(this.signature, otherInfo.signature)) {
                return false;
            } else {
                return NullChecks.areEqual(this.permissions, otherInfo.permissions);
            }
        }
    }

    public final int hashCode() {
        int nameHash = this.name.hashCode();
        // The hash is ((((name*31+package)*31+uid)*31+signature)*31+permissions), in int
        // arithmetic that wraps on overflow. For example, name hash 1, package hash 2, uid 3, a
        // null signature and permissions hash 0 give 1026, then 31806, then 985986.
        int partialHash = (nameHash * 31 + this.packageName.hashCode()) * 31 + this.uid;
        String signatureValue = this.signature;
        // signature is the only field guarded against null here, and a null signature adds 0.
        // name, packageName and permissions are dereferenced directly.
        int signatureHash = signatureValue == null ? 0 : signatureValue.hashCode();
        return (partialHash * 31 + signatureHash) * 31 + this.permissions.hashCode();
    }

    public final String toString() {
        return "CallerPackageInfo(name=" + this.name + ", packageName=" + this.packageName + ", uid=" + this.uid + ", signature=" + this.signature + ", permissions=" + this.permissions + ")";
    }
}
