/*
 * Pairs a signature string with a release flag. Two instances are equal only when both the string
 * and the flag match.
 */
package app.common;

import app.dialogs.NullChecks;

public final class KnownSignature {
    public final String signature;
    public final boolean release;

    public KnownSignature(String signature, boolean release) {
        this.signature = signature;
        this.release = release;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KnownSignature)) {
            return false;
        } else {
            KnownSignature otherSignature = (KnownSignature)other;
            if (!NullChecks.areEqual(this.signature, otherSignature.signature)) {
                return false;
            } else {
                return this.release == otherSignature.release;
            }
        }
    }

    public final int hashCode() {
        int signatureHash = this.signature.hashCode();
        // The signature hash is multiplied by 31 and the flag adds 1 or 0, so the same string with
        // release true and false hashes to values 1 apart. A signature hash of 2 gives 63 and 62.
        // signature must be non-null here.
        return signatureHash * 31 + (this.release ? 1 : 0);
    }

    public final String toString() {
        return "KnownSignature(signature=" + this.signature + ", release=" + this.release + ")";
    }
}
